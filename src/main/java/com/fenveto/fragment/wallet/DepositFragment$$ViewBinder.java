/*
 * Binds DepositFragment's deposit amount view and two action views. The deposit action gets a
 * debounced click listener that calls addMoney(), and the back action gets one that calls
 * backMoney(). unbind clears all three fields.
 */
package com.fenveto.fragment.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class DepositFragment$$ViewBinder<T extends com.fenveto.fragment.wallet.DepositFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.tv_deposit_nums, "field 'tvDepositNums'");
    target.tvDepositNums = finder.castView(view, R.id.tv_deposit_nums, "field 'tvDepositNums'");
    // The description names both the field and the addMoney method because this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.tv_recharge_money_deposit, "field 'tvRechargeMoneyDeposit' and method 'addMoney'");
    target.tvRechargeMoneyDeposit = finder.castView(view, R.id.tv_recharge_money_deposit, "field 'tvRechargeMoneyDeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addMoney();
      }
    });
    // Same pattern for tv_recharge_money_back, which is wired to backMoney().
    view = finder.findRequiredView(source, R.id.tv_recharge_money_back, "field 'tvRechargeMoneyBack' and method 'backMoney'");
    target.tvRechargeMoneyBack = finder.castView(view, R.id.tv_recharge_money_back, "field 'tvRechargeMoneyBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backMoney();
      }
    });
  }

  /**
   * Only the fields are cleared; both click listeners stay on the detached views.
   */
  @Override public void unbind(T target) {
    target.tvDepositNums = null;
    target.tvRechargeMoneyDeposit = null;
    target.tvRechargeMoneyBack = null;
  }
}
