/*
 * Looks up the twelve views MainDialogFragment declares from its inflated layout, casts each to
 * its field's type and stores it on the fragment. The two tip buttons also get click listeners:
 * the cancel button calls cancelCancelOrder and the confirm button calls cancelOrder. unbind nulls
 * every field again, and this is what lets the fragment's null checks on layoutProgressContent
 * detect an unbound view.
 */
package com.fenveto.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class MainDialogFragment$$ViewBinder<T extends com.fenveto.fragment.main.MainDialogFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails the bind. The quoted text names the field
    // and, for the buttons, the method bound to it.
    view = finder.findRequiredView(source, R.id.iv_loading_order_car, "field 'ivLoadingOrderCar'");
    target.ivLoadingOrderCar = finder.castView(view, R.id.iv_loading_order_car, "field 'ivLoadingOrderCar'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
    view = finder.findRequiredView(source, R.id.iv_order_car_tips, "field 'ivOrderCarTips'");
    target.ivOrderCarTips = finder.castView(view, R.id.iv_order_car_tips, "field 'ivOrderCarTips'");
    view = finder.findRequiredView(source, R.id.tv_order_car_tips, "field 'tvOrderCarTips'");
    target.tvOrderCarTips = finder.castView(view, R.id.tv_order_car_tips, "field 'tvOrderCarTips'");
    view = finder.findRequiredView(source, R.id.view_order_car_tips, "field 'viewOrderCarTips'");
    // viewOrderCarTips is declared as a plain View, so the found view is stored without a cast.
    target.viewOrderCarTips = view;
    view = finder.findRequiredView(source, R.id.tv_car_tips_cancel, "field 'tvCarTipsCancel' and method 'cancelCancelOrder'");
    target.tvCarTipsCancel = finder.castView(view, R.id.tv_car_tips_cancel, "field 'tvCarTipsCancel'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap runs cancelCancelOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelCancelOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_tips_ok, "field 'tvCarTipsOk' and method 'cancelOrder'");
    target.tvCarTipsOk = finder.castView(view, R.id.tv_car_tips_ok, "field 'tvCarTipsOk'");
    // The same debouncing applies to the confirm button, which triggers cancelOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_tips, "field 'rlOrderTips'");
    target.rlOrderTips = finder.castView(view, R.id.rl_order_tips, "field 'rlOrderTips'");
    view = finder.findRequiredView(source, R.id.progress_circular, "field 'progressCircular'");
    target.progressCircular = finder.castView(view, R.id.progress_circular, "field 'progressCircular'");
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = finder.castView(view, R.id.layout_progress, "field 'layoutProgress'");
    view = finder.findRequiredView(source, R.id.tv_tips_progress, "field 'tvTipsProgress'");
    target.tvTipsProgress = finder.castView(view, R.id.tv_tips_progress, "field 'tvTipsProgress'");
    view = finder.findRequiredView(source, R.id.layout_progress_content, "field 'layoutProgressContent'");
    target.layoutProgressContent = finder.castView(view, R.id.layout_progress_content, "field 'layoutProgressContent'");
  }

  /**
   * Only the fragment's references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivLoadingOrderCar = null;
    target.rlLoading = null;
    target.ivOrderCarTips = null;
    target.tvOrderCarTips = null;
    target.viewOrderCarTips = null;
    target.tvCarTipsCancel = null;
    target.tvCarTipsOk = null;
    target.rlOrderTips = null;
    target.progressCircular = null;
    target.layoutProgress = null;
    target.tvTipsProgress = null;
    target.layoutProgressContent = null;
  }
}
