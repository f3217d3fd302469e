/*
 * Binds each annotated view field of CarChargeParkFragment by finding its id in the inflated
 * source and casting it to the field's declared type, and routes clicks on the order detail row to
 * jumpMainView. bind has to run after the layout is inflated; the fragment calls it from
 * onCreateView with its root view. unbind sets to null every field that bind assigned, so the
 * fragment keeps no views once its view is gone. The quoted strings name the field, and the method
 * where there is one, for the error ButterKnife reports when a required id is missing or has the
 * wrong type.
 */
package com.fenveto.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;
import com.fenveto.view.swiptlistview.SwipeListView;

public class CarChargeParkFragment$$ViewBinder<T extends CarChargeParkFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines overwrites it before the cast
        // into the next field.
        View view;
        // findRequiredView fails at once if the id is absent from the layout, so every id below
        // must exist in fragment_car_charge_park.
        view = finder.findRequiredView(source, R.id.lv_main_list, "field 'lvMainList'");
        target.lvMainList = finder.castView(view, R.id.lv_main_list, "field 'lvMainList'");
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
        view = finder.findRequiredView(source, R.id.rl_main_no_car_tip, "field 'rlMainNoCarTip'");
        target.rlMainNoCarTip = finder.castView(view, R.id.rl_main_no_car_tip, "field 'rlMainNoCarTip'");
        view = finder.findRequiredView(source, R.id.tv_no_msg_tips, "field 'tvNoMsgTips'");
        target.tvNoMsgTips = finder.castView(view, R.id.tv_no_msg_tips, "field 'tvNoMsgTips'");
        view = finder.findRequiredView(source, R.id.iv_car_order_car, "field 'ivCarOrderCar'");
        target.ivCarOrderCar = finder.castView(view, R.id.iv_car_order_car, "field 'ivCarOrderCar'");
        view = finder.findRequiredView(source, R.id.tv_car_order_name, "field 'tvCarOrderName'");
        target.tvCarOrderName = finder.castView(view, R.id.tv_car_order_name, "field 'tvCarOrderName'");
        view = finder.findRequiredView(source, R.id.tv_car_order_lpn, "field 'tvCarOrderLpn'");
        target.tvCarOrderLpn = finder.castView(view, R.id.tv_car_order_lpn, "field 'tvCarOrderLpn'");
        view = finder.findRequiredView(source, R.id.ll_car_info_lpn, "field 'llCarInfoLpn'");
        target.llCarInfoLpn = finder.castView(view, R.id.ll_car_info_lpn, "field 'llCarInfoLpn'");
        view = finder.findRequiredView(source, R.id.tv_car_order_em, "field 'tvCarOrderEm'");
        target.tvCarOrderEm = finder.castView(view, R.id.tv_car_order_em, "field 'tvCarOrderEm'");
        view = finder.findRequiredView(source, R.id.ll_car_order_licheng, "field 'llCarOrderLicheng'");
        target.llCarOrderLicheng = finder.castView(view, R.id.ll_car_order_licheng, "field 'llCarOrderLicheng'");
        view = finder.findRequiredView(source, R.id.carorder_cost4time, "field 'carorderCost4time'");
        target.carorderCost4time = finder.castView(view, R.id.carorder_cost4time, "field 'carorderCost4time'");
        view = finder.findRequiredView(source, R.id.tv_order_time_unit, "field 'tvOrderTimeUnit'");
        target.tvOrderTimeUnit = finder.castView(view, R.id.tv_order_time_unit, "field 'tvOrderTimeUnit'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view = finder.findRequiredView(source, R.id.car_order_cost4km, "field 'carOrderCost4km'");
        target.carOrderCost4km = finder.castView(view, R.id.car_order_cost4km, "field 'carOrderCost4km'");
        view = finder.findRequiredView(source, R.id.tv_order_km_unit, "field 'tvOrderKmUnit'");
        target.tvOrderKmUnit = finder.castView(view, R.id.tv_order_km_unit, "field 'tvOrderKmUnit'");
        view = finder.findRequiredView(source, R.id.ll_car_order_time, "field 'llCarOrderTime'");
        target.llCarOrderTime = finder.castView(view, R.id.ll_car_order_time, "field 'llCarOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_car_order_instance, "field 'tvCarOrderInstance'");
        target.tvCarOrderInstance = finder.castView(view, R.id.tv_car_order_instance, "field 'tvCarOrderInstance'");
        view = finder.findRequiredView(source, R.id.tv_car_order_tips, "field 'tvCarOrderTips'");
        target.tvCarOrderTips = finder.castView(view, R.id.tv_car_order_tips, "field 'tvCarOrderTips'");
        view = finder.findRequiredView(source, R.id.rl_car_order_all, "field 'rlCarOrderAll'");
        target.rlCarOrderAll = finder.castView(view, R.id.rl_car_order_all, "field 'rlCarOrderAll'");
        // The description names both a field and a method because this one view is stored in
        // rlOrderCarDetailInfo and also receives the click handler below.
        view = finder.findRequiredView(source, R.id.rl_order_car_detail_info, "field 'rlOrderCarDetailInfo' and method 'jumpMainView'");
        target.rlOrderCarDetailInfo = finder.castView(view, R.id.rl_order_car_detail_info, "field 'rlOrderCarDetailInfo'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not call jumpMainView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // jumpMainView passes position 0 to the fragment's listener, so setListener must
                // have been called before the row can be tapped.
                target.jumpMainView();
            }
        });
        // rlMainNoNet is bound last; showNoCharge and isHaveData switch its visibility against the
        // list and the no-station panel.
        view = finder.findRequiredView(source, R.id.rl_main_no_net, "field 'rlMainNoNet'");
        target.rlMainNoNet = finder.castView(view, R.id.rl_main_no_net, "field 'rlMainNoNet'");
    }

    /**
     * Undoes bind field by field. Code that runs after this, such as stopFresh or
     * setTimeOutSeconds, must check for null.
     */
    @Override
    public void unbind(T target) {
        // The order matches bind. Any field added to bind needs a matching line here so that no
        // stale view reference is kept.
        target.lvMainList = null;
        target.swipeContainer = null;
        target.rlMainNoCarTip = null;
        target.tvNoMsgTips = null;
        target.ivCarOrderCar = null;
        target.tvCarOrderName = null;
        target.tvCarOrderLpn = null;
        target.llCarInfoLpn = null;
        target.tvCarOrderEm = null;
        target.llCarOrderLicheng = null;
        target.carorderCost4time = null;
        target.tvOrderTimeUnit = null;
        target.tvAdd = null;
        target.carOrderCost4km = null;
        target.tvOrderKmUnit = null;
        target.llCarOrderTime = null;
        target.tvCarOrderInstance = null;
        target.tvCarOrderTips = null;
        target.rlCarOrderAll = null;
        target.rlOrderCarDetailInfo = null;
        target.rlMainNoNet = null;
    }
}
