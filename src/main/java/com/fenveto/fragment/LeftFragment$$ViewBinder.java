/*
 * Connects a LeftFragment to the views of its inflated layout: bind looks up each view by its
 * resource id, stores it in the matching package-visible field of the fragment, and for seven rows
 * attaches a click listener that forwards to a fragment method. unbind later clears the same
 * eighteen fields. ButterKnife.bind and ButterKnife.unbind in LeftFragment drive the two calls,
 * when the view is created and when it is destroyed, so the fields are usable only between them.
 */
package com.fenveto.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenveto.R;

public class LeftFragment$$ViewBinder<T extends com.fenveto.fragment.LeftFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, here the fragment's root view, and target is final so
   * the anonymous listeners below can call back into it. Each view is fetched into the shared
   * local view and then cast to the field's type. A missing id or a view of the wrong type throws
   * at once, and the quoted description names the field, and method if any, in the error message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain all eighteen ids; binding stops with an
    // exception at the first absent one, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.iv_myhead_logo, "field 'ivMyheadLogo'");
    target.ivMyheadLogo = finder.castView(view, R.id.iv_myhead_logo, "field 'ivMyheadLogo'");
    view = finder.findRequiredView(source, R.id.tv_info_name, "field 'tvInfoName'");
    target.tvInfoName = finder.castView(view, R.id.tv_info_name, "field 'tvInfoName'");
    view = finder.findRequiredView(source, R.id.tv_my_menu_to, "field 'tvMyMenuTo'");
    target.tvMyMenuTo = finder.castView(view, R.id.tv_my_menu_to, "field 'tvMyMenuTo'");
    // For a clickable row the same view both fills the field and receives the listener, which is
    // why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_item_info, "field 'rlItemInfo' and method 'gotoPersonInfo'");
    target.rlItemInfo = finder.castView(view, R.id.rl_item_info, "field 'rlItemInfo'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs the fragment method once; doClick ignores the clicked
    // view and only calls the method.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoPersonInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_rl_left_charge, "field 'ivRlLeftCharge'");
    target.ivRlLeftCharge = finder.castView(view, R.id.iv_rl_left_charge, "field 'ivRlLeftCharge'");
    view = finder.findRequiredView(source, R.id.tv_rl_left_charge, "field 'tvRlLeftCharge'");
    target.tvRlLeftCharge = finder.castView(view, R.id.tv_rl_left_charge, "field 'tvRlLeftCharge'");
    view = finder.findRequiredView(source, R.id.rl_left_charge, "field 'rlLeftCharge' and method 'gotoCharge'");
    target.rlLeftCharge = finder.castView(view, R.id.rl_left_charge, "field 'rlLeftCharge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoCharge();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_my_wallet_logo, "field 'ivMyWalletLogo'");
    target.ivMyWalletLogo = finder.castView(view, R.id.iv_my_wallet_logo, "field 'ivMyWalletLogo'");
    view = finder.findRequiredView(source, R.id.rl_server_mycountmoney, "field 'rlServerMycountmoney' and method 'gotoWallet'");
    target.rlServerMycountmoney = finder.castView(view, R.id.rl_server_mycountmoney, "field 'rlServerMycountmoney'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoWallet();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_car_orderid_logo, "field 'ivCarOrderidLogo'");
    target.ivCarOrderidLogo = finder.castView(view, R.id.iv_car_orderid_logo, "field 'ivCarOrderidLogo'");
    view = finder.findRequiredView(source, R.id.rl_menu_charge, "field 'rlMenuCharge' and method 'chongdian'");
    target.rlMenuCharge = finder.castView(view, R.id.rl_menu_charge, "field 'rlMenuCharge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chongdian();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mine_settings_logo, "field 'ivMineSettingsLogo'");
    target.ivMineSettingsLogo = finder.castView(view, R.id.iv_mine_settings_logo, "field 'ivMineSettingsLogo'");
    view = finder.findRequiredView(source, R.id.item_mine_settings, "field 'itemMineSettings' and method 'settings'");
    target.itemMineSettings = finder.castView(view, R.id.item_mine_settings, "field 'itemMineSettings'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.settings();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_rl_left_main, "field 'ivRlLeftMain'");
    target.ivRlLeftMain = finder.castView(view, R.id.iv_rl_left_main, "field 'ivRlLeftMain'");
    view = finder.findRequiredView(source, R.id.tv_rl_left_main, "field 'tvRlLeftMain'");
    target.tvRlLeftMain = finder.castView(view, R.id.tv_rl_left_main, "field 'tvRlLeftMain'");
    // A tap on this row ends in gotoMain, which relies on LeftFragment's static listener; binding
    // does not look at that listener.
    view = finder.findRequiredView(source, R.id.rl_left_main, "field 'rlLeftMain' and method 'gotoMain'");
    target.rlLeftMain = finder.castView(view, R.id.rl_left_main, "field 'rlLeftMain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoMain();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_car_msg_logo, "field 'ivCarMsgLogo'");
    target.ivCarMsgLogo = finder.castView(view, R.id.iv_car_msg_logo, "field 'ivCarMsgLogo'");
    view = finder.findRequiredView(source, R.id.rl_menu_msg, "field 'rlMenuMsg' and method 'message'");
    target.rlMenuMsg = finder.castView(view, R.id.rl_menu_msg, "field 'rlMenuMsg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.message();
        }
      });
  }

  /**
   * Nulls every field that bind filled, so the fragment holds no reference to a destroyed view
   * hierarchy; the listeners set on the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivMyheadLogo = null;
    target.tvInfoName = null;
    target.tvMyMenuTo = null;
    target.rlItemInfo = null;
    target.ivRlLeftCharge = null;
    target.tvRlLeftCharge = null;
    target.rlLeftCharge = null;
    target.ivMyWalletLogo = null;
    target.rlServerMycountmoney = null;
    target.ivCarOrderidLogo = null;
    target.rlMenuCharge = null;
    target.ivMineSettingsLogo = null;
    target.itemMineSettings = null;
    target.ivRlLeftMain = null;
    target.tvRlLeftMain = null;
    target.rlLeftMain = null;
    target.ivCarMsgLogo = null;
    target.rlMenuMsg = null;
  }
}
