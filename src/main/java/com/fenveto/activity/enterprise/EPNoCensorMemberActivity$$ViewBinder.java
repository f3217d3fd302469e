/*
 * Connects the awaiting-approval screen to its activity. Both back controls call back(), the
 * approve and refuse entries call pass() and passNo(), and the list view is stored in lvNoCensor.
 * bind has to run after the layout is set because every lookup is required, and unbind nulls the
 * list.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * Binds the waiting list of EPNoCensorMemberActivity and wires its approve and refuse clicks.
 */
public class EPNoCensorMemberActivity$$ViewBinder<T extends com.fenveto.activity.enterprise.EPNoCensorMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_go_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_no_censor, "field 'lvNoCensor'");
    target.lvNoCensor = finder.castView(view, R.id.lv_no_censor, "field 'lvNoCensor'");
    // Approve goes through a debounced listener, so a quick double tap sends one review request
    // rather than two for the same chosen ids.
    view = finder.findRequiredView(source, R.id.tv_enterprise_pass, "method 'pass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pass();
      }
    });
    // Refuse is bound apart from approve, but both reach the same review call with a different
    // flag.
    view = finder.findRequiredView(source, R.id.tv_enterprise_pass_no, "method 'passNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passNo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvNoCensor = null;
  }
}
