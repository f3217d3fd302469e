/*
 * Binds GuideActivity's layout views to its fields and wires the skip and launch texts to onSkip
 * and onClick through debouncing click listeners; unbind clears every bound field.
 */
package com.fenveto.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class GuideActivity$$ViewBinder<T extends com.fenveto.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // these ids must stay in activity_guide.
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
    target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onSkip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap cannot trigger onSkip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_launch, "field 'tvLaunch' and method 'onClick'");
    target.tvLaunch = finder.castView(view, R.id.tv_launch, "field 'tvLaunch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    view = finder.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    // Assigned without castView because the field is declared as a plain View.
    target.viewRedPoint = view;
  }

  @Override
  public void unbind(T target) {
    target.vpGuide = null;
    target.tvSkip = null;
    target.tvLaunch = null;
    target.llPointGroup = null;
    target.viewRedPoint = null;
  }
}
