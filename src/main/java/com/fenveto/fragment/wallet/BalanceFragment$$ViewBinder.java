/*
 * Binds BalanceFragment's two text views from the inflated layout and makes the recharge text
 * clickable, sending debounced clicks to addMoney(). unbind clears both fields.
 */
package com.fenveto.fragment.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class BalanceFragment$$ViewBinder<T extends com.fenveto.fragment.wallet.BalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This view is both a field and the click target, so the failure description names both.
    View view = finder.findRequiredView(source, R.id.tv_recharge_money_balance, "field 'tvRechargeMoneyBalance' and method 'addMoney'");
    target.tvRechargeMoneyBalance = finder.castView(view, R.id.tv_recharge_money_balance, "field 'tvRechargeMoneyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_banlance_nums, "field 'tvBanlanceNums'");
    target.tvBanlanceNums = finder.castView(view, R.id.tv_banlance_nums, "field 'tvBanlanceNums'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the detached view.
   */
  @Override public void unbind(T target) {
    target.tvRechargeMoneyBalance = null;
    target.tvBanlanceNums = null;
  }
}
