/*
 * Connects RegisterPhoneActivity's view fields and click handlers to the inflated layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. It also attaches a debounced click listener for the four clickable ids. unbind
 * later clears the same fourteen fields. Every lookup is required, so bind must run after the
 * layout has been set.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class RegisterPhoneActivity$$ViewBinder<T extends RegisterPhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each setOnClickListener must stay right
   * after the find for its own id; moving it below the next lookup would attach the handler to the
   * wrong widget. The quoted descriptions only appear in the error ButterKnife raises when a
   * required id is absent or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debouncing matters here: in the code step a quick double tap would call back() twice, first
    // resetting to phone entry and then, with isCode now false, finishing the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The text label shares the back() handler with the arrow icon, so tapping either one behaves
    // the same.
    view = finder.findRequiredView(source, R.id.tv_go_back_too, "field 'tvGoBackToo' and method 'back'");
    target.tvGoBackToo = finder.castView(view, R.id.tv_go_back_too, "field 'tvGoBackToo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'next'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    // next() drives every step of the flow (phone entry, code entry, bound), so debouncing keeps
    // one tap from submitting a step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.et_bond_phone, "field 'etBondPhone'");
    target.etBondPhone = finder.castView(view, R.id.et_bond_phone, "field 'etBondPhone'");
    view = finder.findRequiredView(source, R.id.ll_get_code_phone, "field 'llGetCodePhone'");
    target.llGetCodePhone = finder.castView(view, R.id.ll_get_code_phone, "field 'llGetCodePhone'");
    view = finder.findRequiredView(source, R.id.findpsw_btn_getcode, "field 'findpswBtnGetcode' and method 'getCode'");
    target.findpswBtnGetcode = finder.castView(view, R.id.findpsw_btn_getcode, "field 'findpswBtnGetcode'");
    // Each click requests a new code and restarts the countdown, so a second tap arriving at once
    // is dropped rather than sending another request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_confirmcode_bond, "field 'etConfirmcodeBond'");
    target.etConfirmcodeBond = finder.castView(view, R.id.et_confirmcode_bond, "field 'etConfirmcodeBond'");
    view = finder.findRequiredView(source, R.id.rl_get_code, "field 'rlGetCode'");
    target.rlGetCode = finder.castView(view, R.id.rl_get_code, "field 'rlGetCode'");
    view = finder.findRequiredView(source, R.id.tv_bond_type, "field 'tvBondType'");
    target.tvBondType = finder.castView(view, R.id.tv_bond_type, "field 'tvBondType'");
    view = finder.findRequiredView(source, R.id.rl_bond_ok, "field 'rlBondOk'");
    target.rlBondOk = finder.castView(view, R.id.rl_bond_ok, "field 'rlBondOk'");
    view = finder.findRequiredView(source, R.id.tv_bond_phone_hide, "field 'tvBondPhoneHide'");
    target.tvBondPhoneHide = finder.castView(view, R.id.tv_bond_phone_hide, "field 'tvBondPhoneHide'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views, and
   * their anonymous classes still capture the target.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvGoBackToo = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvGoNext = null;
    target.rlGoodsPayMoney = null;
    target.etBondPhone = null;
    target.llGetCodePhone = null;
    target.findpswBtnGetcode = null;
    target.etConfirmcodeBond = null;
    target.rlGetCode = null;
    target.tvBondType = null;
    target.rlBondOk = null;
    target.tvBondPhoneHide = null;
  }
}
