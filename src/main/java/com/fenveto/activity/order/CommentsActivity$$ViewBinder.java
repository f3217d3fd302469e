/*
 * Binds the comment screen's views into the activity's fields and wires its send button, then
 * clears those fields again on unbind. bind looks up each view by id in source, casts it to the
 * field's declared type and stores it on target; the send button also gets a click listener that
 * calls target.comment(). unbind nulls the same twenty fields so the activity no longer holds its
 * views.
 */
package com.fenveto.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class CommentsActivity$$ViewBinder<T extends com.fenveto.activity.order.CommentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails during bind
   * rather than leaving a null field; the description string is the text used in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is reused for every lookup; each pair finds the view and then casts it to the field
    // type, so an id bound to a widget of the wrong class fails here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_show_call, "field 'ivShowCall'");
    target.ivShowCall = finder.castView(view, R.id.iv_show_call, "field 'ivShowCall'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.iv_car_pic, "field 'ivCarPic'");
    target.ivCarPic = finder.castView(view, R.id.iv_car_pic, "field 'ivCarPic'");
    // lineVCenter is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.line_v_center, "field 'lineVCenter'");
    target.lineVCenter = view;
    view = finder.findRequiredView(source, R.id.tv_car_brand_power, "field 'tvCarBrandPower'");
    target.tvCarBrandPower = finder.castView(view, R.id.tv_car_brand_power, "field 'tvCarBrandPower'");
    view = finder.findRequiredView(source, R.id.tv_car_lpn, "field 'tvCarLpn'");
    target.tvCarLpn = finder.castView(view, R.id.tv_car_lpn, "field 'tvCarLpn'");
    view = finder.findRequiredView(source, R.id.tv_main_car_money1, "field 'tvMainCarMoney1'");
    target.tvMainCarMoney1 = finder.castView(view, R.id.tv_main_car_money1, "field 'tvMainCarMoney1'");
    view = finder.findRequiredView(source, R.id.tv_main_car_money_unit1, "field 'tvMainCarMoneyUnit1'");
    target.tvMainCarMoneyUnit1 = finder.castView(view, R.id.tv_main_car_money_unit1, "field 'tvMainCarMoneyUnit1'");
    view = finder.findRequiredView(source, R.id.tv_main_car_plus1, "field 'tvMainCarPlus1'");
    target.tvMainCarPlus1 = finder.castView(view, R.id.tv_main_car_plus1, "field 'tvMainCarPlus1'");
    view = finder.findRequiredView(source, R.id.tv_main_car_plus_unit1, "field 'tvMainCarPlusUnit1'");
    target.tvMainCarPlusUnit1 = finder.castView(view, R.id.tv_main_car_plus_unit1, "field 'tvMainCarPlusUnit1'");
    view = finder.findRequiredView(source, R.id.rl_order_car, "field 'rlOrderCar'");
    target.rlOrderCar = finder.castView(view, R.id.rl_order_car, "field 'rlOrderCar'");
    view = finder.findRequiredView(source, R.id.tv_tips_satisfaction, "field 'tvTipsSatisfaction'");
    target.tvTipsSatisfaction = finder.castView(view, R.id.tv_tips_satisfaction, "field 'tvTipsSatisfaction'");
    view = finder.findRequiredView(source, R.id.rating_comment_order, "field 'ratingCommentOrder'");
    target.ratingCommentOrder = finder.castView(view, R.id.rating_comment_order, "field 'ratingCommentOrder'");
    view = finder.findRequiredView(source, R.id.lable_group, "field 'lableGroup'");
    target.lableGroup = finder.castView(view, R.id.lable_group, "field 'lableGroup'");
    view = finder.findRequiredView(source, R.id.et_comments_content, "field 'etCommentsContent'");
    target.etCommentsContent = finder.castView(view, R.id.et_comments_content, "field 'etCommentsContent'");
    // The description names both the field and the comment method because this one view serves as
    // a field and as the click source.
    view = finder.findRequiredView(source, R.id.btn_send_comments, "field 'btnSendComments' and method 'comment'");
    target.btnSendComments = finder.castView(view, R.id.btn_send_comments, "field 'btnSendComments'");
    // DebouncingOnClickListener runs doClick instead of onClick, so taps that come too close
    // together do not call comment() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.comment();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_circular, "field 'progressCircular'");
    target.progressCircular = finder.castView(view, R.id.progress_circular, "field 'progressCircular'");
    view = finder.findRequiredView(source, R.id.layout_progress_content, "field 'layoutProgressContent'");
    target.layoutProgressContent = finder.castView(view, R.id.layout_progress_content, "field 'layoutProgressContent'");
  }

  /**
   * Only fields are reset; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivShare = null;
    target.ivShowCall = null;
    target.layoutTop = null;
    target.ivCarPic = null;
    target.lineVCenter = null;
    target.tvCarBrandPower = null;
    target.tvCarLpn = null;
    target.tvMainCarMoney1 = null;
    target.tvMainCarMoneyUnit1 = null;
    target.tvMainCarPlus1 = null;
    target.tvMainCarPlusUnit1 = null;
    target.rlOrderCar = null;
    target.tvTipsSatisfaction = null;
    target.ratingCommentOrder = null;
    target.lableGroup = null;
    target.etCommentsContent = null;
    target.btnSendComments = null;
    target.progressCircular = null;
    target.layoutProgressContent = null;
  }
}
