/*
 * Supplies a ListView with one item_car_listview row per CarItemInfo. The adapter holds the list
 * reference it is given, and setCars swaps that reference and notifies the view, which then calls
 * getCount and getView again. Each row shows the brand, plate, time and distance prices, battery
 * level and mileage. Once the shared MainApplication holds longitude and latitude strings, each
 * row also shows the distance from that location to the car.
 */
package com.fenveto.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;

import java.util.List;

/**
 * 可约车辆列表Adapter
 * 
 */
public class CarListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. It may be null, which every accessor treats as an empty list.
     */
    private List<CarItemInfo> cars = null;
    private Context mContext;
    private MainApplication application;

    public CarListAdapter(Context mContext, List<CarItemInfo> cars) {
        this.mContext = mContext;
        // Cast to MainApplication so that each bind in getView reads the current longitude and
        // latitude strings.
        application = (MainApplication) mContext.getApplicationContext();
        this.cars = cars;
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, so the ListView requests no rows.
        return (cars != null && cars.size() > 0) ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a non-empty list the position goes straight to List.get, so callers must keep it
        // below getCount.
        return (cars != null && cars.size() > 0) ? cars.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderCar viewHolder = null;
        // A new row is inflated and its child views are looked up once. A recycled row carries its
        // ViewHolderCar in the tag, so those lookups are skipped.
        if (convertView == null) {
            viewHolder = new ViewHolderCar();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_listview, null);
            viewHolder.iv_car_list_car = (ImageView) convertView.findViewById(R.id.iv_car_list_car);
            viewHolder.iv_em_bg = (ImageView) convertView.findViewById(R.id.iv_em_bg);
            viewHolder.carlist_carname = (TextView) convertView.findViewById(R.id.car_list_carname);
            viewHolder.tv_list_car_lpn = (TextView) convertView.findViewById(R.id.tv_list_car_lpn);
            viewHolder.carlist_cost4km = (TextView) convertView.findViewById(R.id.carlist_cost4km);
            viewHolder.carlist_cost4time = (TextView) convertView.findViewById(R.id.carlist_cost4time);
            viewHolder.carlist_instance = (TextView) convertView.findViewById(R.id.carlist_instance);
            viewHolder.tv_time_unit = (TextView) convertView.findViewById(R.id.tv_time_unit);
            viewHolder.tv_km_unit = (TextView) convertView.findViewById(R.id.tv_km_unit);
            viewHolder.tv_em = (TextView) convertView.findViewById(R.id.tv_em);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderCar) convertView.getTag();
        }

        // Binding is skipped when the position is not inside the current list, but the view is
        // still returned.
        if (cars != null && cars.size() > position) {

            viewHolder.carlist_carname.setText(cars.get(position).getCarBrand());
            viewHolder.tv_list_car_lpn.setText(cars.get(position).getLpn());
            String cost4Time = cars.get(position).getCost4time();
            String timeUnit = cars.get(position).getTimeUnit();
            // A time unit of "60" is shown as per hour. Any other value is shown as that many
            // minutes, so "30" gives "元/30分钟". The cost passes through the same formatter in both
            // branches.
            if ("60".equals(timeUnit)){
                viewHolder.tv_time_unit.setText("元/小时");
                viewHolder.carlist_cost4time.setText(TVUtils.toYuanStringInt(cost4Time));
            } else {
                viewHolder.tv_time_unit.setText("元/" + timeUnit + "分钟");
                viewHolder.carlist_cost4time.setText(TVUtils.toYuanStringInt(cost4Time));
            }
            // The level is applied only when the value is non-empty and StringUtils.isInt accepts
            // it, so Integer.parseInt never sees text it rejected. Which image a level selects
            // depends on the drawable.
            if (!TextUtils.isEmpty(cars.get(position).getBatteryResidual()) && StringUtils.isInt(cars.get(position).getBatteryResidual())) {
                int i = Integer.parseInt(cars.get(position).getBatteryResidual());
                viewHolder.iv_em_bg.setImageLevel(i);
            }

            viewHolder.tv_km_unit.setText("元/公里");
            viewHolder.carlist_cost4km.setText(TVUtils.toYuanStringInt(cars.get(position).getCost4km()));

            // The distance needs both application coordinates. When either is empty, the distance
            // view is not written.
            if (!TextUtils.isEmpty(application.longitude) && !TextUtils.isEmpty(application.latitude)) {
                MLog.d("车辆距离：" + InstanceUtils.instanceEng(
                        cars.get(position).getLongitude(),
                        cars.get(position).getLatitude(),
                        application.longitude,
                        application.latitude));
                viewHolder.carlist_instance.setText(InstanceUtils.instanceEng(
                        cars.get(position).getLongitude(),
                        cars.get(position).getLatitude(),
                        application.longitude,
                        application.latitude));
            }
            String em = cars.get(position).getMileage();
            // A null mileage leaves the view unwritten. Any other value gets a "km" suffix, so
            // "12" shows as "12km".
            if (em != null){
                viewHolder.tv_em.setText(em + "km");
            }
        }
        return convertView;
    }

    class ViewHolderCar {
        public TextView carlist_carname;
        public TextView tv_list_car_lpn;
        public TextView carlist_cost4km;
        public TextView carlist_cost4time;
        public ImageView iv_car_list_car;
        public ImageView iv_em_bg;
        public TextView carlist_instance;
        public TextView tv_time_unit;
        public TextView tv_km_unit;
        public TextView tv_em;
    }

    /**
     * Replaces the list reference, then tells observers both that the data changed and that it is
     * invalidated.
     */
    public void setCars(List<CarItemInfo> cars) {
        this.cars = cars;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    /**
     * A null car counts as offline. Otherwise only the exact status string "online" counts as
     * online.
     */
    public boolean isCarOnline(CarItemInfo carInfo) {
        return carInfo != null ? carInfo.getOnLineStatus().equals("online") : false;
    }
}
