/*
 * Binds the order history activity's views and back-button clicks. bind looks up each required
 * view by id, casts it into the matching field of the target, and attaches click listeners that
 * call target.back(). unbind clears the five fields that bind assigned.
 */
package com.fenveto.activity.leftMenu;

import android.view.View;

import com.fenveto.R;

public class OrderCarHistoryActivity$$ViewBinder<T extends com.fenveto.activity.leftMenu.OrderCarHistoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the id is not in the
    // layout, so every view here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    // A debouncing listener ignores a click that arrives right after one already handled, so a
    // fast double tap finishes the screen only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_goods, "field 'tvTitleGoods'");
    target.tvTitleGoods = finder.castView(view, R.id.tv_title_goods, "field 'tvTitleGoods'");
    view = finder.findRequiredView(source, R.id.layout_car_order_list, "field 'layoutCarOrderList'");
    target.layoutCarOrderList = finder.castView(view, R.id.layout_car_order_list, "field 'layoutCarOrderList'");
    view = finder.findRequiredView(source, R.id.lv_old_car_order_list, "field 'lvOldCarOrderList'");
    target.lvOldCarOrderList = finder.castView(view, R.id.lv_old_car_order_list, "field 'lvOldCarOrderList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    // iv_go_back gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_go_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvGoBack = null;
    target.tvTitleGoods = null;
    target.layoutCarOrderList = null;
    target.lvOldCarOrderList = null;
    target.swipeContainer = null;
  }
}
