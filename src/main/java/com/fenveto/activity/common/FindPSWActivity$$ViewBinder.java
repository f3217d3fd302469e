/*
 * Connects each view field of FindPSWActivity to its layout view and sends clicks on five of those
 * views to the activity's handler methods. bind looks up each id in source through the finder,
 * casts it into the matching field of target, and for clickable ids attaches a listener that calls
 * the handler. unbind sets every field that bind filled back to null, so the fields are only
 * usable between the two calls.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class FindPSWActivity$$ViewBinder<T extends com.fenveto.activity.common.FindPSWActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source; the quoted text names the field, and
   * the handler where there is one, so the failure says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_go_back_too, "field 'tvGoBackToo'");
    target.tvGoBackToo = finder.castView(view, R.id.tv_go_back_too, "field 'tvGoBackToo'");
    // The same view that was just stored in rlBack receives the listener, because the local
    // variable is reused for each id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'back'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_go_next drives findPwd, which handles both the phone step and the code step depending on
    // the activity's step value.
    view = finder.findRequiredView(source, R.id.tv_go_next, "field 'tvGoNext' and method 'findPwd'");
    target.tvGoNext = finder.castView(view, R.id.tv_go_next, "field 'tvGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.findPwd();
      }
    });
    // tv_go_save submits the new password through findOver.
    view = finder.findRequiredView(source, R.id.tv_go_save, "field 'tvGoSave' and method 'findOver'");
    target.tvGoSave = finder.castView(view, R.id.tv_go_save, "field 'tvGoSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.findOver();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.findpsw_phone, "field 'findpswPhone'");
    target.findpswPhone = finder.castView(view, R.id.findpsw_phone, "field 'findpswPhone'");
    // The resend button calls getCode, which reuses the phone number accepted earlier.
    view = finder.findRequiredView(source, R.id.findpsw_btn_getcode, "field 'findpswBtnGetcode' and method 'getCode'");
    target.findpswBtnGetcode = finder.castView(view, R.id.findpsw_btn_getcode, "field 'findpswBtnGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.findpsw_et_confirmcode, "field 'findpswEtConfirmcode'");
    target.findpswEtConfirmcode = finder.castView(view, R.id.findpsw_et_confirmcode, "field 'findpswEtConfirmcode'");
    view = finder.findRequiredView(source, R.id.rl_get_code, "field 'rlGetCode'");
    target.rlGetCode = finder.castView(view, R.id.rl_get_code, "field 'rlGetCode'");
    view = finder.findRequiredView(source, R.id.findpsw_et_psw, "field 'findpswEtPsw'");
    target.findpswEtPsw = finder.castView(view, R.id.findpsw_et_psw, "field 'findpswEtPsw'");
    view = finder.findRequiredView(source, R.id.findpsw_et_psw2, "field 'findpswEtPsw2'");
    target.findpswEtPsw2 = finder.castView(view, R.id.findpsw_et_psw2, "field 'findpswEtPsw2'");
    view = finder.findRequiredView(source, R.id.ll_all_edit_pwd, "field 'llAllEditPwd'");
    target.llAllEditPwd = finder.castView(view, R.id.ll_all_edit_pwd, "field 'llAllEditPwd'");
    // tv_login_again is shown only on the final success layout and leads to loginAgain.
    view = finder.findRequiredView(source, R.id.tv_login_again, "field 'tvLoginAgain' and method 'loginAgain'");
    target.tvLoginAgain = finder.castView(view, R.id.tv_login_again, "field 'tvLoginAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.loginAgain();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_ok, "field 'rlChangeOk'");
    target.rlChangeOk = finder.castView(view, R.id.rl_change_ok, "field 'rlChangeOk'");
  }

  /**
   * Only the field references are cleared; the click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvGoBackToo = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvGoNext = null;
    target.tvGoSave = null;
    target.rlGoodsPayMoney = null;
    target.findpswPhone = null;
    target.findpswBtnGetcode = null;
    target.findpswEtConfirmcode = null;
    target.rlGetCode = null;
    target.findpswEtPsw = null;
    target.findpswEtPsw2 = null;
    target.llAllEditPwd = null;
    target.tvLoginAgain = null;
    target.rlChangeOk = null;
  }
}
