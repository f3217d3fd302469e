/*
 * Connects the coupon screen's ten views to the activity's fields and nulls those fields again in
 * unbind. The two back controls and the bind button get click listeners. Each lookup fails with
 * the quoted field name if the id is missing from source or the view has the wrong type, so the
 * layout must contain all ten ids.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class EnterpriceCouponActivity$$ViewBinder<T extends EnterpriceCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // The arrow and the text label both call back, so either one leaves the screen.
      view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
      target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
      target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'");
      target.layoutCoupons = finder.castView(view, R.id.layout_coupons, "field 'layoutCoupons'");
      // The bind button's listener calls bindCoupn, which reads the number typed into etCouponId.
      // That field is bound just below, and a click can only arrive after bind has finished, so
      // the field is set by then.
      view = finder.findRequiredView(source, R.id.btn_registered_coupon, "field 'btnRegisteredCoupon' and method 'bindCoupn'");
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
      // The list and the no-coupons layout rlCouponNo are bound as separate views; the activity
      // shows one and hides the other depending on whether there are coupons.
      view = finder.findRequiredView(source, R.id.lv_coupons, "field 'lvCoupons'");
      target.lvCoupons = finder.castView(view, R.id.lv_coupons, "field 'lvCoupons'");
      view = finder.findRequiredView(source, R.id.iv_coupon_tips, "field 'ivCouponTips'");
      target.ivCouponTips = finder.castView(view, R.id.iv_coupon_tips, "field 'ivCouponTips'");
      view = finder.findRequiredView(source, R.id.rl_coupon_no, "field 'rlCouponNo'");
      target.rlCouponNo = finder.castView(view, R.id.rl_coupon_no, "field 'rlCouponNo'");
    }

  /**
   * Clears exactly the ten fields set in bind, mirroring its order.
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
