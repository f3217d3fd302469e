/*
 * Supplies a ListView with one item_charge_list row per SelectStationData station.
 * setChargePointDatas swaps the held list and notifies the view. getView then fills each row with
 * a shortened name, the distance from the location held in MainApplication, the price per unit,
 * and the counts of DC and AC piles.
 */
package com.fenveto.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.utils.InstanceUtils;

import java.util.List;

public class ChargeListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference. getCount, getItem and getView each treat null as an empty list.
     */
    private List<SelectStationData> selectPileInfos;
    private MainApplication application;

    public ChargeListAdapter(Context context, List<SelectStationData> data) {
        mContext = context;
        selectPileInfos = data;
        application = (MainApplication) mContext.getApplicationContext();
    }

    public void setChargePointDatas(List<SelectStationData> poies) {
        selectPileInfos = poies;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return (selectPileInfos != null && selectPileInfos.size() > 0) ? selectPileInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a non-empty list the position goes straight to List.get, so it must stay below
        // getCount.
        return (selectPileInfos != null && selectPileInfos.size() > 0) ? selectPileInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderCharge viewHolder = null;
        // New rows are inflated once and their views are cached in a ViewHolderCharge stored as
        // the tag. Recycled rows reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolderCharge();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_charge_list, null);
            viewHolder.charge_name = (TextView) convertView.findViewById(R.id.charge_name);
            viewHolder.charge_adress_instance = (TextView) convertView.findViewById(R.id.charge_adress_instance);
            viewHolder.charge_adress = (TextView) convertView.findViewById(R.id.charge_adress);
            viewHolder.tv_zhiliu = (TextView) convertView.findViewById(R.id.tv_zhiliu);
            viewHolder.tv_jiaoliu = (TextView) convertView.findViewById(R.id.tv_jiaoliu);
            viewHolder.tv_Price = (TextView) convertView.findViewById(R.id.tv_Price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderCharge) convertView.getTag();
        }

        if (selectPileInfos != null && selectPileInfos.size() > position) {
            // Names longer than 10 characters are cut to their first 8 plus "...". A 12-character
            // name shows 8 characters and the ellipsis, while a 10-character name is shown whole.
            if (selectPileInfos.get(position).getName().toString().length() > 10) {
                viewHolder.charge_name.setText(selectPileInfos.get(position).getName().substring(0, 8)+"...");
            } else {
                viewHolder.charge_name.setText(selectPileInfos.get(position).getName());
            }

            // Only a longitude string of exactly "0.0" shows the placeholder text instead of a
            // distance. Any other value, including "0", is passed on for the distance.
            if (!application.longitude.equals("0.0")) {
                viewHolder.charge_adress_instance.setText(""
                        + InstanceUtils.instanceEng(selectPileInfos.get(position).getLng(), selectPileInfos.get(position).getLat(),
                                application.longitude, application.latitude));
            } else {
                viewHolder.charge_adress_instance.setText("充电桩距离计算...");
            }
            // A price of 0 is shown as a dash rather than as a zero rate.
            if (selectPileInfos.get(position).getPrice() == 0) {
                viewHolder.tv_Price.setText(" 费率:- 元/度");
            } else {
                viewHolder.tv_Price.setText(" 费率:" + selectPileInfos.get(position).getPrice() + " 元/度");
            }

            // The address view is filled with the station name, the same value as the title.
            viewHolder.charge_adress.setText(selectPileInfos.get(position).getName());

            // The DC and AC pile counts are shown after their labels.
            viewHolder.tv_zhiliu.setText("直流桩:"+selectPileInfos.get(position).getNdc());
            viewHolder.tv_jiaoliu.setText("交流桩:"+selectPileInfos.get(position).getNac());
        }
        return convertView;
    }

    class ViewHolderCharge {
        public TextView charge_name;
        public TextView charge_adress;
        public TextView charge_adress_instance;
        public TextView tv_zhiliu;
        public TextView tv_jiaoliu;
        public TextView tv_Price;
    }

}
