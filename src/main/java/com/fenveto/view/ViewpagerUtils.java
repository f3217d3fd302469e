/*
 * Builds pager pages for cars, charging stations and parks. Each add method clears the caller's
 * list, inflates one layout per data item, fills it through the matching init method and returns
 * that same list. The init methods look up the child views and write labels from the item. Prices
 * pass through TVUtils, and distances are computed by InstanceUtils from the item's coordinates
 * and the MainApplication fields longitude and latitude. Distance text is set only when both of
 * those strings are non-empty.
 */
package com.fenveto.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.TVUtils;

import java.util.List;

public class ViewpagerUtils
{
    /**
     * The caller's list is reused as the output. It is cleared first, then one view per item is
     * appended in input order, so page i shows item i; an empty input yields an empty list.
     */
    public static List<View> addCarData(Context mContext, List<CarItemInfo> carItemInfos, List<View> list, View.OnClickListener mListener)
    {
        MainApplication app = ((MainApplication) mContext.getApplicationContext());
        list.clear();

        int len = carItemInfos.size();

        for (int i = 0;i < len;i++)
        {
            // The layout is inflated without a parent, and the view with id rl_main_vp_all becomes
            // the page. The same listener is set on every page.
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_car_vp, null).findViewById(R.id.rl_main_vp_all);
            view.setOnClickListener(mListener);
            initCar(view, carItemInfos.get(i), app);
            list.add(i, view);
        }

