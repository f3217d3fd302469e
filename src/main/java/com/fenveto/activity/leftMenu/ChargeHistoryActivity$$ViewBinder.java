/*
 * Looks up each view that the ChargeHistoryActivity layout must contain, casts it into the
 * matching activity field, and wires both back controls to the activity's back(). unbind later
 * clears the same nine fields. bind looks the ids up in source, so it only works once the layout
 * is in place. The activity calls ButterKnife.bind(this) right after setContentView. The quoted
 * description strings name the field and method, and they are used in the error that
 * findRequiredView raises when an id is missing.
 */
package com.fenveto.activity.leftMenu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;
import com.fenveto.view.swiptlistview.SwipeListView;

public class ChargeHistoryActivity$$ViewBinder<T extends com.fenveto.activity.leftMenu.ChargeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'back'");
    target.ivGoBack = finder.castView(view, R.id.iv_go_back, "field 'ivGoBack'");
    // DebouncingOnClickListener drops clicks that arrive before the pending one has been handled,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    // The arrow icon and the text label get separate listeners that call the same back(), so
    // tapping either one leaves the screen the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_goods, "field 'tvTitleGoods'");
    target.tvTitleGoods = finder.castView(view, R.id.tv_title_goods, "field 'tvTitleGoods'");
    view = finder.findRequiredView(source, R.id.layout_charge_order_list, "field 'layoutChargeOrderList'");
    target.layoutChargeOrderList = finder.castView(view, R.id.layout_charge_order_list, "field 'layoutChargeOrderList'");
    view = finder.findRequiredView(source, R.id.lv_charge_list, "field 'lvChargeList'");
    target.lvChargeList = finder.castView(view, R.id.lv_charge_list, "field 'lvChargeList'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.rl_main_no_net, "field 'rlMainNoNet'");
    target.rlMainNoNet = finder.castView(view, R.id.rl_main_no_net, "field 'rlMainNoNet'");
    view = finder.findRequiredView(source, R.id.iv_no_net, "field 'ivNoNet'");
    target.ivNoNet = finder.castView(view, R.id.iv_no_net, "field 'ivNoNet'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
  }

  /**
   * Sets every field that bind assigned to null, so the activity stops holding these views. The
   * click listeners are still attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivGoBack = null;
    target.tvGoBack = null;
    target.tvTitleGoods = null;
    target.layoutChargeOrderList = null;
    target.lvChargeList = null;
    target.swipeContainer = null;
    target.rlMainNoNet = null;
    target.ivNoNet = null;
    target.tvNo = null;
  }
}
