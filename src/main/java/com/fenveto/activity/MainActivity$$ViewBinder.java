/*
 * Connects MainActivity's view fields and click methods to its inflated layout. bind looks up each
 * required view by id, casts it into the matching field and, for four of the views, attaches a
 * debounced click listener that calls a method on the target. unbind clears all thirteen fields
 * again. The ids, field names and methods here must stay in step with the @Bind and @OnClick
 * annotations in MainActivity.
 */
package com.fenveto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * The type bound T lets bind assign MainActivity's package-private fields and call its
 * package-private click methods.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs once per ButterKnife.bind(activity) call; source is what the finder searches for each id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView replaces it.
    View view;
    // findRequiredView fails with an error built from this description when the id is absent, so a
    // layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'personInfo'");
    target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
    // The debouncing listener drops a rapid second click, so personInfo is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_charge_main, "field 'tvChargeMain'");
    target.tvChargeMain = finder.castView(view, R.id.tv_charge_main, "field 'tvChargeMain'");
    view = finder.findRequiredView(source, R.id.iv_main_change, "field 'ivMainChange' and method 'changepage'");
    target.ivMainChange = finder.castView(view, R.id.iv_main_change, "field 'ivMainChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changepage();
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal' and method 'callPhone'");
    target.ibtnTobarCal = finder.castView(view, R.id.ibtn_tobar_cal, "field 'ibtnTobarCal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // Both call buttons route to the same callPhone method, so either one opens the same call
    // view.
    view = finder.findRequiredView(source, R.id.ibtn_tobar_cal2, "field 'ibtnTobarCal2' and method 'callPhone'");
    target.ibtnTobarCal2 = finder.castView(view, R.id.ibtn_tobar_cal2, "field 'ibtnTobarCal2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    // The remaining layouts are bound as fields only; they get no listener.
    view = finder.findRequiredView(source, R.id.rl_main_home, "field 'rlMainHome'");
    target.rlMainHome = finder.castView(view, R.id.rl_main_home, "field 'rlMainHome'");
    view = finder.findRequiredView(source, R.id.rl_main_map, "field 'rlMainMap'");
    target.rlMainMap = finder.castView(view, R.id.rl_main_map, "field 'rlMainMap'");
    view = finder.findRequiredView(source, R.id.rl_order_contorl_car_detail, "field 'rlOrderContorlCarDetail'");
    target.rlOrderContorlCarDetail = finder.castView(view, R.id.rl_order_contorl_car_detail, "field 'rlOrderContorlCarDetail'");
    view = finder.findRequiredView(source, R.id.rl_main_car_list, "field 'rlMainCarList'");
    target.rlMainCarList = finder.castView(view, R.id.rl_main_car_list, "field 'rlMainCarList'");
    view = finder.findRequiredView(source, R.id.rl_main_list_detail, "field 'rlMainListDetail'");
    target.rlMainListDetail = finder.castView(view, R.id.rl_main_list_detail, "field 'rlMainListDetail'");
    view = finder.findRequiredView(source, R.id.rl_main_dialog, "field 'rlMainDialog'");
    target.rlMainDialog = finder.castView(view, R.id.rl_main_dialog, "field 'rlMainDialog'");
    view = finder.findRequiredView(source, R.id.rl_main_all_back, "field 'rlMainAllBack'");
    target.rlMainAllBack = finder.castView(view, R.id.rl_main_all_back, "field 'rlMainAllBack'");
    view = finder.findRequiredView(source, R.id.rl_main_all, "field 'rlMainAll'");
    target.rlMainAll = finder.castView(view, R.id.rl_main_all, "field 'rlMainAll'");
  }

  @Override
  public void unbind(T target) {
    target.btnGoBack = null;
    target.tvChargeMain = null;
    target.ivMainChange = null;
    target.ibtnTobarCal = null;
    target.ibtnTobarCal2 = null;
    target.rlMainHome = null;
    target.rlMainMap = null;
    target.rlOrderContorlCarDetail = null;
    target.rlMainCarList = null;
    target.rlMainListDetail = null;
    target.rlMainDialog = null;
    target.rlMainAllBack = null;
    target.rlMainAll = null;
  }
}