        return list;
    }

    /**
     * Single-car variant: after clearing, the list holds exactly one page, built from the given
     * CarInfo, at index 0.
     */
    public static List<View> addCarData(Context mContext, CarInfo carItemInfo, List<View> list, View.OnClickListener mListener)
    {
        MainApplication app = ((MainApplication) mContext.getApplicationContext());
        list.clear();

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_car_vp, null).findViewById(R.id.rl_main_vp_all);
        view.setOnClickListener(mListener);
        initCar(view, carItemInfo, app);
        list.add(0, view);
        return list;
    }

    /**
     * Fills a car page from a CarInfo. With null data, no text is written, so the views keep what
     * the layout gives them.
     */
    public static void initCar(RelativeLayout view, CarInfo carItemInfo, MainApplication app)
    {
        TextView carListCarname = (TextView) view.findViewById(R.id.car_list_carname);
        TextView tvListCarLpn = (TextView) view.findViewById(R.id.tv_list_car_lpn);
        TextView tvTimeUnit = (TextView) view.findViewById(R.id.tv_time_unit);
        TextView carlistCost4time = (TextView) view.findViewById(R.id.carlist_cost4time);
        TextView tvKmUnit = (TextView) view.findViewById(R.id.tv_km_unit);
        TextView carlistCost4km = (TextView) view.findViewById(R.id.carlist_cost4km);
        TextView carlistInstance = (TextView) view.findViewById(R.id.carlist_instance);
        TextView tvEm = (TextView) view.findViewById(R.id.tv_em);
        if (null != carItemInfo)
        {
            carListCarname.setText(carItemInfo.getCarBrand());
            tvListCarLpn.setText(carItemInfo.getLpn());
            String timeString = TVUtils.toYuanStringInt(carItemInfo.getCost4time());
            String unit = carItemInfo.getTimeUnit();

            // A time unit of "60" gets the per-hour label. Any other value goes into a
            // per-N-minutes label, e.g. "30" gives 元/30分钟. The price text is the same in both
            // branches.
            if ("60".equals(unit))
            {
                tvTimeUnit.setText("元/小时");
                carlistCost4time.setText(timeString);
            }
            else
            {
                tvTimeUnit.setText("元/" + unit + "分钟");
                carlistCost4time.setText(timeString);
            }
            tvKmUnit.setText("元/公里");
            carlistCost4km.setText(TVUtils.toYuanStringInt(carItemInfo.getCost4km()));

            // Without both application coordinates, the distance view is left untouched and keeps
            // its previous text.
            if (!TextUtils.isEmpty(app.longitude) && !TextUtils.isEmpty(app.latitude))
                carlistInstance.setText(InstanceUtils.instanceEngInt(carItemInfo.getLongitude(), carItemInfo.getLatitude(), app.longitude, app.latitude));

            // Mileage is first turned into a string, and the km label is written only when that
            // string is not null.
            String em = TVUtils.toString(carItemInfo.getMileage());
            if (em != null)
                tvEm.setText(TVUtils.toStringInt(em) + "km");
        }
    }

    /**
     * Fills a page from a CarItemInfo the same way as the CarInfo overload. The one difference is
     * that mileage already arrives as a string and is checked for null directly.
     */
    public static void initCar(RelativeLayout view, CarItemInfo carItemInfo, MainApplication app)
    {
        TextView carListCarname = (TextView) view.findViewById(R.id.car_list_carname);
        TextView tvListCarLpn = (TextView) view.findViewById(R.id.tv_list_car_lpn);
        TextView tvTimeUnit = (TextView) view.findViewById(R.id.tv_time_unit);
        TextView carlistCost4time = (TextView) view.findViewById(R.id.carlist_cost4time);
        TextView tvKmUnit = (TextView) view.findViewById(R.id.tv_km_unit);
        TextView carlistCost4km = (TextView) view.findViewById(R.id.carlist_cost4km);
        TextView carlistInstance = (TextView) view.findViewById(R.id.carlist_instance);
        TextView tvEm = (TextView) view.findViewById(R.id.tv_em);
        if (null != carItemInfo)
        {
            carListCarname.setText(carItemInfo.getCarBrand());
            tvListCarLpn.setText(carItemInfo.getLpn());
            String timeString = TVUtils.toYuanStringInt(carItemInfo.getCost4time());
            String unit = carItemInfo.getTimeUnit();

            if ("60".equals(unit))
            {
                tvTimeUnit.setText("元/小时");
                carlistCost4time.setText(timeString);
            }
            else
            {
                tvTimeUnit.setText("元/" + unit + "分钟");
                carlistCost4time.setText(timeString);
            }
            tvKmUnit.setText("元/公里");
            carlistCost4km.setText(TVUtils.toYuanStringInt(carItemInfo.getCost4km()));

            if (!TextUtils.isEmpty(app.longitude) && !TextUtils.isEmpty(app.latitude))
                carlistInstance.setText(InstanceUtils.instanceEngInt(carItemInfo.getLongitude(), carItemInfo.getLatitude(), app.longitude, app.latitude));

            String exMil = carItemInfo.getMileage();
            String em = exMil;
            if (em != null)
                tvEm.setText(TVUtils.toStringInt(em) + "km");
        }
    }

    /**
     * Builds one charging-station page per entry, in order, after clearing the list. Unlike car
     * pages, the listener goes on the scan text view inside each page rather than on the page
     * itself.
     */
    public static List<View> addChargeData(Context mContext, List<SelectStationData> selectPileInfos, List<View> list, View.OnClickListener mListener)
    {
        MainApplication app = ((MainApplication) mContext.getApplicationContext());
        list.clear();

        int len = selectPileInfos.size();

        for (int i = 0;i < len;i++)
        {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_charge_vp, null).findViewById(R.id.rl_main_charge_all);
            initCharge(view, selectPileInfos.get(i), app, mListener);
            list.add(i, view);
        }

        return list;
    }

    public static void initCharge(RelativeLayout view, SelectStationData selectStationData, MainApplication app, View.OnClickListener mListener)
    {
        TextView chargeName = (TextView) view.findViewById(R.id.charge_name);
        TextView tv_charge_saoyisao = (TextView) view.findViewById(R.id.tv_charge_saoyisao);
        // The listener is attached before the null check, so the scan view responds even when no
        // station data is given.
        tv_charge_saoyisao.setOnClickListener(mListener);
        TextView chargeInstance = (TextView) view.findViewById(R.id.charge_adress_instance);
        TextView chargeNac = (TextView) view.findViewById(R.id.tv_charge_nac);
        TextView chargeNdc = (TextView) view.findViewById(R.id.tv_charge_ndc);
        TextView chargeRate = (TextView) view.findViewById(R.id.tv_charge_rate);
        if (null != selectStationData)
        {
            // Names longer than 10 characters are cut to their first 8 plus "...", e.g. a
            // 12-character name shows 8 characters and the dots. Names of 9 or 10 characters are
            // shown whole.
            if (selectStationData.getName().toString().length() > 10)
            {
                chargeName.setText(selectStationData.getName().substring(0, 8) + "...");
            }
            else
                chargeName.setText(selectStationData.getName());

            chargeNdc.setText("直流桩:" + selectStationData.getNdc());
            chargeNac.setText("交流桩:" + selectStationData.getNac());

            // A price of zero is shown as a dash in the per-kWh rate label instead of a number.
            if (selectStationData.getPrice() == 0)
            {
                chargeRate.setText(" 费率:- 元/度");
            }
            else
                chargeRate.setText(" 费率:" + selectStationData.getPrice() + " 元/度");

            if (!TextUtils.isEmpty(app.longitude) && !TextUtils.isEmpty(app.latitude))
                chargeInstance.setText("" + InstanceUtils.instanceEng(selectStationData.getLng(), selectStationData.getLat(), app.longitude, app.latitude));

        }
    }

    /**
     * Park pages get no click listener. Otherwise the list is cleared and filled in input order,
     * like the other add methods.
     */
    public static List<View> addParkData(Context mContext, List<ParkInfo> selectPileInfos, List<View> list)
    {
        MainApplication app = ((MainApplication) mContext.getApplicationContext());
        list.clear();

        int len = selectPileInfos.size();

        for (int i = 0;i < len;i++)
        {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_park_bottom, null).findViewById(R.id.rl_main_park_all);
            initPark(view, selectPileInfos.get(i), app);
            list.add(i, view);
        }

        return list;
    }

    public static void initPark(RelativeLayout view, ParkInfo parkInfo, MainApplication app)
    {
        TextView parkName = (TextView) view.findViewById(R.id.park_name);
        TextView chargeAddress = (TextView) view.findViewById(R.id.park_adress);
        ImageView iv_park_tip = (ImageView) view.findViewById(R.id.iv_park_tip);
        // Park type defaults to 1 and is replaced only when data is present and its type string
        // parses as an int. Type 1 shows the no-charging-pile icon and label, and any other
        // number, e.g. 2, shows the has-pile ones. Null data therefore still shows "no pile".
        int parkType = 1;
        if (null != parkInfo && StringUtils.isInt(parkInfo.getParkType()))
        {
            parkType = Integer.parseInt(parkInfo.getParkType());
        }

        if (parkType == 1)
        {
            iv_park_tip.setImageResource(R.mipmap.list_icon_chong_no);
            chargeAddress.setText("无充电桩");
        }
        else
        {
            iv_park_tip.setImageResource(R.mipmap.list_icon_chong);
            chargeAddress.setText("有充电桩");
        }
        TextView parkInstance = (TextView) view.findViewById(R.id.park_adress_instance);

        // Name and distance are written only for non-null data, after the pile indicator has
        // already been set.
        if (null != parkInfo)
        {
            parkName.setText(parkInfo.getParkName());

            Log.e("LOG", parkInfo.getLongitude() + "===" + parkInfo.getLatitude());

            if (!TextUtils.isEmpty(app.longitude) && !TextUtils.isEmpty(app.latitude))
                parkInstance.setText(InstanceUtils.instanceEng(parkInfo.getLongitude(), parkInfo.getLatitude(), app.longitude, app.latitude));
        }
    }
}
