/*
 * Wires CouponActivity's widget fields to views found by id in the given source, routes clicks to
 * its methods, and clears those fields on unbind. bind looks up each required view with the finder
 * and casts it into the matching field. For the two back controls and the coupon button it also
 * installs debouncing click listeners that call back() or bindCoupn() on the target. unbind nulls
 * the same ten fields, so it pairs with a bind on the same target.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and each listener is set right after its
   * field's cast so it attaches to that same view. The description string names the field and
   * method so that ButterKnife's error says which binding failed if the id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on the back arrow calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    // The arrow and the text beside it both lead to the same back() handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'");
    target.layoutCoupons = finder.castView(view, R.id.layout_coupons, "field 'layoutCoupons'");
    // This button is the only bound control that starts the coupon-binding flow, through
    // bindCoupn().
    view = finder.findRequiredView(source, R.id.btn_registered_coupon, "field 'btnRegisteredCoupon' and method 'bindCoupn'");
    target.btnRegisteredCoupon = finder.castView(view, R.id.btn_registered_coupon, "field 'btnRegisteredCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bindCoupn();
      }
    });
    view = finder.findRequiredView(source, R.id.et_coupon_id, "field 'etCouponId'");
    target.etCouponId = finder.castView(view, R.id.et_coupon_id, "field 'etCouponId'");
    view = finder.findRequiredView(source, R.id.layout_binding_coupons, "field 'layoutBindingCoupons'");
    target.layoutBindingCoupons = finder.castView(view, R.id.layout_binding_coupons, "field 'layoutBindingCoupons'");
    view = finder.findRequiredView(source, R.id.lv_coupons, "field 'lvCoupons'");
    target.lvCoupons = finder.castView(view, R.id.lv_coupons, "field 'lvCoupons'");
    view = finder.findRequiredView(source, R.id.iv_coupon_tips, "field 'ivCouponTips'");
    target.ivCouponTips = finder.castView(view, R.id.iv_coupon_tips, "field 'ivCouponTips'");
    view = finder.findRequiredView(source, R.id.rl_coupon_no, "field 'rlCouponNo'");
    target.rlCouponNo = finder.castView(view, R.id.rl_coupon_no, "field 'rlCouponNo'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listeners are not
   * removed and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.layoutCoupons = null;
    target.btnRegisteredCoupon = null;
    target.etCouponId = null;
    target.layoutBindingCoupons = null;
    target.lvCoupons = null;
    target.ivCouponTips = null;
    target.rlCouponNo = null;
  }
}
