/*
 * Binds the order screen's views to OrderNoEvaluateActivity and wires four click handlers: the
 * evaluate text, two back controls and the call icon. bind looks up each layout id in source,
 * casts the view to the field's declared type, stores it on the target, and attaches a listener
 * where the activity has a handler method. Because every lookup is required, a layout without any
 * one of these ids makes bind fail instead of leaving a null field. unbind later nulls the same
 * fields, so both methods must list the same set.
 */
package com.fenveto.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * ButterKnife finds this binder for OrderNoEvaluateActivity and runs it when the activity calls
 * ButterKnife.bind(this), so it depends on the field names and package-visible methods declared in
 * that activity.
 */
public class OrderNoEvaluateActivity$$ViewBinder<T extends OrderNoEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view for every lookup, so each cast and listener must come right after its
   * own findRequiredView, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted description names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.tv_order_car_evaluate, "field 'tvOrderCarEvaluate' and method 'gotoEvaluate'");
    // castView converts the found view to the field's type (TextView here) and reports the same
    // description if the view has a different class.
    target.tvOrderCarEvaluate = finder.castView(view, R.id.tv_order_car_evaluate, "field 'tvOrderCarEvaluate'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a fast double tap calls gotoEvaluate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoEvaluate();
      }
    });
    // The back image and the back text below both call target.back(), so changing back() changes
    // both controls.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // Same handler as btn_go_back; the hardware back key does not go through here but through the
    // activity's onKeyDown.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The title is only stored; the activity writes the brand and plate text into it in onResume.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The call icon's listener runs target.call(), which adds the phone overlay to
    // rlOrderDetailNoAll, itself bound near the end of this method.
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall' and method 'call'");
    target.ivShowCall = finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    // From here on, each view is only stored on its field with no listener; the activity fills
    // their text or changes their visibility after the order detail loads.
    view = finder.findRequiredView(source, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    target.layoutTopReturnCar = finder.castView(view, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    view = finder.findRequiredView(source, R.id.iv_pay_tip, "field 'ivPayTip'");
    target.ivPayTip = finder.castView(view, R.id.iv_pay_tip, "field 'ivPayTip'");
    view = finder.findRequiredView(source, R.id.tv_car_order_no, "field 'tvCarOrderNo'");
    target.tvCarOrderNo = finder.castView(view, R.id.tv_car_order_no, "field 'tvCarOrderNo'");
    // tvReturncarMoney receives the paid amount that initData formats from the order's pay money.
    view = finder.findRequiredView(source, R.id.tv_returncar_money, "field 'tvReturncarMoney'");
    target.tvReturncarMoney = finder.castView(view, R.id.tv_returncar_money, "field 'tvReturncarMoney'");
    view = finder.findRequiredView(source, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    target.tvCostDetailTips = finder.castView(view, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    view = finder.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
    target.layoutButtons = finder.castView(view, R.id.layout_buttons, "field 'layoutButtons'");
    view = finder.findRequiredView(source, R.id.tv_returncar_mincost, "field 'tvReturncarMincost'");
    target.tvReturncarMincost = finder.castView(view, R.id.tv_returncar_mincost, "field 'tvReturncarMincost'");
    // rlCostMin is a whole row whose visibility initData sets, both in the minimum-cost check and
    // again in the free-ride check.
    view = finder.findRequiredView(source, R.id.rl_cost_min, "field 'rlCostMin'");
    target.rlCostMin = finder.castView(view, R.id.rl_cost_min, "field 'rlCostMin'");
    view = finder.findRequiredView(source, R.id.tv_order_mileage, "field 'tvOrderMileage'");
    target.tvOrderMileage = finder.castView(view, R.id.tv_order_mileage, "field 'tvOrderMileage'");
    view = finder.findRequiredView(source, R.id.tv_returncar_mileage_cost, "field 'tvReturncarMileageCost'");
    target.tvReturncarMileageCost = finder.castView(view, R.id.tv_returncar_mileage_cost, "field 'tvReturncarMileageCost'");
    view = finder.findRequiredView(source, R.id.rl_mileage_cost, "field 'rlMileageCost'");
    target.rlMileageCost = finder.castView(view, R.id.rl_mileage_cost, "field 'rlMileageCost'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_cost_time, "field 'tvReturncarOrderCostTime'");
    target.tvReturncarOrderCostTime = finder.castView(view, R.id.tv_returncar_order_cost_time, "field 'tvReturncarOrderCostTime'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_time_cost, "field 'tvReturncarOrderTimeCost'");
    target.tvReturncarOrderTimeCost = finder.castView(view, R.id.tv_returncar_order_time_cost, "field 'tvReturncarOrderTimeCost'");
    view = finder.findRequiredView(source, R.id.rl_order_cost_time, "field 'rlOrderCostTime'");
    target.rlOrderCostTime = finder.castView(view, R.id.rl_order_cost_time, "field 'rlOrderCostTime'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_cost_all, "field 'tvReturncarOrderCostAll'");
    target.tvReturncarOrderCostAll = finder.castView(view, R.id.tv_returncar_order_cost_all, "field 'tvReturncarOrderCostAll'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_time_all, "field 'tvReturncarOrderTimeAll'");
    target.tvReturncarOrderTimeAll = finder.castView(view, R.id.tv_returncar_order_time_all, "field 'tvReturncarOrderTimeAll'");
    view = finder.findRequiredView(source, R.id.rl_order_cost_all, "field 'rlOrderCostAll'");
    target.rlOrderCostAll = finder.castView(view, R.id.rl_order_cost_all, "field 'rlOrderCostAll'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_cost_top, "field 'tvReturncarOrderCostTop'");
    target.tvReturncarOrderCostTop = finder.castView(view, R.id.tv_returncar_order_cost_top, "field 'tvReturncarOrderCostTop'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_time_top, "field 'tvReturncarOrderTimeTop'");
    target.tvReturncarOrderTimeTop = finder.castView(view, R.id.tv_returncar_order_time_top, "field 'tvReturncarOrderTimeTop'");
    // rlOrderCostTop is the cap row that initData shows only when the computed order cost reaches
    // the maximum.
    view = finder.findRequiredView(source, R.id.rl_order_cost_top, "field 'rlOrderCostTop'");
    target.rlOrderCostTop = finder.castView(view, R.id.rl_order_cost_top, "field 'rlOrderCostTop'");
    view = finder.findRequiredView(source, R.id.tv_returncar_breaksinfo, "field 'tvReturncarBreaksinfo'");
    target.tvReturncarBreaksinfo = finder.castView(view, R.id.tv_returncar_breaksinfo, "field 'tvReturncarBreaksinfo'");
    view = finder.findRequiredView(source, R.id.tv_returncar_breaks, "field 'tvReturncarBreaks'");
    target.tvReturncarBreaks = finder.castView(view, R.id.tv_returncar_breaks, "field 'tvReturncarBreaks'");
    view = finder.findRequiredView(source, R.id.rl_breaks, "field 'rlBreaks'");
    target.rlBreaks = finder.castView(view, R.id.rl_breaks, "field 'rlBreaks'");
    view = finder.findRequiredView(source, R.id.tv_returncar_coupons_info, "field 'tvReturncarCouponsInfo'");
    target.tvReturncarCouponsInfo = finder.castView(view, R.id.tv_returncar_coupons_info, "field 'tvReturncarCouponsInfo'");
    view = finder.findRequiredView(source, R.id.tv_returncar_coupons, "field 'tvReturncarCoupons'");
    target.tvReturncarCoupons = finder.castView(view, R.id.tv_returncar_coupons, "field 'tvReturncarCoupons'");
    // rlCent is the coupon row, hidden by initData when the coupon amount is zero or not numeric.
    view = finder.findRequiredView(source, R.id.rl_cent, "field 'rlCent'");
    target.rlCent = finder.castView(view, R.id.rl_cent, "field 'rlCent'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_free, "field 'tvReturncarOrderFree'");
    target.tvReturncarOrderFree = finder.castView(view, R.id.tv_returncar_order_free, "field 'tvReturncarOrderFree'");
    view = finder.findRequiredView(source, R.id.tv_returncar_order_free_num, "field 'tvReturncarOrderFreeNum'");
    target.tvReturncarOrderFreeNum = finder.castView(view, R.id.tv_returncar_order_free_num, "field 'tvReturncarOrderFreeNum'");
    // rlCentFree is the free-ride row that initData shows for short rides with nothing paid.
    view = finder.findRequiredView(source, R.id.rl_cent_free, "field 'rlCentFree'");
    target.rlCentFree = finder.castView(view, R.id.rl_cent_free, "field 'rlCentFree'");
    view = finder.findRequiredView(source, R.id.tv_cost_time_tips, "field 'tvCostTimeTips'");
    target.tvCostTimeTips = finder.castView(view, R.id.tv_cost_time_tips, "field 'tvCostTimeTips'");
    view = finder.findRequiredView(source, R.id.tv_returncar_get_car, "field 'tvReturncarGetCar'");
    target.tvReturncarGetCar = finder.castView(view, R.id.tv_returncar_get_car, "field 'tvReturncarGetCar'");
    view = finder.findRequiredView(source, R.id.tv_returncar_get_car_time, "field 'tvReturncarGetCarTime'");
    target.tvReturncarGetCarTime = finder.castView(view, R.id.tv_returncar_get_car_time, "field 'tvReturncarGetCarTime'");
    view = finder.findRequiredView(source, R.id.rl_get_car, "field 'rlGetCar'");
    target.rlGetCar = finder.castView(view, R.id.rl_get_car, "field 'rlGetCar'");
    view = finder.findRequiredView(source, R.id.tv_returncar_time, "field 'tvReturncarTime'");
    target.tvReturncarTime = finder.castView(view, R.id.tv_returncar_time, "field 'tvReturncarTime'");
    view = finder.findRequiredView(source, R.id.tv_returncar_return_car_time, "field 'tvReturncarReturnCarTime'");
    target.tvReturncarReturnCarTime = finder.castView(view, R.id.tv_returncar_return_car_time, "field 'tvReturncarReturnCarTime'");
    view = finder.findRequiredView(source, R.id.rl_return_car, "field 'rlReturnCar'");
    target.rlReturnCar = finder.castView(view, R.id.rl_return_car, "field 'rlReturnCar'");
    view = finder.findRequiredView(source, R.id.layout_cost_info, "field 'layoutCostInfo'");
    target.layoutCostInfo = finder.castView(view, R.id.layout_cost_info, "field 'layoutCostInfo'");
    // rlOrderDetailNoAll is bound last; the activity adds and removes the call overlay on this
    // container.
    view = finder.findRequiredView(source, R.id.rl_order_detail_no_all, "field 'rlOrderDetailNoAll'");
    target.rlOrderDetailNoAll = finder.castView(view, R.id.rl_order_detail_no_all, "field 'rlOrderDetailNoAll'");
  }

  /**
   * Clears every field that bind set so the activity stops holding its views; the click listeners
   * set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound, which makes it easy to check that a
    // new @Bind field appears in both methods.
    target.tvOrderCarEvaluate = null;
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.ivShowCall = null;
    target.layoutTopReturnCar = null;
    target.ivPayTip = null;
    target.tvCarOrderNo = null;
    target.tvReturncarMoney = null;
    target.tvCostDetailTips = null;
    target.layoutButtons = null;
    target.tvReturncarMincost = null;
    target.rlCostMin = null;
    target.tvOrderMileage = null;
    target.tvReturncarMileageCost = null;
    target.rlMileageCost = null;
    target.tvReturncarOrderCostTime = null;
    target.tvReturncarOrderTimeCost = null;
    target.rlOrderCostTime = null;
    target.tvReturncarOrderCostAll = null;
    target.tvReturncarOrderTimeAll = null;
    target.rlOrderCostAll = null;
    target.tvReturncarOrderCostTop = null;
    target.tvReturncarOrderTimeTop = null;
    target.rlOrderCostTop = null;
    target.tvReturncarBreaksinfo = null;
    target.tvReturncarBreaks = null;
    target.rlBreaks = null;
    target.tvReturncarCouponsInfo = null;
    target.tvReturncarCoupons = null;
    target.rlCent = null;
    target.tvReturncarOrderFree = null;
    target.tvReturncarOrderFreeNum = null;
    target.rlCentFree = null;
    target.tvCostTimeTips = null;
    target.tvReturncarGetCar = null;
    target.tvReturncarGetCarTime = null;
    target.rlGetCar = null;
    target.tvReturncarTime = null;
    target.tvReturncarReturnCarTime = null;
    target.rlReturnCar = null;
    target.layoutCostInfo = null;
    // After this, any access to these fields gets null, so activity code that touches views must
    // not run after unbind.
    target.rlOrderDetailNoAll = null;
  }
}
