/*
 * Connects RegisterSecActivity's view fields and click handlers to the inflated layout. bind looks
 * up each view id in source, casts the view into the matching field of target and, for clickable
 * views, attaches a listener that calls the target's handler method. unbind sets the same sixteen
 * fields back to null, so the activity stops referencing its views. Every lookup is required, so
 * bind only succeeds once the layout holding all these ids is in place.
 */
package com.fenveto.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class RegisterSecActivity$$ViewBinder<T extends RegisterSecActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description if the id is absent, so a
    // layout missing any of these ids stops binding here. The single view variable is reused for
    // each cast and listener.
    view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
    target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
    // The debouncing listener lets one click through and ignores further taps for a moment, so a
    // quick double tap on back calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // register_finish is the submit control. Its click runs update(), which validates the form and
    // starts the upload.
    view = finder.findRequiredView(source, R.id.register_finish, "field 'registerFinish' and method 'update'");
    target.registerFinish = finder.castView(view, R.id.register_finish, "field 'registerFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
    view = finder.findRequiredView(source, R.id.iv_person_img_driver, "field 'ivPersonImgDriver'");
    target.ivPersonImgDriver = finder.castView(view, R.id.iv_person_img_driver, "field 'ivPersonImgDriver'");
    view = finder.findRequiredView(source, R.id.tv_person_img, "field 'tvPersonImg'");
    target.tvPersonImg = finder.castView(view, R.id.tv_person_img, "field 'tvPersonImg'");
    // A tap on the photo area opens the image source dialog in choosePic().
    view = finder.findRequiredView(source, R.id.rl_person_id_all, "field 'rlPersonIdAll' and method 'choosePic'");
    target.rlPersonIdAll = finder.castView(view, R.id.rl_person_id_all, "field 'rlPersonIdAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePic();
      }
    });
    view = finder.findRequiredView(source, R.id.truename_et, "field 'truenameEt'");
    target.truenameEt = finder.castView(view, R.id.truename_et, "field 'truenameEt'");
    // Both the arrow and the sex label (next binding) call choseSex(), so a tap on either one
    // flips the value.
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'choseSex'");
    target.ivRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'choseSex'");
    target.tvUserSex = finder.castView(view, R.id.tv_user_sex, "field 'tvUserSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.certificate_et, "field 'certificateEt'");
    target.certificateEt = finder.castView(view, R.id.certificate_et, "field 'certificateEt'");
    view = finder.findRequiredView(source, R.id.rl_person_detail_msg, "field 'rlPersonDetailMsg'");
    target.rlPersonDetailMsg = finder.castView(view, R.id.rl_person_detail_msg, "field 'rlPersonDetailMsg'");
    view = finder.findRequiredView(source, R.id.rl_update_person_info, "field 'rlUpdatePersonInfo'");
    target.rlUpdatePersonInfo = finder.castView(view, R.id.rl_update_person_info, "field 'rlUpdatePersonInfo'");
    // Its click runs finishFile(), which goes back to the member info screen.
    view = finder.findRequiredView(source, R.id.btn_person_detail, "field 'btnPersonDetail' and method 'finishFile'");
    target.btnPersonDetail = finder.castView(view, R.id.btn_person_detail, "field 'btnPersonDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishFile();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_updata_person_done, "field 'rlUpdataPersonDone'");
    target.rlUpdataPersonDone = finder.castView(view, R.id.rl_updata_person_done, "field 'rlUpdataPersonDone'");
    view = finder.findRequiredView(source, R.id.sv_person_detail_all, "field 'svPersonDetailAll'");
    target.svPersonDetailAll = finder.castView(view, R.id.sv_person_detail_all, "field 'svPersonDetailAll'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay on the views and still
    // hold target.
    target.tvGoBack = null;
    target.tvTitle = null;
    target.registerFinish = null;
    target.rlGoodsPayMoney = null;
    target.ivPersonImgDriver = null;
    target.tvPersonImg = null;
    target.rlPersonIdAll = null;
    target.truenameEt = null;
    target.ivRightArrow = null;
    target.tvUserSex = null;
    target.certificateEt = null;
    target.rlPersonDetailMsg = null;
    target.rlUpdatePersonInfo = null;
    target.btnPersonDetail = null;
    target.rlUpdataPersonDone = null;
    target.svPersonDetailAll = null;
  }
}
