/*
 * Connects ChargeOrderDetailActivity's annotated view fields to the views in its layout, and sends
 * clicks on the call icon to the activity's call method. bind looks up each id in the source,
 * casts the view to the field's type and assigns it. unbind clears the same fields. bind has to
 * run after the layout is set, and the fields are usable only between bind and unbind.
 */
package com.fenveto.activity.charge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class ChargeOrderDetailActivity$$ViewBinder<T extends ChargeOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local View is reused for every lookup. Each findRequiredView throws with the quoted
   * description if its id is absent, so a layout missing any of these ids stops binding at that id
   * and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts the found view to the target field's declared type. The description string
    // names the field in the error raised when the view's type does not match.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall' and method 'call'");
    target.ivShowCall = finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    // The icon both fills ivShowCall and triggers call(). The debouncing listener drops a second
    // tap that lands before the first has been handled, so a quick double tap runs call() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    target.layoutTopReturnCar = finder.castView(view, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    view = finder.findRequiredView(source, R.id.iv_pay_tip, "field 'ivPayTip'");
    target.ivPayTip = finder.castView(view, R.id.iv_pay_tip, "field 'ivPayTip'");
    view = finder.findRequiredView(source, R.id.ll_pay_tag, "field 'llPayTag'");
    target.llPayTag = finder.castView(view, R.id.ll_pay_tag, "field 'llPayTag'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_returncar_money, "field 'tvReturncarMoney'");
    target.tvReturncarMoney = finder.castView(view, R.id.tv_returncar_money, "field 'tvReturncarMoney'");
    view = finder.findRequiredView(source, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    target.tvCostDetailTips = finder.castView(view, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    view = finder.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
    target.layoutButtons = finder.castView(view, R.id.layout_buttons, "field 'layoutButtons'");
    view = finder.findRequiredView(source, R.id.tv_charge_cost_num, "field 'tvChargeCostNum'");
    target.tvChargeCostNum = finder.castView(view, R.id.tv_charge_cost_num, "field 'tvChargeCostNum'");
    view = finder.findRequiredView(source, R.id.layout_mileage, "field 'layoutMileage'");
    target.layoutMileage = finder.castView(view, R.id.layout_mileage, "field 'layoutMileage'");
    view = finder.findRequiredView(source, R.id.tv_charge_cost_time, "field 'tvChargeCostTime'");
    target.tvChargeCostTime = finder.castView(view, R.id.tv_charge_cost_time, "field 'tvChargeCostTime'");
    view = finder.findRequiredView(source, R.id.layout_mileage_cost, "field 'layoutMileageCost'");
    target.layoutMileageCost = finder.castView(view, R.id.layout_mileage_cost, "field 'layoutMileageCost'");
    view = finder.findRequiredView(source, R.id.tv_charge_cost_time_start, "field 'tvChargeCostTimeStart'");
    target.tvChargeCostTimeStart = finder.castView(view, R.id.tv_charge_cost_time_start, "field 'tvChargeCostTimeStart'");
    view = finder.findRequiredView(source, R.id.layout_order_cost_time, "field 'layoutOrderCostTime'");
    target.layoutOrderCostTime = finder.castView(view, R.id.layout_order_cost_time, "field 'layoutOrderCostTime'");
    view = finder.findRequiredView(source, R.id.tv_charge_cost_address, "field 'tvChargeCostAddress'");
    target.tvChargeCostAddress = finder.castView(view, R.id.tv_charge_cost_address, "field 'tvChargeCostAddress'");
    view = finder.findRequiredView(source, R.id.layout_breaks, "field 'layoutBreaks'");
    target.layoutBreaks = finder.castView(view, R.id.layout_breaks, "field 'layoutBreaks'");
    view = finder.findRequiredView(source, R.id.layout_cost_info, "field 'layoutCostInfo'");
    target.layoutCostInfo = finder.castView(view, R.id.layout_cost_info, "field 'layoutCostInfo'");
  }

  /**
   * Nulls every field that bind assigned, so the activity keeps no references to the layout's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivShowCall = null;
    target.layoutTopReturnCar = null;
    target.ivPayTip = null;
    target.llPayTag = null;
    target.tvOrderNum = null;
    target.tvReturncarMoney = null;
    target.tvCostDetailTips = null;
    target.layoutButtons = null;
    target.tvChargeCostNum = null;
    target.layoutMileage = null;
    target.tvChargeCostTime = null;
    target.layoutMileageCost = null;
    target.tvChargeCostTimeStart = null;
    target.layoutOrderCostTime = null;
    target.tvChargeCostAddress = null;
    target.layoutBreaks = null;
    target.layoutCostInfo = null;
  }
}
