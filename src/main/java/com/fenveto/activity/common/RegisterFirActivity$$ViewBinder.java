/*
 * Wires the registration screen's layout into RegisterFirActivity. bind looks up each required
 * view by id, casts it to the type of the matching activity field and stores it there. For six of
 * those views it also installs a click listener that forwards to an activity method. unbind clears
 * the same fields, so the activity no longer holds the views, but it leaves the listeners on them.
 * bind must run after the layout is set, because every lookup is required.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly;
 * ButterKnife finds this class by the activity's class name plus the $$ViewBinder suffix.
 */
public class RegisterFirActivity$$ViewBinder<T extends com.fenveto.activity.common.RegisterFirActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views. target is final because each anonymous
   * listener below captures it to call back into the activity.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast, stored and given its listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method that needed it so the error points at this binding.
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'goback'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap runs goback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // btn_go_back gets its own listener but calls the same goback as the icon, so both back
    // controls behave the same.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'goback'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.iv_login_phone, "field 'ivLoginPhone'");
    target.ivLoginPhone = finder.castView(view, R.id.iv_login_phone, "field 'ivLoginPhone'");
    view = finder.findRequiredView(source, R.id.login_phonenumber, "field 'loginPhonenumber'");
    target.loginPhonenumber = finder.castView(view, R.id.login_phonenumber, "field 'loginPhonenumber'");
    view = finder.findRequiredView(source, R.id.rl_regester_ep_msg, "field 'rlRegesterEpMsg'");
    target.rlRegesterEpMsg = finder.castView(view, R.id.rl_regester_ep_msg, "field 'rlRegesterEpMsg'");
    view = finder.findRequiredView(source, R.id.iv_login_pwd, "field 'ivLoginPwd'");
    target.ivLoginPwd = finder.castView(view, R.id.iv_login_pwd, "field 'ivLoginPwd'");
    view = finder.findRequiredView(source, R.id.login_psd, "field 'loginPsd'");
    target.loginPsd = finder.castView(view, R.id.login_psd, "field 'loginPsd'");
    view = finder.findRequiredView(source, R.id.rl_login_pwd_login, "field 'rlLoginPwdLogin'");
    target.rlLoginPwdLogin = finder.castView(view, R.id.rl_login_pwd_login, "field 'rlLoginPwdLogin'");
    view = finder.findRequiredView(source, R.id.iv_login_code, "field 'ivLoginCode'");
    target.ivLoginCode = finder.castView(view, R.id.iv_login_code, "field 'ivLoginCode'");
    // Forwards to getCode, which requests a code and starts the resend countdown; debouncing keeps
    // a double tap from sending two requests.
    view = finder.findRequiredView(source, R.id.bt_register_confirmcode, "field 'btRegisterConfirmcode' and method 'getCode'");
    target.btRegisterConfirmcode = finder.castView(view, R.id.bt_register_confirmcode, "field 'btRegisterConfirmcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_confrimcode, "field 'etRegisterConfrimcode'");
    target.etRegisterConfrimcode = finder.castView(view, R.id.et_register_confrimcode, "field 'etRegisterConfrimcode'");
    view = finder.findRequiredView(source, R.id.rl_login_phone_pwd_yanzhengma, "field 'rlLoginPhonePwdYanzhengma'");
    target.rlLoginPhonePwdYanzhengma = finder.castView(view, R.id.rl_login_phone_pwd_yanzhengma, "field 'rlLoginPhonePwdYanzhengma'");
    view = finder.findRequiredView(source, R.id.cb_login_txt, "field 'cbLoginTxt'");
    target.cbLoginTxt = finder.castView(view, R.id.cb_login_txt, "field 'cbLoginTxt'");
    view = finder.findRequiredView(source, R.id.tv_register_tip, "field 'tvRegisterTip'");
    target.tvRegisterTip = finder.castView(view, R.id.tv_register_tip, "field 'tvRegisterTip'");
    view = finder.findRequiredView(source, R.id.tv_member_agree, "field 'tvMemberAgree' and method 'lookTxt'");
    target.tvMemberAgree = finder.castView(view, R.id.tv_member_agree, "field 'tvMemberAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookTxt();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_txt, "field 'rlLoginTxt'");
    target.rlLoginTxt = finder.castView(view, R.id.rl_login_txt, "field 'rlLoginTxt'");
    // Forwards to register; whether a touch reaches this listener also depends on clickChange in
    // the activity toggling the button's clickable state.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'register'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // divider_center is stored without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.divider_center, "field 'dividerCenter'");
    target.dividerCenter = view;
    view = finder.findRequiredView(source, R.id.tv_member_tips, "field 'tvMemberTips'");
    target.tvMemberTips = finder.castView(view, R.id.tv_member_tips, "field 'tvMemberTips'");
    view = finder.findRequiredView(source, R.id.rl_login_register, "field 'rlLoginRegister' and method 'pageChange'");
    target.rlLoginRegister = finder.castView(view, R.id.rl_login_register, "field 'rlLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageChange();
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here. A field added to bind needs a matching line here,
   * or the activity keeps its view after unbind.
   */
  @Override
  public void unbind(T target) {
    target.ivGoBack = null;
    target.btnGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.ivLoginPhone = null;
    target.loginPhonenumber = null;
    target.rlRegesterEpMsg = null;
    target.ivLoginPwd = null;
    target.loginPsd = null;
    target.rlLoginPwdLogin = null;
    target.ivLoginCode = null;
    target.btRegisterConfirmcode = null;
    target.etRegisterConfrimcode = null;
    target.rlLoginPhonePwdYanzhengma = null;
    target.cbLoginTxt = null;
    target.tvRegisterTip = null;
    target.tvMemberAgree = null;
    target.rlLoginTxt = null;
    target.loginBtn = null;
    target.dividerCenter = null;
    target.tvMemberTips = null;
    target.rlLoginRegister = null;
  }
}
