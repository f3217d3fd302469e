/*
 * Connects a ParkDetailFragment to four views of its layout: bind finds each required id in source
 * and casts it into the fragment's field, throwing with the quoted field name if one is absent or
 * of the wrong type, and unbind sets the same four fields back to null. No click listeners are
 * attached.
 */
package com.fenveto.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

public class ParkDetailFragment$$ViewBinder<T extends com.fenveto.fragment.ParkDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_car_detail_top, "field 'rlCarDetailTop'");
    target.rlCarDetailTop = finder.castView(view, R.id.rl_car_detail_top, "field 'rlCarDetailTop'");
    view = finder.findRequiredView(source, R.id.park_list_carname, "field 'parkListCarname'");
    target.parkListCarname = finder.castView(view, R.id.park_list_carname, "field 'parkListCarname'");
    view = finder.findRequiredView(source, R.id.tv_park_tips, "field 'tvParkTips'");
    target.tvParkTips = finder.castView(view, R.id.tv_park_tips, "field 'tvParkTips'");
    view = finder.findRequiredView(source, R.id.tv_park_instance, "field 'tvParkInstance'");
    target.tvParkInstance = finder.castView(view, R.id.tv_park_instance, "field 'tvParkInstance'");
  }

  @Override public void unbind(T target) {
    target.rlCarDetailTop = null;
    target.parkListCarname = null;
    target.tvParkTips = null;
    target.tvParkInstance = null;
  }
}
