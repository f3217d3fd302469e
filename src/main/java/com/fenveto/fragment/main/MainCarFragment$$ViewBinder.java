/*
 * Looks up the four views MainCarFragment uses from an inflated layout by resource id, casts each
 * to its field's type and stores it on the fragment. unbind sets the same four fields back to
 * null, so the fragment holds no views once its layout is torn down.
 */
package com.fenveto.fragment.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fenveto.R;

public class MainCarFragment$$ViewBinder<T extends com.fenveto.fragment.main.MainCarFragment> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without one of these ids fails here. The quoted text
   * names the field in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_car_order_control, "field 'vpCarOrderControl'");
    target.vpCarOrderControl = finder.castView(view, R.id.vp_car_order_control, "field 'vpCarOrderControl'");
    view = finder.findRequiredView(source, R.id.ll_shoppic_point, "field 'llShoppicPoint'");
    target.llShoppicPoint = finder.castView(view, R.id.ll_shoppic_point, "field 'llShoppicPoint'");
    view = finder.findRequiredView(source, R.id.rl_order_top_1, "field 'rlOrderTop1'");
    target.rlOrderTop1 = finder.castView(view, R.id.rl_order_top_1, "field 'rlOrderTop1'");
    view = finder.findRequiredView(source, R.id.rl_order_top_2, "field 'rlOrderTop2'");
    target.rlOrderTop2 = finder.castView(view, R.id.rl_order_top_2, "field 'rlOrderTop2'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.vpCarOrderControl = null;
    target.llShoppicPoint = null;
    target.rlOrderTop1 = null;
    target.rlOrderTop2 = null;
  }
}
