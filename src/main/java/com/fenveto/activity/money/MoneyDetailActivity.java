/*
 * Shows a paged list of money records with pull-to-refresh, a filter popup and a panel shown when
 * there are no records. onCreate binds the views, attaches the adapter and registers a presenter
 * callback that fills the list. onStart, pull-down and a filter change all call onRefresh, which
 * resets to page 1. Reaching the bottom of the list loads the next page. onRefreshData turns the
 * current type (1 to 4) into a filter string for queryMonenLog. An empty response sets isNoData,
 * which stops further bottom loads until a response with records arrives.
 */
package com.fenveto.activity.money;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.adapter.MoneyDetailAdapter;
import com.fenveto.callback.bean.data.MoneyDetailData;
import com.fenveto.presenter.money.MoneyDetailPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.MoneyTipView;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细
 */
public class MoneyDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_wallet)
    RelativeLayout layoutWallet;
    @Bind(R.id.lv_money_list)
    SwipeListView lvMoneyList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.rl_money_detail_top)
    RelativeLayout rlMoneyDetailTop;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_money_detail_all)
    RelativeLayout rlMoneyDetailAll;
    //查询类型
    private int type = 1;
    private List<MoneyDetailData> datas;
    private MoneyDetailAdapter adapter;
    private MoneyTipView viewShow;
    //当前请求的页数
    private int curRequestIndex = 1;
    @Bind(R.id.iv_no_net)
    ImageView ivNoNet;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.rl_main_no_net)
    RelativeLayout rlMainNoNet;
    private boolean isNoData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = new MoneyDetailPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        // Binding must come before init(), because init() calls setAdapter on lvMoneyList, which
        // is null until bound.
        ButterKnife.bind(this);
        init();
        ((MoneyDetailPresenter) presenter).init(new MoneyDetailPresenter.MoneyDetailView() {
            @Override
            public void onMoneyDetailSuccessResponse(List<MoneyDetailData> result) {
                try {
                    // If the filter tip view is still in the layout when results arrive, it is
                    // removed so the new list is visible.
                    if (findViewById(R.id.rl_view_monet_tip) != null) {
                        rlMoneyDetailAll.removeView(viewShow);
                    }
                    datas = result;
                    stopFresh();
                    if (datas != null && datas.size() > 0) {
                        lvMoneyList.setVisibility(View.VISIBLE);
                        rlMainNoNet.setVisibility(View.GONE);
                        swipeContainer.setVisibility(View.VISIBLE);
                        // Page 1 replaces the adapter's rows and later pages append. For example,
                        // page 1 with 10 records leaves 10 rows, and page 2 with 10 more leaves
                        // 20.
                        if (curRequestIndex == 1) {
                            adapter.getDatas().clear();
                        }
                        adapter.getDatas().addAll(datas);
                        adapter.notifyDataSetChanged();
                        if (curRequestIndex == 1) {
                            adapter.notifyDataSetInvalidated();
                        }
                        isNoData = false;
                    } else {
                        // An empty page after the first keeps the rows already shown and only
                        // shows a toast. An empty first page hides the list and shows the no-data
                        // image and text instead.
                        if (curRequestIndex > 1) {
                            lvMoneyList.setVisibility(View.VISIBLE);
                            stopFresh();
                            ToastUtils.show(mContext, "没有更多订单了");
                        } else {
                            swipeContainer.setVisibility(View.GONE);
                            lvMoneyList.setVisibility(View.GONE);
                            rlMainNoNet.setVisibility(View.VISIBLE);
                            ivNoNet.setVisibility(View.VISIBLE);
                            ivNoNet.setImageResource(R.mipmap.icn_no_details);
                            tvNo.setText("暂无充电或钱包充值记录");
                        }
                        // Set in both empty cases, so the bottom listener stops requesting pages
                        // until a later response contains records.
                        isNoData = true;
                    }
                } catch (Exception e) {
                    MLog.e(e.toString());
                }
            }

            @Override
            public void onMoneyDetailFailResponse(String msg) {
                // A failure shows the same no-data panel whatever page was requested, and still
                // ends the loading indicators.
                swipeContainer.setVisibility(View.GONE);
                rlMainNoNet.setVisibility(View.VISIBLE);
                ivNoNet.setVisibility(View.VISIBLE);
                ivNoNet.setImageResource(R.mipmap.icn_no_details);
                tvNo.setText("暂无充电或钱包充值记录");
                stopFresh();
            }

        }, application);
        swipeContainer.setOnRefreshListener(this);
        lvMoneyList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bottom hit advances one page with the current filter. For example, from
                // page 1 it requests page 2. Once isNoData is set, it only ends the loading
                // indicator and shows a toast.
                if (!isNoData) {
                    curRequestIndex += 1;
                    onRefreshData();
                } else {
                    stopFresh();
                    ToastUtils.show(mContext, "没有更多数据了");
                }
            }
        });
    }

    @OnClick({R.id.iv_go_back, R.id.tv_go_back})
    void back() {
        activityUtil.jumpBackTo(MyWalletActivity.class);
        finish();
    }

    @OnClick(R.id.rl_money_detail_top)
    void showTip() {
        // The tip view and its listener are created once and reused on later taps.
        if (viewShow == null) {
            viewShow = new MoneyTipView(mContext);
            viewShow.setListener(new MoneyTipView.ItemListener() {
                @Override
                public void all() {
                    // Each filter choice reloads only when it changes the type, and onRefresh
                    // restarts from page 1.
                    if (type != 1) {
                        type = 1;
                        onRefresh();
                    }

                }

                @Override
                public void add() {
                    if (type != 2) {
                        type = 2;
                        onRefresh();
                    }

                }

                @Override
                public void defund() {
                    if (type != 3) {
                        type = 3;
                        onRefresh();
                    }

                }

                @Override
                public void delete() {
                    if (type != 4) {
                        type = 4;
                        onRefresh();
                    }

                }
            });
        }
        // Attaches the tip view to the outer layout using the layoutParams value.
        rlMoneyDetailAll.addView(viewShow, layoutParams);
    }

    //停止刷新数据
    private void stopFresh() {
        // Null checks let this run even when the bound views are not set.
        if (lvMoneyList != null) {
            lvMoneyList.onBottomComplete();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    //初始化数据
    private void init() {
        // Reuses an existing list or adapter if one is already present, and creates them only when
        // missing.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        if (adapter == null)
            adapter = new MoneyDetailAdapter(mContext, datas);
        lvMoneyList.setAdapter(adapter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Every time the screen becomes visible, page 1 is reloaded with the current filter.
        onRefresh();
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Pull-down always restarts paging, so the success callback clears the old rows.
        curRequestIndex = 1;
        onRefreshData();
    }

    private void onRefreshData() {
        // Maps type to a filter: 1 sends an empty string, 2 balance and deposit, 3 refund, 4
        // charging and timesharing. Any other value sends no request.
        if (type == 1) {
            ((MoneyDetailPresenter) presenter).queryMonenLog("", curRequestIndex);
        } else if (type == 2) {
            ((MoneyDetailPresenter) presenter).queryMonenLog("balance,deposit", curRequestIndex);
        } else if (type == 3) {
            ((MoneyDetailPresenter) presenter).queryMonenLog("refund", curRequestIndex);
        } else if (type == 4) {
            ((MoneyDetailPresenter) presenter).queryMonenLog("charging,timesharing", curRequestIndex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting the filter here means the onStart that follows a pause loads all records
        // again.
        type = 1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not key repeats. If the tip view is in the layout it
        // is closed; otherwise the activity goes to the wallet screen and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            {
                if (viewShow != null && findViewById(R.id.rl_view_monet_tip) != null) {
                    rlMoneyDetailAll.removeView(viewShow);
                } else {
                    activityUtil.jumpBackTo(MyWalletActivity.class);
                    finish();
                }
            }
        } else {
            // Other keys, and repeated back presses, go to the default handling. The handled back
            // press returns true so the system does not also act on it.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
