/*
 * Shows the details of the current car, such as brand and plate, mileage, distance from the user,
 * time and kilometre prices, rating, seats and speed, and switches which booking buttons are
 * visible according to the user's status. onCreateView inflates the layout, binds the views
 * through ButterKnife and fills them with setMainCarData, which always finishes by calling
 * changePageByStatus. Button clicks pass through orderCar, showCancelorderCar and checkComments to
 * an OrderCarListener supplied by the host. The host calls orderCarSuc, cancelOrderCarSuc and
 * openDoorSuc to switch the button set after those actions. Every visibility change passes the
 * same five views to ViewShowUtil.show, with a flag array in the same order.
 */
package com.fenveto.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.ReturnParkActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.TVUtils;
import com.fenveto.view.ViewShowUtil;

import java.util.Arrays;

/**
 * This suppresses the lint warning about the Context-taking constructor, since the platform
 * recreates fragments through the no-argument one.
 */
@SuppressLint("ValidFragment")
public class OrderCarFragment extends BaseFragment
{
	/**
	 * These are callbacks the host implements to carry out booking, cancelling and viewing
	 * comments.
	 */
	public interface OrderCarListener
	{
		/**
		 * isEnterP is true when the enterprise button was pressed and false for the regular
		 * booking button.
		 */
		void order(boolean isEnterP);

		void cancelOrder();

		void checkComments();
	}

	private MainPresenter presenter;

	/**
	 * orderCar and checkComments call this listener without a null check, so setListener must run
	 * before the user can click those views.
	 */
	private OrderCarListener listener;

	@Bind(R.id.rating_comment_order)
	RatingBar ratingCommentOrder;
	@Bind(R.id.iv_main_car_licheng)
	TextView ivMainCarLicheng;
	@Bind(R.id.tv_main_car_licheng)
	TextView tvMainCarLicheng;
	@Bind(R.id.iv_main_car_juli)
	TextView ivMainCarJuli;
	@Bind(R.id.tv_main_car_juli)
	TextView tvMainCarJuli;
	@Bind(R.id.tv_main_car_juli_unit)
	TextView tvMainCarJuliUnit;
	@Bind(R.id.iv_main_car_mooney)
	TextView ivMainCarMooney;
	@Bind(R.id.tv_main_car_money)
	TextView tvMainCarMoney;
	@Bind(R.id.tv_main_car_money_unit)
	TextView tvMainCarMoneyUnit;
	@Bind(R.id.tv_main_car_plus)
	TextView tvMainCarPlus;
	@Bind(R.id.tv_main_car_plus_unit)
	TextView tvMainCarPlusUnit;
	@Bind(R.id.rl_car_detail_big)
	RelativeLayout rlCarDetailBig;
	@Bind(R.id.tv_car_detail_order)
	TextView tvCarDetailOrder;
	@Bind(R.id.tv_car_detail_order_enterprise)
	TextView tvCarDetailOrderEnterprise;
	@Bind(R.id.tv_car_detail_order_cancel)
	TextView tvCarDetailOrderCancel;
	@Bind(R.id.tv_car_detail_return)
	TextView tvCarDetailReturn;
	@Bind(R.id.rl_car_detail_order)
	RelativeLayout rlCarDetailOrder;
	@Bind(R.id.tv_main_car_lpn_brand)
	TextView tvMainCarLpnBrand;
	@Bind(R.id.tv_car_star_level)
	TextView tvCarStarLevel;
	@Bind(R.id.iv_main_car_plus)
	TextView ivMainCarPlus;
	@Bind(R.id.tv_cost_detail_tips)
	TextView tvCostDetailTips;
	@Bind(R.id.tv_order_car_sets)
	TextView tvOrderCarSets;
	@Bind(R.id.tv_order_car_speed)
	TextView tvOrderCarSpeed;
	@Bind(R.id.iv_car_logo)
	ImageView ivCarLogo;
	@Bind(R.id.ll_car_detail_star)
	LinearLayout llCarDetailStar;

	public OrderCarFragment()
	{
	}

	/**
	 * This stores the context and the MainApplication instance that every data, status and
	 * navigation method here reads from.
	 */
	public OrderCarFragment(Context context)
	{
		mContext = context;
		application = (MainApplication) mContext.getApplicationContext();
	}

	public void setListener(OrderCarListener listener)
	{
		this.listener = listener;
	}

