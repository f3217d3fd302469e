/*
 * Connects the about screen's views to an AboutActivity's fields and wires their click handlers.
 * bind looks up each view by id in the given source and casts it into the matching target field.
 * For the two back controls and the icon, it attaches debouncing listeners that call back() or
 * aboutVersion(). unbind clears the same seven fields so the activity stops holding the views.
 * bind has to run after the layout is set, because every lookup here is a required one.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing. The description
    // string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls back() once.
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
    view = finder.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'aboutVersion'");
    target.ivBtn = finder.castView(view, R.id.iv_btn, "field 'ivBtn'");
    // Every tap on the icon goes to aboutVersion(), which counts taps toward its fifth-tap
    // message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutVersion();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_appname, "field 'tvAppname'");
    target.tvAppname = finder.castView(view, R.id.tv_appname, "field 'tvAppname'");
    view = finder.findRequiredView(source, R.id.tv_versioncode, "field 'tvVersioncode'");
    target.tvVersioncode = finder.castView(view, R.id.tv_versioncode, "field 'tvVersioncode'");
  }

  /**
   * Only the fields are cleared here; the listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.ivBtn = null;
    target.tvAppname = null;
    target.tvVersioncode = null;
  }
}
