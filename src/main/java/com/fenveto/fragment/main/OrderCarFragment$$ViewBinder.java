/*
 * Connects the views of an OrderCarFragment layout to the fragment's fields and its click
 * handlers, and later clears those fields. bind finds each view by resource id in the source
 * through the Finder, casts it to the field's declared type and stores it on the target. For six
 * of the views it also attaches a DebouncingOnClickListener that calls the matching fragment
 * method. unbind sets to null every field that bind assigned, so it belongs after bind on the same
 * target, once the views are no longer used.
 */
package com.fenveto.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

/**
 * T is bounded by OrderCarFragment so bind can write the fragment's package-private fields
 * directly from this same package.
 */
public class OrderCarFragment$$ViewBinder<T extends com.fenveto.fragment.main.OrderCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup, so each castView must stay right after
    // the findRequiredView whose result it casts.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field so the error points at it.
    view = finder.findRequiredView(source, R.id.rating_comment_order, "field 'ratingCommentOrder'");
    // castView returns the view as the field's type, which is inferred from the assignment, and
    // fails with the same description if the types do not match.
    target.ratingCommentOrder = finder.castView(view, R.id.rating_comment_order, "field 'ratingCommentOrder'");
    // From here on, each pair follows the same find-then-cast pattern for one field.
    view = finder.findRequiredView(source, R.id.iv_main_car_licheng, "field 'ivMainCarLicheng'");
    target.ivMainCarLicheng = finder.castView(view, R.id.iv_main_car_licheng, "field 'ivMainCarLicheng'");
    view = finder.findRequiredView(source, R.id.tv_main_car_licheng, "field 'tvMainCarLicheng'");
    target.tvMainCarLicheng = finder.castView(view, R.id.tv_main_car_licheng, "field 'tvMainCarLicheng'");
    view = finder.findRequiredView(source, R.id.iv_main_car_juli, "field 'ivMainCarJuli'");
    target.ivMainCarJuli = finder.castView(view, R.id.iv_main_car_juli, "field 'ivMainCarJuli'");
    view = finder.findRequiredView(source, R.id.tv_main_car_juli, "field 'tvMainCarJuli'");
    target.tvMainCarJuli = finder.castView(view, R.id.tv_main_car_juli, "field 'tvMainCarJuli'");
    view = finder.findRequiredView(source, R.id.tv_main_car_juli_unit, "field 'tvMainCarJuliUnit'");
    target.tvMainCarJuliUnit = finder.castView(view, R.id.tv_main_car_juli_unit, "field 'tvMainCarJuliUnit'");
    view = finder.findRequiredView(source, R.id.iv_main_car_mooney, "field 'ivMainCarMooney'");
    target.ivMainCarMooney = finder.castView(view, R.id.iv_main_car_mooney, "field 'ivMainCarMooney'");
    view = finder.findRequiredView(source, R.id.tv_main_car_money, "field 'tvMainCarMoney'");
    target.tvMainCarMoney = finder.castView(view, R.id.tv_main_car_money, "field 'tvMainCarMoney'");
    view = finder.findRequiredView(source, R.id.tv_main_car_money_unit, "field 'tvMainCarMoneyUnit'");
    target.tvMainCarMoneyUnit = finder.castView(view, R.id.tv_main_car_money_unit, "field 'tvMainCarMoneyUnit'");
    view = finder.findRequiredView(source, R.id.tv_main_car_plus, "field 'tvMainCarPlus'");
    target.tvMainCarPlus = finder.castView(view, R.id.tv_main_car_plus, "field 'tvMainCarPlus'");
    view = finder.findRequiredView(source, R.id.tv_main_car_plus_unit, "field 'tvMainCarPlusUnit'");
    target.tvMainCarPlusUnit = finder.castView(view, R.id.tv_main_car_plus_unit, "field 'tvMainCarPlusUnit'");
    view = finder.findRequiredView(source, R.id.rl_car_detail_big, "field 'rlCarDetailBig'");
    target.rlCarDetailBig = finder.castView(view, R.id.rl_car_detail_big, "field 'rlCarDetailBig'");
    // The description names both the field and the method, because this one view supplies the
    // field value and triggers the click handler.
    view = finder.findRequiredView(source, R.id.tv_car_detail_order, "field 'tvCarDetailOrder' and method 'orderCar'");
    target.tvCarDetailOrder = finder.castView(view, R.id.tv_car_detail_order, "field 'tvCarDetailOrder'");
    // The debouncing listener ignores repeated clicks delivered before the main thread re-enables
    // it, so a fast double tap triggers orderCar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // This calls the fragment's no-argument orderCar, which forwards to orderCar(false) for
        // the regular booking path.
        target.orderCar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_detail_order_enterprise, "field 'tvCarDetailOrderEnterprise' and method 'orderCarEnterprise'");
    target.tvCarDetailOrderEnterprise = finder.castView(view, R.id.tv_car_detail_order_enterprise, "field 'tvCarDetailOrderEnterprise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The enterprise button leads to orderCar(true), so the listener receives isEnterP as
        // true.
        target.orderCarEnterprise();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_detail_order_cancel, "field 'tvCarDetailOrderCancel' and method 'showCancelorderCar'");
    target.tvCarDetailOrderCancel = finder.castView(view, R.id.tv_car_detail_order_cancel, "field 'tvCarDetailOrderCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The cancel button is routed to showCancelorderCar, which sends the user to login instead
        // when no login has succeeded.
        target.showCancelorderCar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_detail_return, "field 'tvCarDetailReturn' and method 'returnToPark'");
    target.tvCarDetailReturn = finder.castView(view, R.id.tv_car_detail_return, "field 'tvCarDetailReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The return button opens the return-to-park screen through returnToPark.
        target.returnToPark();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_detail_order, "field 'rlCarDetailOrder'");
    target.rlCarDetailOrder = finder.castView(view, R.id.rl_car_detail_order, "field 'rlCarDetailOrder'");
    view = finder.findRequiredView(source, R.id.tv_main_car_lpn_brand, "field 'tvMainCarLpnBrand'");
    target.tvMainCarLpnBrand = finder.castView(view, R.id.tv_main_car_lpn_brand, "field 'tvMainCarLpnBrand'");
    view = finder.findRequiredView(source, R.id.tv_car_star_level, "field 'tvCarStarLevel'");
    target.tvCarStarLevel = finder.castView(view, R.id.tv_car_star_level, "field 'tvCarStarLevel'");
    view = finder.findRequiredView(source, R.id.iv_main_car_plus, "field 'ivMainCarPlus'");
    target.ivMainCarPlus = finder.castView(view, R.id.iv_main_car_plus, "field 'ivMainCarPlus'");
    view = finder.findRequiredView(source, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    target.tvCostDetailTips = finder.castView(view, R.id.tv_cost_detail_tips, "field 'tvCostDetailTips'");
    view = finder.findRequiredView(source, R.id.tv_order_car_sets, "field 'tvOrderCarSets'");
    target.tvOrderCarSets = finder.castView(view, R.id.tv_order_car_sets, "field 'tvOrderCarSets'");
    view = finder.findRequiredView(source, R.id.tv_order_car_speed, "field 'tvOrderCarSpeed'");
    target.tvOrderCarSpeed = finder.castView(view, R.id.tv_order_car_speed, "field 'tvOrderCarSpeed'");
    view = finder.findRequiredView(source, R.id.iv_car_logo, "field 'ivCarLogo' and method 'checkComments'");
    target.ivCarLogo = finder.castView(view, R.id.iv_car_logo, "field 'ivCarLogo'");
    // The logo and the star row below each get their own listener instance, but both call the same
    // checkComments method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.checkComments();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_car_detail_star, "field 'llCarDetailStar' and method 'checkComments'");
    target.llCarDetailStar = finder.castView(view, R.id.ll_car_detail_star, "field 'llCarDetailStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.checkComments();
      }
    });
  }

  /**
   * Only the fields are cleared here, and the click listeners set in bind remain on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them, which makes it easy to check that
    // every bound field is also released.
    target.ratingCommentOrder = null;
    target.ivMainCarLicheng = null;
    target.tvMainCarLicheng = null;
    target.ivMainCarJuli = null;
    target.tvMainCarJuli = null;
    target.tvMainCarJuliUnit = null;
    target.ivMainCarMooney = null;
    target.tvMainCarMoney = null;
    target.tvMainCarMoneyUnit = null;
    target.tvMainCarPlus = null;
    target.tvMainCarPlusUnit = null;
    target.rlCarDetailBig = null;
    target.tvCarDetailOrder = null;
    target.tvCarDetailOrderEnterprise = null;
    target.tvCarDetailOrderCancel = null;
    target.tvCarDetailReturn = null;
    target.rlCarDetailOrder = null;
    target.tvMainCarLpnBrand = null;
    target.tvCarStarLevel = null;
    target.ivMainCarPlus = null;
    target.tvCostDetailTips = null;
    target.tvOrderCarSets = null;
    target.tvOrderCarSpeed = null;
    target.ivCarLogo = null;
    target.llCarDetailStar = null;
  }
}
