/*
 * Connects the add-member screen to its activity. Both back controls call back(), the add button
 * calls add(), and the name and phone inputs are stored in etMemberName and etMemberPhone. The
 * fields have to be bound before add() reads them, and unbind nulls both.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * Binds the name and phone fields of EPMemberAddActivity and wires its clicks.
 */
public class EPMemberAddActivity$$ViewBinder<T extends com.fenveto.activity.enterprise.EPMemberAddActivity> implements ButterKnife.ViewBinder<T> {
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
    // castView casts the found view to the field's type and reports the field text if the layout's
    // view is of another type.
    view = finder.findRequiredView(source, R.id.et_member_name, "field 'etMemberName'");
    target.etMemberName = finder.castView(view, R.id.et_member_name, "field 'etMemberName'");
    view = finder.findRequiredView(source, R.id.et_member_phone, "field 'etMemberPhone'");
    target.etMemberPhone = finder.castView(view, R.id.et_member_phone, "field 'etMemberPhone'");
    // The debounced listener drops a second tap that arrives before clicks are re-enabled, so one
    // tap sends one add request.
    view = finder.findRequiredView(source, R.id.btn_member_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etMemberName = null;
    target.etMemberPhone = null;
  }
}