	public void setPresneter(MainPresenter presneter)
	{
		this.presenter = presneter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_order_car, container,
				false);
		// Setting a listener, even a null one, makes the root view clickable, so touches on the
		// panel are consumed instead of reaching the views behind it.
		view.setOnClickListener(null);
		// Binding must happen before setMainCarData, because that method writes to the bound
		// views.
		ButterKnife.bind(this, view);
		setMainCarData();
		return view;
	}

	/**
	 * 主页面车辆信息
	 */
	public void setMainCarData()
	{
		// For a logged-in user whose status passes isNeetRevival, the cached car and park fields
		// are refreshed from their getters, and a null result keeps the earlier value.
		if (MainApplication.isLoginSuccess
				&& UserState.isNeetRevival(application.getUserInfo()
						.getStatus()))
		{
			if (application.getCarInfo() != null)
			{
				application.carInfo = application.getCarInfo();
			}
			if (application.getParkInfo() != null)
			{
				application.parkInfo = application.getParkInfo();
			}
		}
		// Views are filled only when there is a car with a non-empty plate, and changePageByStatus
		// still runs when there is not.
		if (application.carInfo != null
				&& !TextUtils.isEmpty(application.carInfo.getLpn()))
		{
			tvMainCarLpnBrand.setText(application.carInfo.getCarBrand() + " "
					+ application.carInfo.getLpn());
			tvMainCarLicheng.setText(TVUtils.toStringInt(application.carInfo
					.getMileage() + ""));
			// Distance is shown only when the user's own coordinates are known, and otherwise the
			// distance views keep their previous text.
			if (!TextUtils.isEmpty(application.longitude)
					&& !TextUtils.isEmpty(application.latitude))
			{
				String juli = InstanceUtils.instanceEngInt(
						application.carInfo.getLongitude(),
						application.carInfo.getLatitude(),
						application.longitude, application.latitude);
				// The distance string carries its own unit, so "1.5km" gives the number "1.5" with
				// unit km, and "800m" takes the else branch, giving "800" with unit m.
				if (juli.endsWith("km"))
				{
					tvMainCarJuli.setText(TVUtils.toStringInt(juli.substring(0,
							juli.indexOf("km"))));
					tvMainCarJuliUnit.setText("km");
				} else
				{
					tvMainCarJuli.setText(TVUtils.toStringInt(juli.substring(0,
							juli.indexOf("m"))));
					tvMainCarJuliUnit.setText("m");
				}
			}
			String money = application.carInfo.getCost4time();
			String time = application.carInfo.getTimeUnit();
			// timeUnit is a number of minutes, so "60" is shown as per hour, while "30" gives the
			// unit text 元/30分钟 and the same formatted price.
			if ("60".equals(time))
			{
				tvMainCarMoneyUnit.setText("元/小时");
				tvMainCarMoney.setText(TVUtils.toYuanStringInt(money));
			} else
			{
				tvMainCarMoneyUnit.setText("元/" + time + "分钟");
				tvMainCarMoney.setText(TVUtils.toYuanStringInt(money));
			}
			tvMainCarPlus.setText(TVUtils.toYuanStringInt(application.carInfo
					.getCost4km()));
			// An empty or "0" star level counts as no rating yet and shows a full 5.0. Any other
			// value is parsed as a float, and a non-numeric string throws NumberFormatException.
			if (TextUtils.isEmpty(application.carInfo.getStarLevel())
					|| application.carInfo.getStarLevel().equals("0"))
			{
				ratingCommentOrder.setRating(5);
				tvCarStarLevel.setText("5.0");
			} else
			{
				tvCarStarLevel.setText(application.carInfo.getStarLevel());
				ratingCommentOrder.setRating(Float.parseFloat(application.carInfo
						.getStarLevel()));
			}
			tvOrderCarSets.setText(application.carInfo.getCarSetsNums() + "座");
			tvOrderCarSpeed.setText(application.carInfo.getSpeed() + "km/h");
		}
		changePageByStatus();
	}

	/**
	 * 根据状态变化页面
	 */
	public void changePageByStatus()
	{
		// A missing login or an empty status falls to the default booking buttons. Among the
		// statuses that pass isNeetRevival, only "ordered" and "useCar" change visibility, and any
		// other status leaves the current buttons as they are.
		if (MainApplication.isLoginSuccess
				&& !TextUtils.isEmpty(application.getUserInfo().getStatus())
				&& UserState.isNeetRevival(application.getUserInfo()
						.getStatus()))
		{
			String status = application.getUserInfo().getStatus();
			if (status.equals("ordered"))
			{
				// These two preference flags are cleared just as in cancelOrderCarSuc whenever the
				// page is rebuilt in the ordered state.
				SharedPreferencesUtils.putBoolean(application,
						"OPENACC", false);
				SharedPreferencesUtils.putBoolean(application,
						"OPENDOOR", false);
				// The flags match the order of the list, and this set is the same one orderCarSuc
				// uses after a booking.
				ViewShowUtil.show(Arrays.asList(rlCarDetailBig,
						tvCarDetailOrder, tvCarDetailOrderEnterprise,
						tvCarDetailOrderCancel, tvCarDetailReturn),
						new int[]
						{ 1, 0, 0, 1, 0 });
			} else if (status.equals("useCar"))
			{
				// This set matches openDoorSuc, where the panel and the return button carry the
				// flag.
				ViewShowUtil.show(Arrays.asList(rlCarDetailBig,
						tvCarDetailOrder, tvCarDetailOrderEnterprise,
						tvCarDetailOrderCancel, tvCarDetailReturn),
						new int[]
						{ 1, 0, 0, 0, 1 });
			}

		} else
		{
			// This set matches cancelOrderCarSuc, where the panel, the order button and the
			// enterprise order button carry the flag.
			ViewShowUtil.show(Arrays.asList(rlCarDetailBig, tvCarDetailOrder,
					tvCarDetailOrderEnterprise, tvCarDetailOrderCancel,
					tvCarDetailReturn), new int[]
			{ 1, 1, 1, 0, 0 });
		}
	}

	@OnClick(R.id.tv_car_detail_order)
	void orderCar()
	{
		orderCar(false);
	}

	@OnClick(R.id.tv_car_detail_order_enterprise)
	void orderCarEnterprise()
	{
		orderCar(true);
	}

	/**
	 * Both the car logo and the star row open the comments through the listener.
	 */
	@OnClick(
	{ R.id.iv_car_logo, R.id.ll_car_detail_star })
	void checkComments()
	{
		listener.checkComments();
	}

	@OnClick(R.id.tv_car_detail_order_cancel)
	void showCancelorderCar()
	{
		// A user who is not logged in is taken to the login screen instead of being offered a
		// cancel.
		if (MainApplication.isLoginSuccess)
		{
			if (listener != null)
			{
				listener.cancelOrder();
			}
		} else
		{
			activityUtil.jumpBackTo(LoginActivity.class);
		}
	}

	/**
	 * The checks run in order: network first, then login, then the experience status, and only a
	 * user who passes all of them reaches listener.order.
	 */
	private void orderCar(boolean isEnterP)
	{
		if (isNetOK())
		{
			if (MainApplication.isLoginSuccess)
			{
				if (application.getUserInfo().getStatus()
						.equals("experience"))
				{
					// For an experience user, an empty driver id card asks the user to submit a
					// licence, a non-empty remark says the review failed, and otherwise the user
					// is told the review is pending.
					if (TextUtils.isEmpty(application.getUserInfo()
							.getDriverIdcard()))
						showBuiderDo("您现在暂时为体验用户,请先提交您的驾照信息,审核通过后即可预约车辆!");
					else if (!TextUtils.isEmpty(application.getUserInfo()
							.getRemark()))
						showBuiderDo("您的驾照信息审核未通过,请重新提交!");
					else
						showBuider("您的驾照正在等待后台审核,请稍等!");
				} else
					listener.order(isEnterP);
			} else
			{
				activityUtil.jumpBackTo(LoginActivity.class);
			}
		} else
		{
			showToast(mContext, "没有网络");
		}
	}

	@Override
	public void doSomeThing()
	{
		super.doSomeThing();
		// After the base handling, this opens the member info screen.
		activityUtil.jumpTo(MemberInfoActivity.class);
	}

	@OnClick(R.id.tv_car_detail_return)
	void returnToPark()
	{
		activityUtil.jumpTo(ReturnParkActivity.class);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Unbinding after super clears every view field, so later calls to setMainCarData or the
		// Suc methods need a new view first.
		ButterKnife.unbind(this);
	}

	/**
	 * 订单后视图
	 */
	public void orderCarSuc()
	{
		// This shows the state after a booking, with the same flags changePageByStatus uses for
		// "ordered".
		ViewShowUtil.show(Arrays.asList(rlCarDetailBig, tvCarDetailOrder,
				tvCarDetailOrderEnterprise, tvCarDetailOrderCancel,
				tvCarDetailReturn), new int[]
		{ 1, 0, 0, 1, 0 });

	}

	/**
	 * 取消订单后视图
	 */
	public void cancelOrderCarSuc()
	{
		// These flags are reset so that a later booking starts with both preference values false.
		SharedPreferencesUtils.putBoolean(application,
				"OPENACC", false);
		SharedPreferencesUtils.putBoolean(application,
				"OPENDOOR", false);
		ViewShowUtil.show(Arrays.asList(rlCarDetailBig, tvCarDetailOrder,
				tvCarDetailOrderEnterprise, tvCarDetailOrderCancel,
				tvCarDetailReturn), new int[]
		{ 1, 1, 1, 0, 0 });

	}

	/**
	 * 开门后视图
	 */
	public void openDoorSuc()
	{
		ViewShowUtil.show(Arrays.asList(rlCarDetailBig, tvCarDetailOrder,
				tvCarDetailOrderEnterprise, tvCarDetailOrderCancel,
				tvCarDetailReturn), new int[]
		{ 1, 0, 0, 0, 1 });
	}
}
