/*
 * Binds the password-change screen's views to a ChangPSWActivity: the back text, the title, the
 * finish button, a layout and three password inputs. bind resolves each required view by id and
 * stores it in the target's field. It also hooks debounced click listeners so the back text calls
 * back() and the finish button calls changPsw(). unbind nulls all seven fields. A missing id, or a
 * view of the wrong type, makes bind throw instead of leaving a field null.
 */
package com.fenveto.activity.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class ChangPSWActivity$$ViewBinder<T extends ChangPSWActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The activity declares the finish button as a TextView, and castView checks the found view
    // against that field type.
    view = finder.findRequiredView(source, R.id.findpsw_btn_finish, "field 'findpswBtnFinish' and method 'changPsw'");
    target.findpswBtnFinish = finder.castView(view, R.id.findpsw_btn_finish, "field 'findpswBtnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changPsw();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    // This is the first of three inputs: the old password, the new password, and the repeat that
    // changPsw compares against the new one.
    view = finder.findRequiredView(source, R.id.findpsw_old_psw, "field 'findpswOldPsw'");
    target.findpswOldPsw = finder.castView(view, R.id.findpsw_old_psw, "field 'findpswOldPsw'");
    view = finder.findRequiredView(source, R.id.findpsw_et_psw, "field 'findpswEtPsw'");
    target.findpswEtPsw = finder.castView(view, R.id.findpsw_et_psw, "field 'findpswEtPsw'");
    view = finder.findRequiredView(source, R.id.findpsw_et_psw2, "field 'findpswEtPsw2'");
    target.findpswEtPsw2 = finder.castView(view, R.id.findpsw_et_psw2, "field 'findpswEtPsw2'");
  }

  @Override public void unbind(T target) {
    target.tvGoBack = null;
    target.tvTitle = null;
    target.findpswBtnFinish = null;
    target.rlGoodsPayMoney = null;
    target.findpswOldPsw = null;
    target.findpswEtPsw = null;
    target.findpswEtPsw2 = null;
  }
}
