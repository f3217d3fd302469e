/*
 * Wires the login screen's layout to its activity: bind() looks up each view by ID, stores most of
 * them in the activity's fields, and attaches click listeners that call the activity's handler
 * methods. unbind() clears the stored view fields again. The listeners stay attached to the views
 * themselves.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * The type parameter lets the binder serve LoginActivity or any subclass, since target is only
 * used through the package-visible fields and handler methods.
 */
public class LoginActivity$$ViewBinder<T extends com.fenveto.activity.common.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the ID is absent from the source layout, and the
    // quoted description names the field and method in that error, so a layout that drops any of
    // these IDs breaks the screen on open.
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'goback'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a fast double tap on the back icon calls goback() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // These views only fill fields and get no listener. Their clicks, if any, are handled
    // elsewhere.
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
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_btn, "field 'tvRegisterBtn' and method 'pageChange'");
    target.tvRegisterBtn = finder.castView(view, R.id.tv_register_btn, "field 'tvRegisterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageChange();
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_forget_btn, "field 'pwdForgetBtn' and method 'findPwd'");
    target.pwdForgetBtn = finder.castView(view, R.id.pwd_forget_btn, "field 'pwdForgetBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPwd();
      }
    });
    // The WeChat, QQ and Weibo rows are looked up only to attach listeners and get no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_login_wechat, "method 'wechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_qq, "method 'qqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_login_sina, "method 'sinaLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinaLogin();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the twelve fields that bind() assigned, so the activity no longer holds those
    // views after unbinding.
    target.ivGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.ivLoginPhone = null;
    target.loginPhonenumber = null;
    target.rlRegesterEpMsg = null;
    target.ivLoginPwd = null;
    target.loginPsd = null;
    target.rlLoginPwdLogin = null;
    target.loginBtn = null;
    target.tvRegisterBtn = null;
    target.pwdForgetBtn = null;
  }
}
