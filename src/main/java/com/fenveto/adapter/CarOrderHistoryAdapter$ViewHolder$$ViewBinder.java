/*
 * Fills the nine view fields of CarOrderHistoryAdapter.ViewHolder from an inflated order row, and
 * clears them again. bind finds each view by resource id in source, casts it to the field's type
 * and assigns it on target, while unbind sets all nine fields to null. It is reached through
 * ButterKnife.bind in the holder's constructor, so every id used here has to be present in the
 * car_order_list_item layout.
 */
package com.fenveto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenveto.R;

public class CarOrderHistoryAdapter$ViewHolder$$ViewBinder<T extends CarOrderHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: an absent id fails the bind, and the quoted text names the field in
   * the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'ivCarLogo'");
    target.ivCarLogo = finder.castView(view, R.id.iv_car_logo, "field 'ivCarLogo'");
    view = finder.findRequiredView(source, R.id.tv_dis_model, "field 'tvDisModel'");
    target.tvDisModel = finder.castView(view, R.id.tv_dis_model, "field 'tvDisModel'");
    view = finder.findRequiredView(source, R.id.tv_dis_lpn, "field 'tvDisLpn'");
    target.tvDisLpn = finder.castView(view, R.id.tv_dis_lpn, "field 'tvDisLpn'");
    view = finder.findRequiredView(source, R.id.tv_car_order_time, "field 'tvCarOrderTime'");
    target.tvCarOrderTime = finder.castView(view, R.id.tv_car_order_time, "field 'tvCarOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_car_start_position, "field 'tvCarStartPosition'");
    target.tvCarStartPosition = finder.castView(view, R.id.tv_car_start_position, "field 'tvCarStartPosition'");
    view = finder.findRequiredView(source, R.id.tv_car_end_position, "field 'tvCarEndPosition'");
    target.tvCarEndPosition = finder.castView(view, R.id.tv_car_end_position, "field 'tvCarEndPosition'");
    view = finder.findRequiredView(source, R.id.tv_car_cost, "field 'tvCarCost'");
    target.tvCarCost = finder.castView(view, R.id.tv_car_cost, "field 'tvCarCost'");
    view = finder.findRequiredView(source, R.id.tv_car_order_status, "field 'tvCarOrderStatus'");
    target.tvCarOrderStatus = finder.castView(view, R.id.tv_car_order_status, "field 'tvCarOrderStatus'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
  }

  /**
   * Only the holder's references are cleared, and the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivCarLogo = null;
    target.tvDisModel = null;
    target.tvDisLpn = null;
    target.tvCarOrderTime = null;
    target.tvCarStartPosition = null;
    target.tvCarEndPosition = null;
    target.tvCarCost = null;
    target.tvCarOrderStatus = null;
    target.rlMain = null;
  }
}
