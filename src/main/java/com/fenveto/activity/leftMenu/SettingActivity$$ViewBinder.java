/*
 * Wires the views of SettingActivity's layout to its fields and routes taps to its handler
 * methods. bind looks up each id in source, casts the view to the field's declared type and stores
 * it on the target. For tappable views it also attaches a debouncing listener that calls the
 * matching method on the target. unbind clears the same fields so the activity no longer holds the
 * views. Every lookup is required, so binding must happen after the layout is set; SettingActivity
 * calls ButterKnife.bind right after setContentView.
 */
package com.fenveto.activity.leftMenu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * T is bounded to SettingActivity so the binder can write its package-private fields and call its
 * package-private handlers directly. The names inside the description strings match those fields.
 */
public class SettingActivity$$ViewBinder<T extends com.fenveto.activity.leftMenu.SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a findRequiredView then castView pair. findRequiredView fails with an exception
   * naming the description string when the id is absent from source. castView fails with that
   * description when the view is not of the field's type. The single local view is reused, so each
   * listener block must stay right after its own lookup; moving it below the next lookup would
   * attach it to the wrong view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The go-back image and the go-back text both call back, so either one leaves the screen.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // DebouncingOnClickListener drops a further click that arrives before its re-enable has run on
    // the main thread, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // rlGoodsPayMoney and the labels and arrows near it are bound for field access only and get no
    // listener.
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_clear_phone_msg, "field 'tvClearPhoneMsg'");
    target.tvClearPhoneMsg = finder.castView(view, R.id.tv_clear_phone_msg, "field 'tvClearPhoneMsg'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow_1, "field 'ivRightArrow1'");
    target.ivRightArrow1 = finder.castView(view, R.id.iv_right_arrow_1, "field 'ivRightArrow1'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    // The clear-cache row opens the clear confirmation sheet through clear.
    view = finder.findRequiredView(source, R.id.rl_clear_settings, "field 'rlClearSettings' and method 'clear'");
    target.rlClearSettings = finder.castView(view, R.id.rl_clear_settings, "field 'rlClearSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clear();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_car_help, "field 'tvOrderCarHelp' and method 'help'");
    target.tvOrderCarHelp = finder.castView(view, R.id.tv_order_car_help, "field 'tvOrderCarHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_arrow_2, "field 'ivRightArrow2'");
    target.ivRightArrow2 = finder.castView(view, R.id.iv_right_arrow_2, "field 'ivRightArrow2'");
    view = finder.findRequiredView(source, R.id.tv_out_safe, "field 'tvOutSafe' and method 'out'");
    target.tvOutSafe = finder.castView(view, R.id.tv_out_safe, "field 'tvOutSafe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.out();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setttings_all, "field 'rlSetttingsAll'");
    target.rlSetttingsAll = finder.castView(view, R.id.rl_setttings_all, "field 'rlSetttingsAll'");
    // Cancel in the clear sheet goes to cancel; its confirm button, tv_clear_ok, is bound further
    // down and goes to clearOK.
    view = finder.findRequiredView(source, R.id.tv_clear_cancel, "field 'tvClearCancel' and method 'cancel'");
    target.tvClearCancel = finder.castView(view, R.id.tv_clear_cancel, "field 'tvClearCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear_ok_tips, "field 'tvClearOkTips'");
    target.tvClearOkTips = finder.castView(view, R.id.tv_clear_ok_tips, "field 'tvClearOkTips'");
    view = finder.findRequiredView(source, R.id.rl_setttings_hide, "field 'rlSetttingsHide'");
    target.rlSetttingsHide = finder.castView(view, R.id.rl_setttings_hide, "field 'rlSetttingsHide'");
    view = finder.findRequiredView(source, R.id.tv_integral_choose, "field 'tvIntegralChoose'");
    target.tvIntegralChoose = finder.castView(view, R.id.tv_integral_choose, "field 'tvIntegralChoose'");
    // The on image calls noUserInter and the off image calls userInter. In SettingActivity each of
    // these hides the tapped image and shows the other one.
    view = finder.findRequiredView(source, R.id.my_switch_button_on, "field 'mySwitchButtonOn' and method 'noUserInter'");
    target.mySwitchButtonOn = finder.castView(view, R.id.my_switch_button_on, "field 'mySwitchButtonOn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.noUserInter();
      }
    });
    view = finder.findRequiredView(source, R.id.my_switch_button_off, "field 'mySwitchButtonOff' and method 'userInter'");
    target.mySwitchButtonOff = finder.castView(view, R.id.my_switch_button_off, "field 'mySwitchButtonOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.userInter();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setttings_out, "field 'rlSetttingsOut'");
    target.rlSetttingsOut = finder.castView(view, R.id.rl_setttings_out, "field 'rlSetttingsOut'");
    view = finder.findRequiredView(source, R.id.rl_activity_setting, "field 'rlActivitySetting'");
    target.rlActivitySetting = finder.castView(view, R.id.rl_activity_setting, "field 'rlActivitySetting'");
    // tv_out_ok confirms sign-out through outOK. tv_out_cancel and v_clickable, bound at the end,
    // both dismiss the sign-out sheet.
    view = finder.findRequiredView(source, R.id.tv_out_ok, "field 'tvOutOk' and method 'outOK'");
    target.tvOutOk = finder.castView(view, R.id.tv_out_ok, "field 'tvOutOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.outOK();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_ok_tips, "field 'tvOutOkTips'");
    target.tvOutOkTips = finder.castView(view, R.id.tv_out_ok_tips, "field 'tvOutOkTips'");
    // viewSafe, v1, v2 and vClickable are declared as plain View, so the found view is stored
    // without castView.
    view = finder.findRequiredView(source, R.id.view_safe, "field 'viewSafe'");
    target.viewSafe = view;
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'about'");
    target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.tv_clear_ok, "field 'tvClearOk' and method 'clearOK'");
    target.tvClearOk = finder.castView(view, R.id.tv_clear_ok, "field 'tvClearOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clearOK();
      }
    });
    // tv_pwd is a label only; the rl_change_pwd row bound next carries the tap to changePwd.
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'");
    target.tvPwd = finder.castView(view, R.id.tv_pwd, "field 'tvPwd'");
    view = finder.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'changePwd'");
    target.rlChangePwd = finder.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.changePwd();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_arrow_4, "field 'ivRightArrow4'");
    target.ivRightArrow4 = finder.castView(view, R.id.iv_right_arrow_4, "field 'ivRightArrow4'");
    view = finder.findRequiredView(source, R.id.rt_ClearCache, "field 'rtClearCache'");
    target.rtClearCache = finder.castView(view, R.id.rt_ClearCache, "field 'rtClearCache'");
    view = finder.findRequiredView(source, R.id.rt_SignOut, "field 'rtSignOut'");
    target.rtSignOut = finder.castView(view, R.id.rt_SignOut, "field 'rtSignOut'");
    // v_clickable gets a listener calling onClick, which hides the sign-out sheet.
    view = finder.findRequiredView(source, R.id.v_clickable, "field 'vClickable' and method 'onClick'");
    target.vClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_cancel, "field 'tvOutCancel' and method 'cancelOut'");
    target.tvOutCancel = finder.castView(view, R.id.tv_out_cancel, "field 'tvOutCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cancelOut();
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order. Only fields are cleared;
   * the views keep the click listeners that bind attached, and each listener still refers to
   * target. A field added to bind has to be added here too, or the activity keeps a reference to
   * that view.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.tvClearPhoneMsg = null;
    target.ivRightArrow1 = null;
    target.tvCacheSize = null;
    target.rlClearSettings = null;
    target.tvOrderCarHelp = null;
    target.ivRightArrow2 = null;
    target.tvOutSafe = null;
    target.rlSetttingsAll = null;
    target.tvClearCancel = null;
    target.tvClearOkTips = null;
    target.rlSetttingsHide = null;
    target.tvIntegralChoose = null;
    target.mySwitchButtonOn = null;
    target.mySwitchButtonOff = null;
    target.rlSetttingsOut = null;
    target.rlActivitySetting = null;
    target.tvOutOk = null;
    target.tvOutOkTips = null;
    target.viewSafe = null;
    target.tvAboutUs = null;
    target.v1 = null;
    target.v2 = null;
    target.tvClearOk = null;
    target.tvPwd = null;
    target.rlChangePwd = null;
    target.ivRightArrow4 = null;
    target.rtClearCache = null;
    target.rtSignOut = null;
    target.vClickable = null;
    target.tvOutCancel = null;
  }
}
