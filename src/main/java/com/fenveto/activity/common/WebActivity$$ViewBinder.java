/*
 * Attaches six views of the web screen to WebActivity fields by resource id. It gives both the
 * back image and the back text their own debouncing listener, each calling the activity's back
 * method. Every lookup uses findRequiredView, so all ids must be in the layout before bind runs.
 * unbind nulls the same six fields.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class WebActivity$$ViewBinder<T extends com.fenveto.activity.common.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup message names both the field and the method, since this view fills btnGoBack and
    // also gets the back listener.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // The listener goes on the view just found, the back image, before the variable is reused
    // below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    // The view variable is reused here, so this second listener is set on the back text view, not
    // on the image.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.pb_recharge, "field 'pbRecharge'");
    target.pbRecharge = finder.castView(view, R.id.pb_recharge, "field 'pbRecharge'");
    view = finder.findRequiredView(source, R.id.wb_recharge, "field 'wbRecharge'");
    target.wbRecharge = finder.castView(view, R.id.wb_recharge, "field 'wbRecharge'");
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.pbRecharge = null;
    target.wbRecharge = null;
  }
}
