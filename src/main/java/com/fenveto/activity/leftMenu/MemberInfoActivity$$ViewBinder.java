/*
 * Connects the member-info screen's view fields to the views of its layout and sends its clickable
 * rows to the screen's handler methods. bind looks up each id through the finder, casts the view
 * to the field's type and stores it on the target. Five of the views also get a click listener
 * that calls one method on the target. unbind clears the same seventeen fields and pairs with
 * bind.
 */
package com.fenveto.activity.leftMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class MemberInfoActivity$$ViewBinder<T extends MemberInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity calls ButterKnife.bind(this), source is the activity itself.
   * findRequiredView throws an exception naming the quoted field and method when an id is absent.
   * In that case binding stops there, with earlier fields set and later ones still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both back controls, this image button and the text below, call back(), so either one returns
    // to the main screen.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap does not run back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.personinfo_pic, "field 'personinfoPic'");
    target.personinfoPic = finder.castView(view, R.id.personinfo_pic, "field 'personinfoPic'");
    view = finder.findRequiredView(source, R.id.login_name, "field 'loginName'");
    target.loginName = finder.castView(view, R.id.login_name, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.login_sex, "field 'loginSex'");
    target.loginSex = finder.castView(view, R.id.login_sex, "field 'loginSex'");
    // The sex row doubles as a hidden tap counter: its clicks go to test(), which toggles a test
    // state on the seventh tap in a non-release build.
    view = finder.findRequiredView(source, R.id.layout_sex_test, "field 'layoutSexTest' and method 'test'");
    target.layoutSexTest = finder.castView(view, R.id.layout_sex_test, "field 'layoutSexTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.test();
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = finder.castView(view, R.id.login_phone, "field 'loginPhone'");
    view = finder.findRequiredView(source, R.id.login_status_right, "field 'loginStatusRight'");
    target.loginStatusRight = finder.castView(view, R.id.login_status_right, "field 'loginStatusRight'");
    view = finder.findRequiredView(source, R.id.login_status, "field 'loginStatus'");
    target.loginStatus = finder.castView(view, R.id.login_status, "field 'loginStatus'");
    // Tapping the status row calls uodateInfo, which acts only when the review status shown allows
    // resubmission.
    view = finder.findRequiredView(source, R.id.rl_person_status, "field 'rlPersonStatus' and method 'uodateInfo'");
    target.rlPersonStatus = finder.castView(view, R.id.rl_person_status, "field 'rlPersonStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uodateInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.login_dld, "field 'loginDld'");
    target.loginDld = finder.castView(view, R.id.login_dld, "field 'loginDld'");
    view = finder.findRequiredView(source, R.id.rl_member_info_phone, "field 'rlMemberInfoPhone'");
    target.rlMemberInfoPhone = finder.castView(view, R.id.rl_member_info_phone, "field 'rlMemberInfoPhone'");
    view = finder.findRequiredView(source, R.id.ll_choose_photo, "field 'llChoosePhoto' and method 'choosePhoto'");
    target.llChoosePhoto = finder.castView(view, R.id.ll_choose_photo, "field 'llChoosePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    // The field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_member_info_all, "field 'rlMemberInfoAll'");
    target.rlMemberInfoAll = finder.castView(view, R.id.rl_member_info_all, "field 'rlMemberInfoAll'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.rlGoodsPayMoney = null;
    target.personinfoPic = null;
    target.loginName = null;
    target.loginSex = null;
    target.layoutSexTest = null;
    target.loginPhone = null;
    target.loginStatusRight = null;
    target.loginStatus = null;
    target.rlPersonStatus = null;
    target.loginDld = null;
    target.rlMemberInfoPhone = null;
    target.llChoosePhoto = null;
    target.view = null;
    target.rlMemberInfoAll = null;
  }
}
