/*
 * Lists charge piles as one text row each, labelled with the pile's id. setDatas swaps in a new
 * list and redraws at once, and until then, or with null, the list is empty.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenveto.callback.bean.data.SelectPileInfo;

import java.util.List;

/**
 * 充电桩列表: one row per pile of the chosen station, showing its number.
 */
public class PointAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectPileInfo> datas;

    public PointAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<SelectPileInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or beyond the size, or a missing list, gives null.
        return (datas != null && datas.size() > position) ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Inflating with the parent and false sizes
        // the row to the list without attaching it, since the ListView attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText("充电桩:" + datas.get(position).getId());
        return convertView;
    }
}
