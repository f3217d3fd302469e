/*
 * Fills the eight view fields of CarCommentsAdapter.ViewHolder from an inflated comment row, and
 * clears them again. bind looks up each view by its resource id in source, casts it to the field's
 * type and stores it on target. unbind sets every one of those fields back to null.
 * ButterKnife.bind in the holder's constructor drives bind, so each id here must exist in the
 * item_car_comments layout that the adapter inflates.
 */
package com.fenveto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.view.CarCommentsLableViewGroup;

public class CarCommentsAdapter$ViewHolder$$ViewBinder<T extends CarCommentsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is treated as required, so a missing id makes the lookup fail, and the quoted
   * description names the field in that error. castView gives the found view the target field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_car_comments, "field 'ivCarComments'");
    target.ivCarComments = finder.castView(view, R.id.iv_car_comments, "field 'ivCarComments'");
    view = finder.findRequiredView(source, R.id.tv_comments_name, "field 'tvCommentsName'");
    target.tvCommentsName = finder.castView(view, R.id.tv_comments_name, "field 'tvCommentsName'");
    view = finder.findRequiredView(source, R.id.tv_comments_time, "field 'tvCommentsTime'");
    target.tvCommentsTime = finder.castView(view, R.id.tv_comments_time, "field 'tvCommentsTime'");
    view = finder.findRequiredView(source, R.id.rating_comment_car, "field 'ratingCommentCar'");
    target.ratingCommentCar = finder.castView(view, R.id.rating_comment_car, "field 'ratingCommentCar'");
    view = finder.findRequiredView(source, R.id.tv_comments_detail, "field 'tvCommentsDetail'");
    target.tvCommentsDetail = finder.castView(view, R.id.tv_comments_detail, "field 'tvCommentsDetail'");
    view = finder.findRequiredView(source, R.id.car_lable_group, "field 'carLableGroup'");
    target.carLableGroup = finder.castView(view, R.id.car_lable_group, "field 'carLableGroup'");
    view = finder.findRequiredView(source, R.id.rl_car_comments, "field 'rlCarComments'");
    target.rlCarComments = finder.castView(view, R.id.rl_car_comments, "field 'rlCarComments'");
    view = finder.findRequiredView(source, R.id.tv_star_num, "field 'tvStarNum'");
    target.tvStarNum = finder.castView(view, R.id.tv_star_num, "field 'tvStarNum'");
  }

  /**
   * Only the holder's references are dropped, which lets the row views be released while the
   * holder object itself lives on.
   */
  @Override public void unbind(T target) {
    target.ivCarComments = null;
    target.tvCommentsName = null;
    target.tvCommentsTime = null;
    target.ratingCommentCar = null;
    target.tvCommentsDetail = null;
    target.carLableGroup = null;
    target.rlCarComments = null;
    target.tvStarNum = null;
  }
}
