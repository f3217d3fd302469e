/*
 * Binds the charging screen's money text and stop text to a ChargeIngActivity, with a debounced
 * click on the stop text that calls stopCharge(). unbind clears both fields.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class ChargeIngActivity$$ViewBinder<T extends ChargeIngActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so bind throws if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney'");
    target.tvChargeMoney = finder.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_stop_charge, "field 'tvStopCharge' and method 'stopCharge'");
    target.tvStopCharge = finder.castView(view, R.id.tv_stop_charge, "field 'tvStopCharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.stopCharge();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvChargeMoney = null;
    target.tvStopCharge = null;
  }
}
