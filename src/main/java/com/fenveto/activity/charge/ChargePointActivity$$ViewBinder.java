/*
 * Connects ChargePointActivity's view fields to its layout, and sends clicks on both the back
 * arrow and the back text to the activity's backMain method. bind must run after the layout is
 * set, because each id is looked up as a required view. unbind clears the same fields.
 */
package com.fenveto.activity.charge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class ChargePointActivity$$ViewBinder<T extends ChargePointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'backMain'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backMain();
      }
    });
    // The text beside the arrow gets its own listener that calls the same backMain, so tapping
    // either view closes the screen.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'backMain'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backMain();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    // Both list fields are cast to SwipeListView and both containers to SwipeRefreshLayout. A
    // layout with another view type at these ids fails in castView.
    view = finder.findRequiredView(source, R.id.lv_charge_list, "field 'lvChargeList'");
    target.lvChargeList = finder.castView(view, R.id.lv_charge_list, "field 'lvChargeList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.lv_point_list, "field 'lvPointList'");
    target.lvPointList = finder.castView(view, R.id.lv_point_list, "field 'lvPointList'");
    view = finder.findRequiredView(source, R.id.swipe_container_point, "field 'swipeContainerPoint'");
    target.swipeContainerPoint = finder.castView(view, R.id.swipe_container_point, "field 'swipeContainerPoint'");
  }

  /**
   * Clears each field that bind set, so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.lvChargeList = null;
    target.swipeContainer = null;
    target.lvPointList = null;
    target.swipeContainerPoint = null;
  }
}
