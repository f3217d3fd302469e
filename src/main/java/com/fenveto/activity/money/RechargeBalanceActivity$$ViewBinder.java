/*
 * Binds the recharge screen's views into the fields of a RechargeBalanceActivity and wires their
 * click handlers. bind resolves each id in source through the ButterKnife Finder, casts the view
 * to the field's type and stores it on the target. For seven of the views it also attaches a click
 * listener that calls one of the activity's methods: back, showChoose, toRecharge or call. unbind
 * later clears every field it set, so bind has to run before any of those fields is read.
 */
package com.fenveto.activity.money;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * T is bounded by the activity type so that bind and unbind can write its fields directly, which
 * only works while those fields stay non-private and in this package.
 */
public class RechargeBalanceActivity$$ViewBinder<T extends com.fenveto.activity.money.RechargeBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the lookup of the view it belongs to.
    View view;
    // findRequiredView throws if the id is not found in source, and castView throws if the view is
    // the wrong type; the description string names the field and handler so that error message
    // says which binding failed.
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
    target.ivGoBack = (ImageView) finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured from bind's final parameter, so the listener keeps calling the
        // instance it was bound to.
        target.back();
      }
    });
    // The text label next to the back arrow triggers the same back() as the arrow does.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = (TextView) finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_back_money_over is a third way into back(), alongside the two header controls and
    // tv_torecharge_over further down.
    view = finder.findRequiredView(source, R.id.tv_back_money_over, "field 'tvBackMoneyOver' and method 'back'");
    target.tvBackMoneyOver = (TextView) finder.castView(view, R.id.tv_back_money_over, "field 'tvBackMoneyOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet'");
    target.layoutWallet = (RelativeLayout) finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'");
    view = finder.findRequiredView(source, R.id.iv_choose_money, "field 'ivChooseMoney'");
    target.ivChooseMoney = (ImageView) finder.castView(view, R.id.iv_choose_money, "field 'ivChooseMoney'");
    view = finder.findRequiredView(source, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    target.tvPaymodeChooseOver = (TextView) finder.castView(view, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    view = finder.findRequiredView(source, R.id.iv_money_right, "field 'ivMoneyRight'");
    target.ivMoneyRight = (ImageView) finder.castView(view, R.id.iv_money_right, "field 'ivMoneyRight'");
    // Tapping the pay-mode row opens the payment-method sheet through showChoose().
    view = finder.findRequiredView(source, R.id.rl_choose_paymode_balance, "field 'rlChoosePaymodeBalance' and method 'showChoose'");
    target.rlChoosePaymodeBalance = (RelativeLayout) finder.castView(view, R.id.rl_choose_paymode_balance, "field 'rlChoosePaymodeBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = (TextView) finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'etRechargeMoney'");
    target.etRechargeMoney = (EditText) finder.castView(view, R.id.et_recharge_money, "field 'etRechargeMoney'");
    view = finder.findRequiredView(source, R.id.iv_deposit_tip_1, "field 'ivDepositTip1'");
    target.ivDepositTip1 = (ImageView) finder.castView(view, R.id.iv_deposit_tip_1, "field 'ivDepositTip1'");
    view = finder.findRequiredView(source, R.id.tv_integral_get_1, "field 'tvIntegralGet1'");
    target.tvIntegralGet1 = (TextView) finder.castView(view, R.id.tv_integral_get_1, "field 'tvIntegralGet1'");
    // Attaching a click listener makes the view clickable, so tv_torecharge responds before any
    // text is typed until the activity's text watcher changes that.
    view = finder.findRequiredView(source, R.id.tv_torecharge, "field 'tvTorecharge' and method 'toRecharge'");
    target.tvTorecharge = (TextView) finder.castView(view, R.id.tv_torecharge, "field 'tvTorecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge_balance_all, "field 'rlRechargeBalanceAll'");
    target.rlRechargeBalanceAll = (RelativeLayout) finder.castView(view, R.id.rl_recharge_balance_all, "field 'rlRechargeBalanceAll'");
    view = finder.findRequiredView(source, R.id.iv_pay_tip, "field 'ivPayTip'");
    target.ivPayTip = (ImageView) finder.castView(view, R.id.iv_pay_tip, "field 'ivPayTip'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money_over, "field 'tvRechargeMoneyOver'");
    target.tvRechargeMoneyOver = (TextView) finder.castView(view, R.id.tv_recharge_money_over, "field 'tvRechargeMoneyOver'");
    view = finder.findRequiredView(source, R.id.rl_recharge_balance_over, "field 'rlRechargeBalanceOver'");
    target.rlRechargeBalanceOver = (RelativeLayout) finder.castView(view, R.id.rl_recharge_balance_over, "field 'rlRechargeBalanceOver'");
    view = finder.findRequiredView(source, R.id.pb_recharge, "field 'pbRecharge'");
    target.pbRecharge = (ProgressBar) finder.castView(view, R.id.pb_recharge, "field 'pbRecharge'");
    view = finder.findRequiredView(source, R.id.wb_recharge, "field 'wbRecharge'");
    target.wbRecharge = (WebView) finder.castView(view, R.id.wb_recharge, "field 'wbRecharge'");
    view = finder.findRequiredView(source, R.id.rl_activity_recharge_balance, "field 'rlActivityRechargeBalance'");
    target.rlActivityRechargeBalance = (RelativeLayout) finder.castView(view, R.id.rl_activity_recharge_balance, "field 'rlActivityRechargeBalance'");
    // The call icon's only action is target.call().
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall' and method 'call'");
    target.ivShowCall = (ImageView) finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    // The button on the finished-recharge panel also leaves through back(), the same as the header
    // controls.
    view = finder.findRequiredView(source, R.id.tv_torecharge_over, "field 'tvTorechargeOver' and method 'back'");
    target.tvTorechargeOver = (TextView) finder.castView(view, R.id.tv_torecharge_over, "field 'tvTorechargeOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears only the field references on target; the click listeners attached in bind stay set on
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.ivGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.tvBackMoneyOver = null;
    target.layoutWallet = null;
    target.ivChooseMoney = null;
    target.tvPaymodeChooseOver = null;
    target.ivMoneyRight = null;
    target.rlChoosePaymodeBalance = null;
    target.tvRechargeMoney = null;
    target.etRechargeMoney = null;
    target.ivDepositTip1 = null;
    target.tvIntegralGet1 = null;
    target.tvTorecharge = null;
    target.rlRechargeBalanceAll = null;
    target.ivPayTip = null;
    target.tvRechargeMoneyOver = null;
    target.rlRechargeBalanceOver = null;
    target.pbRecharge = null;
    target.wbRecharge = null;
    target.rlActivityRechargeBalance = null;
    target.ivShowCall = null;
    target.tvTorechargeOver = null;
  }
}
