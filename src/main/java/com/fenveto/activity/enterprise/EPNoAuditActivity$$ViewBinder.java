/*
 * Connects EPNoAuditActivity's view fields and click handlers to its inflated layout. bind looks
 * up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it on target. For clickable views it also attaches a DebouncingOnClickListener that calls
 * the matching target method. unbind clears the same thirteen fields. bind must run after the
 * layout is in place, since every lookup is required.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class EPNoAuditActivity$$ViewBinder<T extends com.fenveto.activity.enterprise.EPNoAuditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string, which names the field and any
   * method, if the id is absent from source, so a layout missing any of these ids stops binding at
   * that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_go_back and tv_go_back both route to back(), so the icon and the text act as one back
    // control.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so rapid repeated taps on a view lead to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_choose_all, "field 'tvGoChooseAll' and method 'chooseAll'");
    target.tvGoChooseAll = finder.castView(view, R.id.tv_go_choose_all, "field 'tvGoChooseAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ep_no_audit, "field 'tvEpNoAudit' and method 'jumpHistory'");
    target.tvEpNoAudit = finder.castView(view, R.id.tv_ep_no_audit, "field 'tvEpNoAudit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'");
    target.layoutCoupons = finder.castView(view, R.id.layout_coupons, "field 'layoutCoupons'");
    // view_line_long1 and view_btn are stored as plain View, so they need no cast.
    view = finder.findRequiredView(source, R.id.view_line_long1, "field 'viewLineLong1'");
    target.viewLineLong1 = view;
    view = finder.findRequiredView(source, R.id.lv_no_audit, "field 'lvNoAudit'");
    target.lvNoAudit = finder.castView(view, R.id.lv_no_audit, "field 'lvNoAudit'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    target.viewBtn = view;
    // The two bottom buttons call pass() and passNo(), which submit the chosen orders with
    // different flags.
    view = finder.findRequiredView(source, R.id.tv_enterprise_pass, "field 'tvEnterprisePass' and method 'pass'");
    target.tvEnterprisePass = finder.castView(view, R.id.tv_enterprise_pass, "field 'tvEnterprisePass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enterprise_pass_no, "field 'tvEnterprisePassNo' and method 'passNo'");
    target.tvEnterprisePassNo = finder.castView(view, R.id.tv_enterprise_pass_no, "field 'tvEnterprisePassNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passNo();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_edit, "field 'llOrderEdit'");
    target.llOrderEdit = finder.castView(view, R.id.ll_order_edit, "field 'llOrderEdit'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the target's view references, while the listeners already attached
    // still hold target for as long as their views live.
    target.btnGoBack = null;
    target.tvGoBack = null;
    target.tvGoChooseAll = null;
    target.tvTitle = null;
    target.tvEpNoAudit = null;
    target.layoutCoupons = null;
    target.viewLineLong1 = null;
    target.lvNoAudit = null;
    target.swipeContainer = null;
    target.viewBtn = null;
    target.tvEnterprisePass = null;
    target.tvEnterprisePassNo = null;
    target.llOrderEdit = null;
  }
}
