/*
 * Connects the member edit screen to its activity. Both back controls call back(), the save button
 * calls save(), and the name and phone labels and the two rank radio buttons are stored in fields.
 * The activity's onCreate writes into those fields right after binding, so bind has to come first,
 * and unbind nulls all four.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * Binds the member's name, phone and rank choices of EPMemberEditActivity and wires its clicks.
 */
public class EPMemberEditActivity$$ViewBinder<T extends com.fenveto.activity.enterprise.EPMemberEditActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_member_phone, "field 'tvMemberPhone'");
    target.tvMemberPhone = finder.castView(view, R.id.tv_member_phone, "field 'tvMemberPhone'");
    // The two rank buttons are kept as separate fields. save() reads only rbRankManager's checked
    // state, and an unchecked manager button counts as the inside rank.
    view = finder.findRequiredView(source, R.id.rb_rank_manager, "field 'rbRankManager'");
    target.rbRankManager = finder.castView(view, R.id.rb_rank_manager, "field 'rbRankManager'");
    view = finder.findRequiredView(source, R.id.rb_rank_inside, "field 'rbRankInside'");
    target.rbRankInside = finder.castView(view, R.id.rb_rank_inside, "field 'rbRankInside'");
    // findRequiredView throws with this text when the save button's id is not in the layout,
    // before any listener is set.
    view = finder.findRequiredView(source, R.id.btn_member_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.rbRankManager = null;
    target.rbRankInside = null;
  }
}
