/*
 * Shows the enterprise account summary and links to the coupon, member and review screens.
 * onCreate binds the views and registers a callback with the presenter. Each onResume first sets
 * which rows are visible, then asks the presenter for enterprise info, and the callback fills in
 * balance or quota and the coupon and trip counts. The member level from the application's user
 * info decides both the visible rows and which figures are shown.
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.app.UserRole;
import com.fenveto.callback.bean.data.enterprise.EnterpriseInfo;
import com.fenveto.presenter.enterprise.EnterpriseMainPresenter;
import com.fenveto.utils.TVUtils;

public class EnterPriceMainActivity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView tvTitle;

	@Bind(R.id.btn_go_back)
	ImageView btnGoBack;

	@Bind(R.id.tv_go_back)
	TextView tvGoBack;

	@Bind(R.id.ivcall_phone)
	ImageView ivcallPhone;
	@Bind(R.id.rl_goods_pay_money)
	RelativeLayout rlGoodsPayMoney;
	@Bind(R.id.tvbusiness_name)
	TextView tvbusinessName;
	@Bind(R.id.tvbusiness_balance)
	TextView tvbusinessBalance;
	@Bind(R.id.tvbusiness_balance_person)
	TextView tvbusinessBalancePerson;
	@Bind(R.id.rl_ep_main_detail)
	LinearLayout rlEpMainDetail;
	@Bind(R.id.iv_enterprise_coupon)
	ImageView ivEnterpriseCoupon;
	@Bind(R.id.iv_right1)
	ImageView ivRight1;
	@Bind(R.id.tv_ep_coupon_nums)
	TextView tvEpCouponNums;
	@Bind(R.id.lin_coupons)
	RelativeLayout linCoupons;
	@Bind(R.id.iv_enterprise_xingcheng)
	ImageView ivEnterpriseXingcheng;
	@Bind(R.id.iv_right2)
	ImageView ivRight2;
	@Bind(R.id.tv_ep_coute_nums)
	TextView tvEpCouteNums;
	@Bind(R.id.rl_ep_review)
	RelativeLayout rlEpReview;
	@Bind(R.id.rl_ep_member)
	RelativeLayout rlEpMember;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter is assigned before super.onCreate so it is already set when the base
		// class's creation code runs.
		presenter = new EnterpriseMainPresenter();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_main);
		// Binding must follow setContentView, because the views are looked up in the layout it
		// just inflated.
		ButterKnife.bind(this);
		((EnterpriseMainPresenter) presenter).init(
				new EnterpriseMainPresenter.EnterpriseMainView() {
					@Override
					public void onEnterpriseMainResponse(
							EnterpriseInfo result) {
						// Managers see the enterprise balance with the deposit underneath. Every
						// other level sees its remaining quota with the total quota. Amounts are
						// turned into yuan text through TVUtils, and the total uses the Int
						// variant.
						if(application.getUserInfo().getMemberLevel().equals("manager")) {
							tvbusinessName.setText(result.getEnterpriseName()+" - 账户余额");
							tvbusinessBalancePerson.setText("账户押金 ¥ "+TVUtils.toYuanString(result.getEnterpriseDeposit()));
							tvbusinessBalance.setText(" ¥ " + TVUtils.toYuanString(result.getEnterpriseBalance()));
						} else {
							tvbusinessName.setText(result.getEnterpriseName()+" - 剩余额度");
							tvbusinessBalancePerson.setText("总额度 ¥ "+TVUtils.toYuanStringInt(result.getTotalQuota()));
							tvbusinessBalance.setText(" ¥ " + TVUtils.toYuanString(result.getResidueQuota()));
						}

						// Concatenating with an empty string turns the coupon count into text.
						tvEpCouponNums.setText(result.getEnterpriseCouponNum()
								+ "" );
						tvEpCouteNums.setText(result.getTravelCheckNum());

					}

					@Override
					public void onEnterpriseMainResponse(String
																 msg) {
						// The string overload is the error path and only shows the message in a
						// dialog.
						showBuider(msg);
					}

				}, application);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Visibility is reset and the data requested again on every resume, so changes made on the
		// coupon, member or review screens show on return.
		init();
		((EnterpriseMainPresenter) presenter).checkEnterpriseInfo();
	}

	/**
	 * A member level matched by none of these branches leaves rlEpReview as it was, and rlEpMember
	 * copies it. For example, "manager" makes both rows visible, while "general", a blank level,
	 * "inside" or a non-manager enterprise role hides both. Because of the trim, a level made only
	 * of spaces counts as general.
	 */
	private void init() {
		// 设置visible
		if (application.getUserInfo().getMemberLevel()
				.equals("general") || application.getUserInfo().getMemberLevel().trim().equals("")) {
			// 代表为普通会员

			rlEpReview.setVisibility(View.GONE);
		} else
			if (application.getUserInfo().getMemberLevel().equals("inside")) {// 内部成员

				rlEpReview.setVisibility(View.GONE);
			} else if (application.getUserInfo().getMemberLevel()
					.equals("manager")) {// 管理员

				rlEpReview.setVisibility(View.VISIBLE);
			} else if(UserRole.isEnterpriceRoleNoManager(application.getUserInfo().getMemberLevel())){
				//普通员工
				rlEpReview.setVisibility(View.GONE);
		}
		// 企业成员 follows the review row: managers only.
		rlEpMember.setVisibility(rlEpReview.getVisibility());

	}

	@OnClick({ R.id.btn_go_back, R.id.tv_go_back })
	void back() {
		onBackPressed();
	}

	@OnClick(R.id.ivcall_phone)
	void callPhone() {

		// Delegates to the callPhone overload that takes a number, passing the fixed service line.
		callPhone(" 400-000-0000");
	}

	@OnClick(R.id.rl_ep_review)
	void reviewMember() {

		activityUtil.jumpTo(EPNoAuditActivity.class);
	}

	@OnClick(R.id.rl_ep_member)
	void toMember() {

		activityUtil.jumpTo(EPMemberActivity.class);
	}

	@OnClick(R.id.lin_coupons)
	void toCoupon() {

		activityUtil.jumpTo(EnterpriceCouponActivity.class);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling the activity jumps back to MainActivity and finishes, so
		// leaving this screen lands on the main screen.
		super.onBackPressed();
		activityUtil.jumpBackTo(MainActivity.class);
		finish();
	}

}
