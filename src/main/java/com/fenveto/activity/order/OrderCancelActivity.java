/*
 * Shows a cancelled car order: its number and the car's brand and plate come from intent extras
 * and are shown on each resume. The back views return to the order history screen and the call
 * icon dials a fixed service number. A CarOrderDetailInfoPresenter is set up on each resume, but
 * both of its callbacks are empty, so nothing is drawn from its results.
 */
package com.fenveto.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.OrderCarHistoryActivity;
import com.fenveto.callback.bean.data.CarDetailInfo;
import com.fenveto.presenter.order.CarOrderDetailInfoPresenter;

public class OrderCancelActivity extends BaseActivity {
	@Bind(R.id.btn_go_back)
	ImageView				btnGoBack;
	@Bind(R.id.tv_go_back)
	TextView				tvGoBack;
	@Bind(R.id.tv_title)
	TextView				tvTitle;
	@Bind(R.id.iv_show_call)
	ImageView				ivShowCall;
	@Bind(R.id.layout_top_return_car)
	RelativeLayout			layoutTopReturnCar;
	@Bind(R.id.tv_car_order_no)
	TextView				tvCarOrderNo;

	private String			orderNo		= "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the presenter exists while the base class's onCreate runs.
		presenter = new CarOrderDetailInfoPresenter();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_order_cancel);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These locals hide the orderNo field, which keeps its empty default.
		String orderNo = getIntent().getStringExtra("orderNo");
		String brand = getIntent().getStringExtra("brand");
		String lpn = getIntent().getStringExtra("lpn");
		// An empty order number leaves the view's text from the layout unchanged.
		if (!TextUtils.isEmpty(orderNo)) {
			tvCarOrderNo.setText("订单号:" + orderNo);
		}
		// The title changes only when both brand and plate are present, e.g. "Brand ABC123".
		if (!TextUtils.isEmpty(lpn) && !TextUtils.isEmpty(brand)) {
			tvTitle.setText(brand + " " + lpn);
		}
		((CarOrderDetailInfoPresenter) presenter).init(new CarOrderDetailInfoPresenter.CarOrderDetailInfoView() {
			@Override
			public void onCarOrderDetailInfoSuccessResponse(CarDetailInfo result) {

			}

			@Override
			public void onCarOrderDetailInfoFailResponse(String msg) {

			}
		}, application);
	}

	@OnClick(R.id.iv_show_call)
	void call() {
		callPhone(" 400-000-0000");
	}

	@OnClick({R.id.tv_go_back, R.id.btn_go_back})
	void back() {
		// Goes back to the order history screen instead of only finishing this one.
		activityUtil.jumpBackTo(OrderCarHistoryActivity.class);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
