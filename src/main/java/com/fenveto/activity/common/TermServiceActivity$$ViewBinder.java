/*
 * Connects TermServiceActivity's three view fields to the inflated layout and makes the back
 * control call pass(). unbind clears those fields again.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class TermServiceActivity$$ViewBinder<T extends TermServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing btn_go_back fails binding. Its view is cast into a TextView field, and clicks
    // reach pass() through a debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'pass'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the click listener stays attached.
    target.btnGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
  }
}
