/*
 * Binds the cancelled-order screen's views into OrderCancelActivity fields and wires its click
 * handlers. bind finds each required view by id, casts it to the field type and, for three of
 * them, sets a debouncing listener that calls back() or call(). unbind nulls the six fields.
 */
package com.fenveto.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class OrderCancelActivity$$ViewBinder<T extends com.fenveto.activity.order.OrderCancelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both btnGoBack and tvGoBack get a listener calling back(), so tapping either one runs the
    // same navigation.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The call icon is both a field and the trigger for call(), which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall' and method 'call'");
    target.ivShowCall = finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    // Debouncing drops taps that come too close together, so repeated taps do not start call()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    target.layoutTopReturnCar = finder.castView(view, R.id.layout_top_return_car, "field 'layoutTopReturnCar'");
    view = finder.findRequiredView(source, R.id.tv_car_order_no, "field 'tvCarOrderNo'");
    target.tvCarOrderNo = finder.castView(view, R.id.tv_car_order_no, "field 'tvCarOrderNo'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.ivShowCall = null;
    target.layoutTopReturnCar = null;
    target.tvCarOrderNo = null;
  }
}
