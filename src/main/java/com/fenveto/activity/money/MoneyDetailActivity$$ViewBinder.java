/*
 * Looks up each view the money-detail screen needs in the source, casts it and stores it in the
 * matching field of the target activity. Three of those views also get click listeners: both back
 * controls call back(), and the top bar calls showTip(). unbind sets the same twelve fields back
 * to null, so the activity no longer holds the views once it is released.
 */
package com.fenveto.activity.money;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;
import com.fenveto.view.swiptlistview.SwipeListView;

public class MoneyDetailActivity$$ViewBinder<T extends MoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order, and each is required. The description string is the text
   * ButterKnife puts into its error when the id is not found in the source, so a layout missing
   * any of these ids fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // dispatched, so a fast double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    // Text back control shares the same handler as the icon, so either one leaves the screen the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet'");
    target.layoutWallet = finder.castView(view, R.id.layout_wallet, "field 'layoutWallet'");
    view = finder.findRequiredView(source, R.id.lv_money_list, "field 'lvMoneyList'");
    target.lvMoneyList = finder.castView(view, R.id.lv_money_list, "field 'lvMoneyList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.rl_money_detail_top, "field 'rlMoneyDetailTop' and method 'showTip'");
    target.rlMoneyDetailTop = finder.castView(view, R.id.rl_money_detail_top, "field 'rlMoneyDetailTop'");
    // Tapping the top bar opens the filter tip view through showTip().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTip();
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // Field is declared as a plain View, so it is assigned without the cast used for the other
    // fields.
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_money_detail_all, "field 'rlMoneyDetailAll'");
    target.rlMoneyDetailAll = finder.castView(view, R.id.rl_money_detail_all, "field 'rlMoneyDetailAll'");
    view = finder.findRequiredView(source, R.id.iv_no_net, "field 'ivNoNet'");
    target.ivNoNet = finder.castView(view, R.id.iv_no_net, "field 'ivNoNet'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.rl_main_no_net, "field 'rlMainNoNet'");
    target.rlMainNoNet = finder.castView(view, R.id.rl_main_no_net, "field 'rlMainNoNet'");
  }

  /**
   * Clears every field set in bind, after which the target must not touch these views.
   */
  @Override public void unbind(T target) {
    target.ivGoBack = null;
    target.tvGoBack = null;
    target.tvTitle = null;
    target.layoutWallet = null;
    target.lvMoneyList = null;
    target.swipeContainer = null;
    target.rlMoneyDetailTop = null;
    target.view = null;
    target.rlMoneyDetailAll = null;
    target.ivNoNet = null;
    target.tvNo = null;
    target.rlMainNoNet = null;
  }
}
