/*
 * Copies views from the activity's layout into its fields and wires its back controls. bind looks
 * up each required view by id in source, casts it to the field's type and assigns it; the two back
 * controls, an image and a text view, both call target.back() through listeners that drop rapid
 * repeat taps. unbind clears every field set by bind.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class MyTimeTypeActivity$$ViewBinder<T extends MyTimeTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the error ButterKnife raises if this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.sv_help_q, "field 'svHelpQ'");
    target.svHelpQ = finder.castView(view, R.id.sv_help_q, "field 'svHelpQ'");
  }

  /**
   * Nulls exactly the five fields bind assigned, so the activity holds no view references
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.svHelpQ = null;
  }
}
