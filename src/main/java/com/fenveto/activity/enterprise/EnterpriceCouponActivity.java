/*
 * Lets an enterprise user see its coupons and bind a new one by number. The presenter reports
 * through a callback. A list result is stored and redrawn, a failure redraws whatever was stored
 * and shows its message, and each bind outcome closes the waiting dialog and shows the result.
 * refreshListViews posts the redraw through uiHandler, creates the adapter once and swaps between
 * the list and the empty layout by count.
 */
package com.fenveto.activity.enterprise;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.adapter.EPCouponsAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.presenter.enterprise.EnterpriseCouponPresenter;

import java.util.List;

public class EnterpriceCouponActivity extends BaseActivity {

	@Bind(R.id.iv_go_back)
	ImageView ivGoBack;
	@Bind(R.id.tv_go_back)
	TextView tvGoBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.layout_coupons)
	RelativeLayout layoutCoupons;
	@Bind(R.id.btn_registered_coupon)
	Button btnRegisteredCoupon;
	@Bind(R.id.et_coupon_id)
	EditText etCouponId;
	@Bind(R.id.layout_binding_coupons)
	RelativeLayout layoutBindingCoupons;
	@Bind(R.id.lv_coupons)
	ListView lvCoupons;
	@Bind(R.id.iv_coupon_tips)
	ImageView ivCouponTips;
	@Bind(R.id.rl_coupon_no)
	RelativeLayout rlCouponNo;
	/**
	 * Latest list from the presenter; it is null until the first success and a failure leaves it
	 * unchanged.
	 */
	private List<CouponInfoData> coupons;
	private EPCouponsAdapter mCouponsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		presenter = new EnterpriseCouponPresenter();

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ep_coupon);

		ButterKnife.bind(this);

		((EnterpriseCouponPresenter) presenter).init(
				new EnterpriseCouponPresenter.EnterpriseCouponView() {

					@Override
					public void onEnterpriseCouponSuccessResponse(
							List<CouponInfoData> data) {
						EnterpriceCouponActivity.this.coupons = data;
						refreshListViews();
					}

					@Override
					public void onEnterpriseCouponFailResponse(String
																			   msg) {
						// Redraws even on failure so the empty layout shows when nothing was
						// loaded; an empty message skips the dialog.
						refreshListViews();
						if (!TextUtils.isEmpty(msg))
							showBuider(msg);
					}

					@Override
					public void bindSuccess() {
						// Closes the waiting dialog opened in bindingCoupon before showing the
						// outcome.
						dismissTipsDialogs();
						showBuider("绑定成功!");
					}

					@Override
					public void bindFail() {
						dismissTipsDialogs();
						showBuider("绑定失败!");
					}
				}, application);
	}

	private void bindingCoupon(String couponId) {
		// Returns silently, with no dialog, for a blank number or when the application has no
		// enterprise id. Only past both checks is the waiting dialog shown, and bindSuccess or
		// bindFail later closes it.
		if(couponId == null || couponId.trim().equals(""))
			return;
		if (TextUtils.isEmpty(application.enterpriseId))
			return;

		showTipsDialogs("绑定优惠券", "请稍等...");
		((EnterpriseCouponPresenter) presenter).bindCoupon(couponId);
	}

	@OnClick(R.id.btn_registered_coupon)
	void bindCoupn() {

		// A user who is not logged in gets the login prompt instead of a bind request. For
		// example, "  AB12 " is trimmed to "AB12" and bound, while "   " trims to empty and puts
		// an error on the input field.
		if(!MainApplication.isLoginSuccess){
			showBuilder();
		} else {
			String discount_id = etCouponId.getText().toString().trim();
			if(TextUtils.isEmpty(discount_id))
				etCouponId.setError("请输入优惠券号码");
			else
				bindingCoupon(discount_id);
		}
	}

	@OnClick({R.id.tv_go_back, R.id.iv_go_back })
	void back() {
		onBackPressed();
	}

	private void refreshListViews() {

		// The redraw is posted through uiHandler instead of running inline, so the view changes
		// run on that handler's thread whichever thread delivered the callback.
		uiHandler.post(new  Runnable() {
			@Override
			public void run() {
				// The first redraw creates the adapter with whatever coupons holds, which is null
				// if a failure came first. Later redraws hand the new list to the same adapter and
				// notify it.
				if (mCouponsAdapter == null) {
					// 首次加载时创建适配器
					mCouponsAdapter = new EPCouponsAdapter(mContext, coupons);
					lvCoupons.setAdapter(mCouponsAdapter);
				} else {
					mCouponsAdapter.setData(coupons);
					mCouponsAdapter.notifyDataSetInvalidated();
					mCouponsAdapter.notifyDataSetChanged();
				}

				// A null or empty list hides the list and shows the no-coupons layout; a list with
				// any item reverses that.
				if(coupons == null || coupons.size() == 0) {
					lvCoupons.setVisibility(View.GONE);
					rlCouponNo.setVisibility(View.VISIBLE);
				} else {
					lvCoupons.setVisibility(View.VISIBLE);
					rlCouponNo.setVisibility(View.GONE);
				}
			}
		});


	}

	private void showBuilder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("您还未登录，是否现在去登录");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						// Confirming opens the login screen; declining only closes the dialog.
						activityUtil.jumpTo(LoginActivity.class);
					}
				});
		builder.setNegativeButton("暂不",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}
}
