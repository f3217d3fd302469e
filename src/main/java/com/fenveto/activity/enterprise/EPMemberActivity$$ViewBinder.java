/*
 * Connects the member screen's views to its activity. Both back controls, the add entry and the
 * awaiting-approval entry send clicks to the activity's methods, and the list view is stored in
 * lvEpMember. bind has to run after the layout is set, and unbind clears the stored list
 * reference.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * Binds the member list of EPMemberActivity and wires its click handlers.
 */
public class EPMemberActivity$$ViewBinder<T extends com.fenveto.activity.enterprise.EPMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the text names the method
    // in that error. DebouncingOnClickListener drops a second click that arrives before the main
    // thread re-enables clicks, so a double tap calls back() once.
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
    view = finder.findRequiredView(source, R.id.tv_ep_member_add, "method 'addMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMember();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ep_no_censor, "method 'noCensorMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noCensorMember();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_ep_member, "field 'lvEpMember'");
    target.lvEpMember = finder.castView(view, R.id.lv_ep_member, "field 'lvEpMember'");
  }

  @Override public void unbind(T target) {
    target.lvEpMember = null;
  }
}
