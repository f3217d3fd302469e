/*
 * Attaches CouponFragment's six view fields to views in its layout: the register button, the
 * coupon-number input, the binding panel, the coupon list, a tips image and the layout shown when
 * there are no coupons. The register button also gets a debounced click listener that calls
 * bindCoupn(). unbind nulls all six fields, so the fragment keeps no reference to the destroyed
 * view hierarchy.
 */
package com.fenveto.fragment.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class CouponFragment$$ViewBinder<T extends com.fenveto.fragment.wallet.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One lookup serves both the field and the click method, so a missing id reports both names.
    View view = finder.findRequiredView(source, R.id.btn_registered_coupon, "field 'btnRegisteredCoupon' and method 'bindCoupn'");
    target.btnRegisteredCoupon = finder.castView(view, R.id.btn_registered_coupon, "field 'btnRegisteredCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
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
   * refreshListViews checks lvCoupons and rlCouponNo for null, so a coupon response that arrives
   * after this has run does not touch any views.
   */
  @Override public void unbind(T target) {
    target.btnRegisteredCoupon = null;
    target.etCouponId = null;
    target.layoutBindingCoupons = null;
    target.lvCoupons = null;
    target.ivCouponTips = null;
    target.rlCouponNo = null;
  }
}
