/*
 * Shows a paged comment list with pull-to-refresh, a bottom load-more trigger and a back button,
 * and reports all three through CommentsListener. The page number lives in curRequestIndex: a pull
 * resets it to 1 and asks for page 1 through confirm, and reaching the bottom advances it and asks
 * for that page through upRefresh. The caller fetches the data, passes it in with
 * setCarCommentsData, and calls stopFresh to end the indicators.
 */
package com.fenveto.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenveto.R;
import com.fenveto.adapter.CarCommentsAdapter;
import com.fenveto.callback.bean.data.AllCarCommentsData;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.swiptlistview.SwipeListView;

public class CarCommentsView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

	private CommentsListener listener;

	private RelativeLayout rlviewcarcomments, rlgoodspaymoney;
	private SwipeRefreshLayout swipecontainer;
	private SwipeListView lvcommentslist;
	public CarCommentsAdapter adapter;
	private TextView tvcommentsnum;// 评论数

	// 评论数据
	public AllCarCommentsData commentsDatas;

	private TextView tvgoback, tvtitle;
	private ImageView btngoback;
	private BackOnclick backOnClickListener;

	/**
	 * Page number of the latest request, starting at 1; e.g. after the first page, one bottom
	 * trigger makes it 2 and calls upRefresh(2).
	 */
	public int curRequestIndex = 1;
	/**
	 * Set by the caller; while true, reaching the bottom only stops the indicators and shows a
	 * toast.
	 */
	public boolean isNoData = false;

	/**
	 * commentsDatas must not be null; the header shows its total count and the adapter receives
	 * its item list.
	 */
	public void setCarCommentsData(AllCarCommentsData commentsDatas) {
		this.commentsDatas = commentsDatas;
		tvcommentsnum.setText(commentsDatas.getTotalCount() + "条评论");
		adapter.setCommentsDatas(commentsDatas.getDatas());
	}

	public void setListener(CommentsListener listener) {
		this.listener = listener;
	}

	public interface CommentsListener {
		void confirm(int page);

		void upRefresh(int page);

		void back();
	}

	public CarCommentsView(Context context) {
		super(context);
		init(context);
	}

	public CarCommentsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CarCommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	// 停止刷新
	public void stopFresh() {
		// Clears both the list's bottom-load state and the pull-to-refresh spinner, so one call
		// serves after either kind of request.
		if (lvcommentslist != null) {
			lvcommentslist.onBottomComplete();
		}
		if (swipecontainer != null) {
			swipecontainer.setRefreshing(false);
		}
	}

	private void init(final Context context) {
		// 加载评论布局
		View view = LayoutInflater.from(context).inflate(R.layout.view_car_comments, this);

		rlviewcarcomments = (RelativeLayout) view.findViewById(R.id.rl_view_car_comments);// 整个
		swipecontainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);// 下拉刷新
		lvcommentslist = (SwipeListView) view.findViewById(R.id.lv_comments_list);// 车辆评论列表
		tvcommentsnum = (TextView) view.findViewById(R.id.tv_comments_num);// 评论数量
		rlgoodspaymoney = (RelativeLayout) view.findViewById(R.id.rl_goods_pay_money);// 下方的去付款

		tvtitle = (TextView) view.findViewById(R.id.tv_title);
		tvgoback = (TextView) view.findViewById(R.id.tv_go_back);
		btngoback = (ImageView) view.findViewById(R.id.btn_go_back);

		// Makes the root clickable so touches on empty areas are consumed rather than passed to
		// views below.
		view.setOnClickListener(null);

		if (adapter == null) {
			adapter = new CarCommentsAdapter(context);
		}
		if(backOnClickListener==null){
			backOnClickListener = new BackOnclick();
		}

		swipecontainer.setOnRefreshListener(this);
		tvgoback.setOnClickListener(backOnClickListener);
		btngoback.setOnClickListener(backOnClickListener);

		lvcommentslist.setAdapter(adapter);

		curRequestIndex = 1;
		// The page index is advanced before the listener is called, whatever the request later
		// returns.
		lvcommentslist.setOnBottomListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!isNoData) {
					// 加载下一页评价
					curRequestIndex += 1;
					if (listener != null) {
						listener.upRefresh(curRequestIndex);
					}
				} else {
					stopFresh();
					ToastUtils.show(context, "没有更多评价信息了");
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		curRequestIndex = 1;
		if (listener != null) {
			listener.confirm(1);
		}

	}

	/**
	 * Shared by the back text and the back image, so both call back().
	 */
	class BackOnclick implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.back();
			}
		}
	}

}
