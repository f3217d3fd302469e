/*
 * Connects CarDetailFragment's annotated view fields to the views of an inflated layout, and
 * detaches them again. bind looks up each required id in the source through the finder, casts the
 * view to the field's type and stores it on the target. unbind nulls the same twelve fields, so
 * the fragment keeps no views after its own view is destroyed. The rl_main_vp_all view also gets a
 * debouncing click listener that forwards taps to target.up().
 */
package com.fenveto.fragment.main.bottom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class CarDetailFragment$$ViewBinder<T extends com.fenveto.fragment.main.bottom.CarDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure, so it should stay in step with the field name.
    View view = finder.findRequiredView(source, R.id.iv_car_list_car, "field 'ivCarListCar'");
    target.ivCarListCar = finder.castView(view, R.id.iv_car_list_car, "field 'ivCarListCar'");
    view = finder.findRequiredView(source, R.id.car_list_carname, "field 'carListCarname'");
    target.carListCarname = finder.castView(view, R.id.car_list_carname, "field 'carListCarname'");
    view = finder.findRequiredView(source, R.id.tv_list_car_lpn, "field 'tvListCarLpn'");
    target.tvListCarLpn = finder.castView(view, R.id.tv_list_car_lpn, "field 'tvListCarLpn'");
    view = finder.findRequiredView(source, R.id.tv_em, "field 'tvEm'");
    target.tvEm = finder.castView(view, R.id.tv_em, "field 'tvEm'");
    view = finder.findRequiredView(source, R.id.carlist_cost4time, "field 'carlistCost4time'");
    target.carlistCost4time = finder.castView(view, R.id.carlist_cost4time, "field 'carlistCost4time'");
    view = finder.findRequiredView(source, R.id.tv_time_unit, "field 'tvTimeUnit'");
    target.tvTimeUnit = finder.castView(view, R.id.tv_time_unit, "field 'tvTimeUnit'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.carlist_cost4km, "field 'carlistCost4km'");
    target.carlistCost4km = finder.castView(view, R.id.carlist_cost4km, "field 'carlistCost4km'");
    view = finder.findRequiredView(source, R.id.tv_km_unit, "field 'tvKmUnit'");
    target.tvKmUnit = finder.castView(view, R.id.tv_km_unit, "field 'tvKmUnit'");
    view = finder.findRequiredView(source, R.id.carlist_instance, "field 'carlistInstance'");
    target.carlistInstance = finder.castView(view, R.id.carlist_instance, "field 'carlistInstance'");
    view = finder.findRequiredView(source, R.id.iv_park_logo, "field 'ivParkLogo'");
    target.ivParkLogo = finder.castView(view, R.id.iv_park_logo, "field 'ivParkLogo'");
    // The description names both the field and the method 'up' because this one view supplies a
    // field and also receives the click handler.
    view = finder.findRequiredView(source, R.id.rl_main_vp_all, "field 'rlMainVpAll' and method 'up'");
    target.rlMainVpAll = finder.castView(view, R.id.rl_main_vp_all, "field 'rlMainVpAll'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the card
    // reaches up() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.up();
      }
    });
  }

  /**
   * Expects the same target that bind filled; only the fields are cleared, and the click listener
   * stays on the detached view.
   */
  @Override public void unbind(T target) {
    target.ivCarListCar = null;
    target.carListCarname = null;
    target.tvListCarLpn = null;
    target.tvEm = null;
    target.carlistCost4time = null;
    target.tvTimeUnit = null;
    target.tvAdd = null;
    target.carlistCost4km = null;
    target.tvKmUnit = null;
    target.carlistInstance = null;
    target.ivParkLogo = null;
    target.rlMainVpAll = null;
  }
}
