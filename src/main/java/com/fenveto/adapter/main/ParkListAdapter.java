/*
 * Supplies a ListView with one item_park_tran_list row per ParkInfo car park, nearest first to the
 * location held in MainApplication. The constructor sorts the given list in place by distance.
 * setParks replaces the list and notifies the view without sorting, so later lists keep the
 * caller's order. getView shows the name, the distance or a placeholder, an icon chosen by park
 * type, the address, and free versus total spaces.
 */
package com.fenveto.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.StringUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 停车场列表listview adapter
 *
 */
public class ParkListAdapter extends BaseAdapter {

    private List<ParkInfo> parks = null;
    private Context mContext;
    private MainApplication application;

    public ParkListAdapter(Context mContext, List<ParkInfo> data) {
        this.mContext = mContext;
        application = (MainApplication) mContext.getApplicationContext();
        parks = data;
        // Sorting is skipped for a null or empty list.
        if (parks != null && parks.size() > 0) {
            sortData();
        }
    }

    /**
     * Sorts the held list in place, so the caller's list is reordered too. Each comparison
     * recomputes both distances with InstanceUtils.instanceStr against the application location
     * and orders them ascending through Double.compareTo.
     */
    private void sortData(){
        int len = parks.size();
        for (int i = 0; i < len; i++) {
            Collections.sort(parks, new Comparator<ParkInfo>() {
                @Override
                public int compare(ParkInfo lhs, ParkInfo rhs) {
                    double i1 = InstanceUtils.instanceStr(lhs.getLongitude(), lhs.getLatitude(), application.longitude,
                            application.latitude);
                    double i2 = InstanceUtils.instanceStr(rhs.getLongitude(), rhs.getLatitude(), application.longitude,
                            application.latitude);

                    Double d1 = new Double(i1);
                    Double d2 = new Double(i2);
                    return d1.compareTo(d2);
                }
            });
        }
    }

    @Override
    public int getCount() {
        return (parks != null && parks.size() > 0) ? parks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItem in the car adapter, this checks the position against the size and returns
        // null for a position at or past the end.
        return (parks != null && parks.size() > position) ? parks.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated once and their views are cached in a ViewHolder kept as the tag.
        // Recycled rows skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_park_tran_list, null);
            viewHolder.park_name = (TextView) convertView.findViewById(R.id.park_name);
            viewHolder.park_adress_instance = (TextView) convertView.findViewById(R.id.park_adress_instance);
            viewHolder.park_adress = (TextView) convertView.findViewById(R.id.park_adress);
            viewHolder.tv_main_park_size = (TextView) convertView.findViewById(R.id.tv_main_park_size);
            viewHolder.tv_main_park_size_all = (TextView) convertView.findViewById(R.id.tv_main_park_size_all);
            viewHolder.iv_park_chong = (ImageView) convertView.findViewById(R.id.iv_park_chong);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (parks != null && parks.size() > position) {
            viewHolder.park_name.setText(parks.get(position).getParkName());

            // Only a longitude string of exactly "0.0" shows the placeholder text. Any other value
            // is used to compute the distance.
            if (!application.longitude.equals("0.0")) {
                viewHolder.park_adress_instance.setText(""
                        + InstanceUtils.instanceEng(parks.get(position).getLongitude(), parks.get(position).getLatitude(),
                        application.longitude, application.latitude));
            } else {
                viewHolder.park_adress_instance.setText("停车场距离计算...");
            }
            int parkingType;
            // A park type that StringUtils.isInt rejects is treated as 1. Type 1 shows
            // list_icon_chong_no and any other integer shows list_icon_chong, so "2" gives
            // list_icon_chong and "x" gives list_icon_chong_no.
            if (StringUtils.isInt(parks.get(position).getParkType())){
                parkingType = Integer.parseInt(parks.get(position).getParkType());
            } else {
                parkingType = 1;
            }
            if (parkingType == 1){
                viewHolder.iv_park_chong.setImageResource(R.mipmap.list_icon_chong_no);
            } else {
                viewHolder.iv_park_chong.setImageResource(R.mipmap.list_icon_chong);
            }
            viewHolder.park_adress.setText(parks.get(position).getAddress());
            // Free and total spaces go into two views, so 5 and 20 read as "5" followed by " /
            // 20".
            viewHolder.tv_main_park_size.setText(""+parks.get(position).getCarSpaceResidual());
            viewHolder.tv_main_park_size_all.setText(" / "+parks.get(position).getTotalParkSpace());
        }

        return convertView;
    }

    class ViewHolder {
        public TextView park_name;// 停车场名称
        public TextView park_adress;// 停车场地址
        public TextView park_adress_instance;// 停车场距离
        public TextView tv_main_park_size;//剩余停车位
        public TextView tv_main_park_size_all;//总停车位
        public ImageView iv_park_chong;
    }

    /**
     * Replaces the list and notifies observers without calling sortData.
     */
    public void setParks(List<ParkInfo> parks) {
        this.parks = parks;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
}
