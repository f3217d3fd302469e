package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenveto.callback.bean.data.Datas;

import java.util.List;

/**
 * 充电历史记录: one row per finished charge order, with the station, start time, hours and cost.
 */
public class ChargeOrderHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<Datas.DatasBean> selectChargingOrderInfos;

    public ChargeOrderHistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the list by reference; the caller notifies the change.
     */
    public void setSelectChargingOrderInfos(List<Datas.DatasBean> infos) {
        selectChargingOrderInfos = infos;
    }

    /**
     * Charge time in seconds as hours with two decimals, e.g. 5400 gives "1.50".
     */
    public static String cal(long second) {
        return String.format("%.2f", second / 3600.0);
    }

    @Override
    public int getCount() {
        return selectChargingOrderInfos != null ? selectChargingOrderInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (selectChargingOrderInfos != null && selectChargingOrderInfos.size() > position)
                ? selectChargingOrderInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Datas.DatasBean info = selectChargingOrderInfos.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getParkName() + "");
        // Cost is stored in fen, so 1250 shows as "12.5元".
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getBeginTime() + "  "
                + cal(info.getTime()) + "小时  " + info.getCost() / 100.0 + "元");
        return convertView;
    }
}
