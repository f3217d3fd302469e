/*
 * Lets the user rate a finished order with stars, pick preset labels for that star level and send
 * a text comment. Order data comes from the intent in initData on every resume, and label sets
 * arrive from CommentsPresenter through the CommentsView callbacks into lableMap, keyed by star
 * count. Changing the rating clears the picked labels and rebuilds the label buttons through
 * addChild; clicks on those buttons add or remove their text in labCheckedList. On send,
 * packLables joins that list into labChecked, which goes to the presenter with the order number,
 * rating and text.
 */
package com.fenveto.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.callback.bean.data.EvaluateLabelInfo;
import com.fenveto.callback.bean.data.PriceData;
import com.fenveto.interfaces.view.CommentsView;
import com.fenveto.presenter.order.CommentsPresenter;
import com.fenveto.utils.TVUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.ColorSpecView;
import com.fenveto.view.LableViewGroup;

import java.util.ArrayList;
import java.util.List;

import materialdesign.views.ProgressBarCircularIndeterminate;

/**
 * 订单评论
 */
public class CommentsActivity extends BaseActivity implements
		RatingBar.OnRatingBarChangeListener {
	@Bind(R.id.tv_title)
	TextView			tvTitle;
	@Bind(R.id.iv_share)
	ImageView			ivShare;
	@Bind(R.id.iv_show_call)
	ImageView			ivShowCall;
	@Bind(R.id.layout_top)
	RelativeLayout		layoutTop;
	@Bind(R.id.iv_car_pic)
	ImageView			ivCarPic;
	@Bind(R.id.line_v_center)
	View				lineVCenter;
	@Bind(R.id.tv_car_brand_power)
	TextView			tvCarBrandPower;
	@Bind(R.id.tv_car_lpn)
	TextView			tvCarLpn;
	@Bind(R.id.tv_main_car_money1)
	TextView			tvMainCarMoney1;
	@Bind(R.id.tv_main_car_money_unit1)
	TextView			tvMainCarMoneyUnit1;
	@Bind(R.id.tv_main_car_plus1)
	TextView			tvMainCarPlus1;
	@Bind(R.id.tv_main_car_plus_unit1)
	TextView			tvMainCarPlusUnit1;
	@Bind(R.id.rl_order_car)
	RelativeLayout		rlOrderCar;
	@Bind(R.id.tv_tips_satisfaction)
	TextView			tvTipsSatisfaction;
	@Bind(R.id.rating_comment_order)
	RatingBar			ratingCommentOrder;
	@Bind(R.id.lable_group)
	LableViewGroup		lableGroup;
	/**
	 * Holds the last label button built by addChild; each label's click listener uses its own view
	 * argument instead.
	 */
	public ColorSpecView lableView;
	@Bind(R.id.et_comments_content)
	EditText			etCommentsContent;
	@Bind(R.id.btn_send_comments)
	Button				btnSendComments;
	@Bind(R.id.progress_circular)
	ProgressBarCircularIndeterminate progressCircular;
	@Bind(R.id.layout_progress_content)
	RelativeLayout		layoutProgressContent;

	private String		orderNo;
	private PriceData	priceData;
	private String		type		= null;

	private String		driverPhone	= null;

	/**
	 * Comma-joined form of labCheckedList, rebuilt by packLables just before sending.
	 */
	private StringBuffer labChecked = new StringBuffer();
	/**
	 * Texts of the label buttons currently checked; cleared whenever the star level or the label
	 * set changes.
	 */
	private ArrayList<String> labCheckedList = new ArrayList<String>();
	/**
	 * Maps a star count to its label texts, e.g. key 4 to {"fast", "polite"}.
	 */
	private SparseArray<String[]> lableMap = new SparseArray<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter is assigned before super.onCreate, so it is already set while the base
		// class's onCreate runs.
		presenter = new CommentsPresenter();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_car_comments);
		ButterKnife.bind(this);
		((CommentsPresenter) presenter).init(new CommentsView() {
			@Override
			public void onGetLablesSuccess(List<EvaluateLabelInfo> labs) {
				// A null or empty list leaves the current labels and buttons unchanged.
				if (labs != null && labs.size() > 0) {
					// Old entries are dropped first, so the map holds only this response; two
					// entries with the same star keep the later one.
					lableMap.clear();
					for (int i = 0; i < labs.size(); i++) {
						EvaluateLabelInfo lableInfo = labs.get(i);
						if (lableInfo.getLabel() != null) {
							// labels for one star level are separated by '#'
							if (lableInfo.getLabel().contains("#")) {
								// getStar must be an integer string; anything else makes parseInt
								// throw NumberFormatException.
								lableMap.put(Integer.parseInt(lableInfo
												.getStar())
										, lableInfo.getLabel()
												.split("#"));
							} else {
								// A label without '#' becomes a one-element array so addChild can
								// treat both cases the same.
								String[] lable = { lableInfo.getLabel() };
								lableMap.put(Integer.parseInt(lableInfo.getStar())
										, lable);
							}
						}
					}
					// New labels make earlier choices meaningless, so the selection is reset and
					// the buttons rebuilt for the rating now shown.
					labChecked.setLength(0);
					labCheckedList.clear();
					addChild((int) ratingCommentOrder.getRating()
							, lableGroup, labCheckedList);
				}
			}

			@Override
			public void onGetLablesSuccessFailed(String msg) {
				showBuider(msg);
			}

			@Override
			public void onEvaluateSuccess(String msg) {
				// After a successful send the screen goes to MainActivity and finishes itself.
				ToastUtils.show(mContext, "评论成功!");
				activityUtil.jumpTo(MainActivity.class);
				finish();
			}

			@Override
			public void onEvaluateFailed(String msg) {
				// Hides the progress overlay shown by comment() before reporting the failure.
				dismissProgress();
				showBuider("评论失败!");
			}
		}, application);
		// Registered after init, so rating changes from here on rebuild the label buttons.
		ratingCommentOrder.setOnRatingBarChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen resets the rating to 5 and reloads the
		// order data from the intent.
		initData();
	}

	private void initData() {
		orderNo = getIntent().getStringExtra("orderNo");
		type = getIntent().getStringExtra("type");
		priceData = (PriceData) getIntent().getSerializableExtra("priceData");
		// If the rating was not already 5, the listener set in onCreate fires and shows the 5-star
		// text and labels.
		ratingCommentOrder.setRating(5.0f);
		if (priceData != null) {
			tvCarLpn.setText(priceData.getLpn());
			if (!TextUtils.isEmpty(priceData.getCarBrand())) {
				tvCarBrandPower.setText(priceData.getCarBrand());
			}

			if (!TextUtils.isEmpty(priceData.getTimeUnit())
					&& !TextUtils.isEmpty(priceData.getCost4time())) {
				// A time unit of "60" is shown as per hour; any other value is shown as minutes,
				// e.g. "30" gives "元/30分钟".
				if ("60".equals(priceData.getTimeUnit())) {
					tvMainCarMoneyUnit1.setText("元/小时");
					tvMainCarMoney1.setText(TVUtils.toYuanStringInt(priceData
							.getCost4time()));
				} else {
					tvMainCarMoneyUnit1.setText("元/" + priceData.getTimeUnit()
							+ "分钟");
					tvMainCarMoney1.setText(TVUtils.toYuanStringInt(priceData
							.getCost4time()));
				}

			}
			if (!TextUtils.isEmpty(priceData.getCost4km())) {
				tvMainCarPlus1.setText(TVUtils.toYuanStringInt(priceData
						.getCost4km()));
			}
		}
	}

	@OnClick(R.id.btn_send_comments)
	void comment() {
		// Nothing is sent without a non-blank order number; no message is shown in that case.
		if (orderNo == null || orderNo.trim().length() <= 0) {
			return;
		}
		packLables();
		// Only the "driving" type submits a request, and only then is progress shown.
		if (type != null && type.equals("driving")) {
			showProgress();
			commentDriverOrderComments();
		}
	}

	private void packLables() {
		// Joins with commas, e.g. {"fast", "polite"} becomes "fast,polite". With no selection,
		// labChecked is empty.
		labChecked.setLength(0);
		if (labCheckedList.size() > 0) {
			for (int i = 0; i < labCheckedList.size(); i++) {
				if (i > 0) {
					labChecked.append(",");
				}
				labChecked.append(labCheckedList.get(i));
			}
		}
	}

	/* ================================代驾评论========================================= */
	private void commentDriverOrderComments() {
		((CommentsPresenter) presenter).commentDriverOrderComments(
				orderNo
				, "driving"
				, "" + (int) ratingCommentOrder.getRating()
				, etCommentsContent.getText().toString()
				, labChecked.toString());
	}

	/**
	 * The float rating is truncated, so 3.5 selects case 3.
	 */
	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
	        boolean fromUser) {
		switch ((int) rating) {
			// A zero rating is raised to 1; setRating then calls this listener again with 1, which
			// runs case 1.
			case 0:
				ratingCommentOrder.setRating(1f);
				break;
			case 1:
				tvTipsSatisfaction.setText(R.string.tv_satisfaction_1);
				// Switching star level clears the picked labels, since each level has its own
				// label set.
				labCheckedList.clear();
				addChild((int) ratingCommentOrder.getRating()
						, lableGroup
						, labCheckedList);
			    break;
		    case 2:
				tvTipsSatisfaction.setText(R.string.tv_satisfaction_2);
			    labCheckedList.clear();
			    addChild((int) ratingCommentOrder.getRating()
					    , lableGroup
					    , labCheckedList);
			    break;
		    case 3:
				tvTipsSatisfaction.setText(R.string.tv_satisfaction_3);
			    labCheckedList.clear();
			    addChild((int) ratingCommentOrder.getRating()
					    , lableGroup
					    , labCheckedList);
			    break;
		    case 4:
				tvTipsSatisfaction.setText(R.string.tv_satisfaction_4);
			    labCheckedList.clear();
			    addChild((int) ratingCommentOrder.getRating()
					    , lableGroup
					    , labCheckedList);
			    break;
		    case 5:
				tvTipsSatisfaction.setText(R.string.tv_satisfaction_5);
			    labCheckedList.clear();
			    addChild((int) ratingCommentOrder.getRating()
					    , lableGroup
					    , labCheckedList);
			    break;
		    default:
			    break;
		}
	}

	private void callPhone() {
		// Rejects null or any number whose trimmed length is 2 or less, e.g. "12", with a toast
		// instead of dialing.
		if (driverPhone == null || driverPhone.trim().length() <= 2) {
			ToastUtils.show(this, "对方电话号码不正确");
			return;
		}
		Intent intent = new Intent();
		// This is the ACTION_CALL action, which dials directly instead of opening the dialer.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:" + driverPhone));
		startActivity(intent);
	}

	/**
	 * Rebuilds viewGroup from lableMap for the given star; a star with no entry leaves the group
	 * empty. Buttons whose text is in lables start checked.
	 */
	private void addChild(int star, LableViewGroup viewGroup, ArrayList<String> lables) {
		viewGroup.removeAllViews();
		if (lableMap != null && lableMap.indexOfKey(star) >= 0) {
			String[] lableArray = lableMap.get(star);
			if (lableArray != null) {
				for (int i = 0; i < lableArray.length; i++) {
					String lable = lableArray[i];
					View view = LayoutInflater.from(mContext).inflate(R.layout.item_comments_lable
							, null);
					lableView = (ColorSpecView) view.findViewById(R.id.btn_lable);
					// Checked buttons use white text and unchecked ones gray, matching the click
					// listener below.
					if (lables != null && lables.contains(lable)) {
						lableView.setTextColor(0xFFFFFFFF);
						lableView.setChecked(true);
					} else {
						lableView.setTextColor(0xFF828282);
						lableView.setChecked(false);
					}
					lableView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {
							ColorSpecView specView = (ColorSpecView) v;
							// isChecked is read at click time, and the text is added to or removed
							// from labCheckedList to match.
							if (specView.isChecked()) {
								specView.setTextColor(0xFFFFFFFF);
								labCheckedList.add(specView.getText().toString());
							} else {
								specView.setTextColor(0xFF828282);
								labCheckedList.remove(specView.getText().toString());
							}
						}
					});
					lableView.setText(lable);
					// Adding at index i keeps the buttons in the order the labels arrived.
					viewGroup.addView(view, i);
				}
			}
		}
	}

	@Override
	protected void showProgress() {
		// Progress is shown by making the overlay layout visible rather than through a dialog.
		layoutProgressContent.setVisibility(View.VISIBLE);
	}

	@Override
	protected void dismissProgress() {
		layoutProgressContent.setVisibility(View.GONE);
	}
}
