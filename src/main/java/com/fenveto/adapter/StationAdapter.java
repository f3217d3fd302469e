/*
 * Lists charge stations, with each row showing the station name over its DC and AC pile counts.
 * setInfos keeps the given list by reference and redraws at once, and a null list shows no rows.
 */
package com.fenveto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenveto.callback.bean.data.SelectStationData;

import java.util.List;

/**
 * 充电站列表: the station's name and its DC and AC pile counts.
 */
public class StationAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelectStationData> infos;

    public StationAdapter(Context context) {
        mContext = context;
    }

    /**
     * Calls notifyDataSetChanged itself, so callers only hand over the new list.
     */
    public void setInfos(List<SelectStationData> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (infos != null && infos.size() > position) ? infos.get(position) : null;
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
        // Reads from the list stored by setInfos. getView is only asked for positions below
        // getCount, so a null list never reaches this line.
        SelectStationData info = infos.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("直流桩:" + info.getNdc() + "  交流桩:" + info.getNac());
        return convertView;
    }
}
