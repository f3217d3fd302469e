/*
 * Looks up each view in the recharge-deposit layout by id, stores it in the matching field of a
 * RechargeDepositiActivity and attaches click listeners that call the activity's back, showChoose,
 * toRecharge and call methods. The bind method must run after the activity's content view is set,
 * because every lookup is a required one. The unbind method clears the stored fields again but
 * leaves the listeners on the views.
 */
package com.fenveto.activity.money;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * Implements ButterKnife.ViewBinder for the activity type or any subclass of it, so the same
 * wiring applies to subclasses that keep these fields.
 */
public class RechargeDepositiActivity$$ViewBinder<T extends com.fenveto.activity.money.RechargeDepositiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its lookup so it
    // lands on the view just found.
    View view;
    // findRequiredView fails with an error if the id is absent from the source, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
    // castView returns the found view as the field's declared type, an ImageView here.
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // The text beside the back icon leads to the same back method, so either one returns the user.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // The title only needs a field and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This done-panel text also calls back, which returns to the wallet screen like the header
    // buttons.
    view = finder.findRequiredView(source, R.id.tv_back_money_over, "field 'tvBackMoneyOver' and method 'back'");
    target.tvBackMoneyOver = finder.castView(view, R.id.tv_back_money_over, "field 'tvBackMoneyOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet'");
    target.layoutWallet = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'");
    view = finder.findRequiredView(source, R.id.iv_choose_money, "field 'ivChooseMoney'");
    target.ivChooseMoney = finder.castView(view, R.id.iv_choose_money, "field 'ivChooseMoney'");
    view = finder.findRequiredView(source, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    target.tvPaymodeChooseOver = finder.castView(view, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    view = finder.findRequiredView(source, R.id.iv_money_right, "field 'ivMoneyRight'");
    target.ivMoneyRight = finder.castView(view, R.id.iv_money_right, "field 'ivMoneyRight'");
    // Tapping the pay-mode row opens the pay-mode chooser sheet through showChoose.
    view = finder.findRequiredView(source, R.id.rl_choose_paymode_deposit, "field 'rlChoosePaymodeDeposit' and method 'showChoose'");
    target.rlChoosePaymodeDeposit = finder.castView(view, R.id.rl_choose_paymode_deposit, "field 'rlChoosePaymodeDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.showChoose();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_money_choose, "field 'tvRechargeMoneyChoose'");
    target.tvRechargeMoneyChoose = finder.castView(view, R.id.tv_recharge_money_choose, "field 'tvRechargeMoneyChoose'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money_num, "field 'tvRechargeMoneyNum'");
    target.tvRechargeMoneyNum = finder.castView(view, R.id.tv_recharge_money_num, "field 'tvRechargeMoneyNum'");
    // The recharge button starts the payment request through toRecharge.
    view = finder.findRequiredView(source, R.id.tv_torecharge, "field 'tvTorecharge' and method 'toRecharge'");
    target.tvTorecharge = finder.castView(view, R.id.tv_torecharge, "field 'tvTorecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.toRecharge();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_recharge_deposit_all, "field 'rlRechargeDepositAll'");
    target.rlRechargeDepositAll = finder.castView(view, R.id.rl_recharge_deposit_all, "field 'rlRechargeDepositAll'");
    view = finder.findRequiredView(source, R.id.iv_pay_tip, "field 'ivPayTip'");
    target.ivPayTip = finder.castView(view, R.id.iv_pay_tip, "field 'ivPayTip'");
    view = finder.findRequiredView(source, R.id.tv_recharge_money_over, "field 'tvRechargeMoneyOver'");
    target.tvRechargeMoneyOver = finder.castView(view, R.id.tv_recharge_money_over, "field 'tvRechargeMoneyOver'");
    view = finder.findRequiredView(source, R.id.rl_recharge_deposit_over, "field 'rlRechargeDepositOver'");
    target.rlRechargeDepositOver = finder.castView(view, R.id.rl_recharge_deposit_over, "field 'rlRechargeDepositOver'");
    // The progress bar and web view are bound only as fields; no listener uses them here.
    view = finder.findRequiredView(source, R.id.pb_recharge, "field 'pbRecharge'");
    target.pbRecharge = finder.castView(view, R.id.pb_recharge, "field 'pbRecharge'");
    view = finder.findRequiredView(source, R.id.wb_recharge, "field 'wbRecharge'");
    target.wbRecharge = finder.castView(view, R.id.wb_recharge, "field 'wbRecharge'");
    view = finder.findRequiredView(source, R.id.rl_activity_recharge_deposit, "field 'rlActivityRechargeDeposit'");
    target.rlActivityRechargeDeposit = finder.castView(view, R.id.rl_activity_recharge_deposit, "field 'rlActivityRechargeDeposit'");
    // This view and the call icon below get listeners but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_torecharge_over, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // Tapping the call icon calls the activity's call method, which dials the fixed service
    // number.
    view = finder.findRequiredView(source, R.id.iv_show_call, "method 'call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.call();
      }
    });
  }

  /**
   * Setting the fields to null drops the activity's references to its views; the views keep their
   * click listeners.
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
    target.rlChoosePaymodeDeposit = null;
    target.tvRechargeMoneyChoose = null;
    target.tvRechargeMoneyNum = null;
    target.tvTorecharge = null;
    target.rlRechargeDepositAll = null;
    target.ivPayTip = null;
    target.tvRechargeMoneyOver = null;
    target.rlRechargeDepositOver = null;
    target.pbRecharge = null;
    target.wbRecharge = null;
    target.rlActivityRechargeDeposit = null;
  }
}
