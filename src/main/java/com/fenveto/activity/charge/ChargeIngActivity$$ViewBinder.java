/*
 * Connects ChargeIngActivity's fields and click handlers to the views of its inflated layout using
 * ButterKnife's generated-binder pattern. bind looks up each view by resource id inside source,
 * casts it to the field's declared type and stores it on the target, and also attaches click
 * listeners for the stop and call buttons. unbind later clears the same fields, so the two methods
 * must list the same set of fields.
 */
package com.fenveto.activity.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

import materialdesign.views.ProgressBarCircularIndeterminate;

/**
 * T is bounded to ChargeIngActivity so the binder can write its package-private fields and call
 * its non-public click methods directly.
 */
public class ChargeIngActivity$$ViewBinder<T extends com.fenveto.activity.charge.ChargeIngActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views in, and each string argument is only used
   * to describe the field in the error thrown when the id is missing or the view has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney'");
    target.tvChargeMoney = (TextView) finder.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'");
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is absent.
    view = finder.findRequiredView(source, R.id.tv_stop_charge, "field 'tvStopCharge' and method 'onClick'");
    target.tvStopCharge = (TextView) finder.castView(view, R.id.tv_stop_charge, "field 'tvStopCharge'");
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a double tap from sending
    // two stop requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured because it is final, so the listener calls the same activity instance
        // that was bound.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view is stored in a field and also starts the phone call through target.call().
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall' and method 'call'");
    target.ivShowCall = (ImageView) finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_top_charge, "field 'layoutTopCharge'");
    target.layoutTopCharge = (RelativeLayout) finder.castView(view, R.id.layout_top_charge, "field 'layoutTopCharge'");
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = (RelativeLayout) finder.castView(view, R.id.layout_progress, "field 'layoutProgress'");
    view = finder.findRequiredView(source, R.id.tv_tips_progress, "field 'tvTipsProgress'");
    target.tvTipsProgress = (TextView) finder.castView(view, R.id.tv_tips_progress, "field 'tvTipsProgress'");
    view = finder.findRequiredView(source, R.id.layout_progress_content, "field 'layoutProgressContent'");
    target.layoutProgressContent = (RelativeLayout) finder.castView(view, R.id.layout_progress_content, "field 'layoutProgressContent'");
    view = finder.findRequiredView(source, R.id.tv_charge_power_cost, "field 'tvChargePowerCost'");
    target.tvChargePowerCost = (TextView) finder.castView(view, R.id.tv_charge_power_cost, "field 'tvChargePowerCost'");
    view = finder.findRequiredView(source, R.id.tv_charge_time_cost, "field 'tvChargeTimeCost'");
    target.tvChargeTimeCost = (TextView) finder.castView(view, R.id.tv_charge_time_cost, "field 'tvChargeTimeCost'");
    view = finder.findRequiredView(source, R.id.tv_charge_dianya_cost, "field 'tvChargeDianyaCost'");
    target.tvChargeDianyaCost = (TextView) finder.castView(view, R.id.tv_charge_dianya_cost, "field 'tvChargeDianyaCost'");
    view = finder.findRequiredView(source, R.id.tv_charge_dianliu_cost, "field 'tvChargeDianliuCost'");
    target.tvChargeDianliuCost = (TextView) finder.castView(view, R.id.tv_charge_dianliu_cost, "field 'tvChargeDianliuCost'");
    view = finder.findRequiredView(source, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    target.tvCostDetailTips = (TextView) finder.castView(view, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    // The cast uses the third-party circular progress class, so the layout must declare that exact
    // view type under this id.
    view = finder.findRequiredView(source, R.id.progress_circular, "field 'progressCircular'");
    target.progressCircular = (ProgressBarCircularIndeterminate) finder.castView(view, R.id.progress_circular, "field 'progressCircular'");
  }

  /**
   * Only the field references are cleared, and the click listeners attached in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvChargeMoney = null;
    target.tvStopCharge = null;
    target.tvTitle = null;
    target.ivShowCall = null;
    target.layoutTopCharge = null;
    target.layoutProgress = null;
    target.tvTipsProgress = null;
    target.layoutProgressContent = null;
    target.tvChargePowerCost = null;
    target.tvChargeTimeCost = null;
    target.tvChargeDianyaCost = null;
    target.tvChargeDianliuCost = null;
    target.tvCostDetailTips = null;
    target.progressCircular = null;
  }
}
