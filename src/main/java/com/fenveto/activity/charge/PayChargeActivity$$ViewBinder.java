/*
 * Connects the payment screen's fields to the views in its inflated layout. bind looks up each
 * view by resource id, casts it to the field's type, stores it on the target, and wires the
 * pay-now view so a click calls toPay. unbind clears the same ten fields. bind must run after the
 * layout is set, because findRequiredView throws when an id is missing from the view tree.
 */
package com.fenveto.activity.charge;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * T is bounded by PayChargeActivity so one binder serves that class and its subclasses; the fields
 * it assigns directly must not be private.
 */
public class PayChargeActivity$$ViewBinder<T extends PayChargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.iv_choose_money, "field 'ivChooseMoney'");
    target.ivChooseMoney = finder.castView(view, R.id.iv_choose_money, "field 'ivChooseMoney'");
    view = finder.findRequiredView(source, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    target.tvPaymodeChooseOver = finder.castView(view, R.id.tv_paymode_choose_over, "field 'tvPaymodeChooseOver'");
    view = finder.findRequiredView(source, R.id.iv_money_right, "field 'ivMoneyRight'");
    target.ivMoneyRight = finder.castView(view, R.id.iv_money_right, "field 'ivMoneyRight'");
    view = finder.findRequiredView(source, R.id.rl_choose_paymode_balance, "field 'rlChoosePaymodeBalance'");
    target.rlChoosePaymodeBalance = finder.castView(view, R.id.rl_choose_paymode_balance, "field 'rlChoosePaymodeBalance'");
    // The description names both the field and the click method, so a failed lookup reports both.
    // The same view reference is reused for the listener below.
    view = finder.findRequiredView(source, R.id.tv_charge_pay_now, "field 'tvChargePayNow' and method 'toPay'");
    target.tvChargePayNow = finder.castView(view, R.id.tv_charge_pay_now, "field 'tvChargePayNow'");
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so a
    // double tap triggers toPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.toPay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_num, "field 'tvChargeNum'");
    target.tvChargeNum = finder.castView(view, R.id.tv_charge_num, "field 'tvChargeNum'");
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tvChargeMoney'");
    target.tvChargeMoney = finder.castView(view, R.id.tv_charge_money, "field 'tvChargeMoney'");
  }

  /**
   * Must null every field that bind assigns, so the activity does not hold views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.ivChooseMoney = null;
    target.tvPaymodeChooseOver = null;
    target.ivMoneyRight = null;
    target.rlChoosePaymodeBalance = null;
    target.tvChargePayNow = null;
    target.tvChargeNum = null;
    target.tvChargeMoney = null;
  }
}
