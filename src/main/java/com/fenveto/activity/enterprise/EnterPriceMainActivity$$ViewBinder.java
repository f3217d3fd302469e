/*
 * Wires the enterprise home screen's views to the activity's fields and click handlers, and clears
 * those fields again. bind looks up each view in source by id, casts it to the field's type and
 * stores it on the target. Six of those views also get a listener that calls a handler method on
 * the target, and both back controls go to back. unbind drops the references to all eighteen
 * views.
 */
package com.fenveto.activity.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenveto.R;

public class EnterPriceMainActivity$$ViewBinder<T extends EnterPriceMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error naming the quoted field when the id is absent from
      // source, and castView fails the same way when the view has another type. So a layout that
      // lacks any of these ids, or changes one's view class, breaks binding at startup instead of
      // leaving a null field.
      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
      view = finder.findRequiredView(source, R.id.btn_go_back, "field 'btnGoBack' and method 'back'");
      target.btnGoBack = finder.castView(view, R.id.btn_go_back, "field 'btnGoBack'");
      // Each listener is attached right after its own lookup, before view is reassigned, so it
      // lands on the matching view. The debouncing listener ignores further clicks until its
      // posted re-enable has run, so a double tap calls back only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
      // The text label beside the back arrow calls the same back method, so either control leaves
      // the screen.
      view = finder.findRequiredView(source, R.id.tv_go_back, "field 'tvGoBack' and method 'back'");
      target.tvGoBack = finder.castView(view, R.id.tv_go_back, "field 'tvGoBack'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
      view = finder.findRequiredView(source, R.id.ivcall_phone, "field 'ivcallPhone' and method 'callPhone'");
      target.ivcallPhone = finder.castView(view, R.id.ivcall_phone, "field 'ivcallPhone'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.callPhone();
        }
      });
      // From here to the coupon row the views get no listener; the activity writes the presenter's
      // figures into the text views.
      view = finder.findRequiredView(source, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
      target.rlGoodsPayMoney = finder.castView(view, R.id.rl_goods_pay_money, "field 'rlGoodsPayMoney'");
      view = finder.findRequiredView(source, R.id.tvbusiness_name, "field 'tvbusinessName'");
      target.tvbusinessName = finder.castView(view, R.id.tvbusiness_name, "field 'tvbusinessName'");
      view = finder.findRequiredView(source, R.id.tvbusiness_balance, "field 'tvbusinessBalance'");
      target.tvbusinessBalance = finder.castView(view, R.id.tvbusiness_balance, "field 'tvbusinessBalance'");
      view = finder.findRequiredView(source, R.id.tvbusiness_balance_person, "field 'tvbusinessBalancePerson'");
      target.tvbusinessBalancePerson = finder.castView(view, R.id.tvbusiness_balance_person, "field 'tvbusinessBalancePerson'");
      view = finder.findRequiredView(source, R.id.rl_ep_main_detail, "field 'rlEpMainDetail'");
      target.rlEpMainDetail = finder.castView(view, R.id.rl_ep_main_detail, "field 'rlEpMainDetail'");
      view = finder.findRequiredView(source, R.id.iv_enterprise_coupon, "field 'ivEnterpriseCoupon'");
      target.ivEnterpriseCoupon = finder.castView(view, R.id.iv_enterprise_coupon, "field 'ivEnterpriseCoupon'");
      view = finder.findRequiredView(source, R.id.iv_right1, "field 'ivRight1'");
      target.ivRight1 = finder.castView(view, R.id.iv_right1, "field 'ivRight1'");
      view = finder.findRequiredView(source, R.id.tv_ep_coupon_nums, "field 'tvEpCouponNums'");
      target.tvEpCouponNums = finder.castView(view, R.id.tv_ep_coupon_nums, "field 'tvEpCouponNums'");
      // The whole coupon row is clickable and opens coupons through toCoupon, while its icon and
      // count are bound separately above.
      view = finder.findRequiredView(source, R.id.lin_coupons, "field 'linCoupons' and method 'toCoupon'");
      target.linCoupons = finder.castView(view, R.id.lin_coupons, "field 'linCoupons'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCoupon();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_enterprise_xingcheng, "field 'ivEnterpriseXingcheng'");
      target.ivEnterpriseXingcheng = finder.castView(view, R.id.iv_enterprise_xingcheng, "field 'ivEnterpriseXingcheng'");
      view = finder.findRequiredView(source, R.id.iv_right2, "field 'ivRight2'");
      target.ivRight2 = finder.castView(view, R.id.iv_right2, "field 'ivRight2'");
      view = finder.findRequiredView(source, R.id.tv_ep_coute_nums, "field 'tvEpCouteNums'");
      target.tvEpCouteNums = finder.castView(view, R.id.tv_ep_coute_nums, "field 'tvEpCouteNums'");
      // The listener is attached whatever the row's visibility; the activity hides this row for
      // non-managers, which is what keeps the click out of reach.
      view = finder.findRequiredView(source, R.id.rl_ep_review, "field 'rlEpReview' and method 'reviewMember'");
      target.rlEpReview = finder.castView(view, R.id.rl_ep_review, "field 'rlEpReview'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reviewMember();
        }
      });
      view = finder.findRequiredView(source, R.id.rl_ep_member, "field 'rlEpMember' and method 'toMember'");
      target.rlEpMember = finder.castView(view, R.id.rl_ep_member, "field 'rlEpMember'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toMember();
        }
      });
    }

  /**
   * Sets to null exactly the eighteen fields bound above, so the activity must not touch them
   * again until bind runs.
   */
  @Override public void unbind(T target) {
      target.tvTitle = null;
      target.btnGoBack = null;
      target.tvGoBack = null;
      target.ivcallPhone = null;
      target.rlGoodsPayMoney = null;
      target.tvbusinessName = null;
      target.tvbusinessBalance = null;
      target.tvbusinessBalancePerson = null;
      target.rlEpMainDetail = null;
      target.ivEnterpriseCoupon = null;
      target.ivRight1 = null;
      target.tvEpCouponNums = null;
      target.linCoupons = null;
      target.ivEnterpriseXingcheng = null;
      target.ivRight2 = null;
      target.tvEpCouteNums = null;
      target.rlEpReview = null;
      target.rlEpMember = null;
    }
  }
