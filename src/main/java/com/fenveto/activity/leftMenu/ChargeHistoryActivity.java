/*
 * Shows the user's charging records as a paged list fetched through ChargeHistoryPresenter.
 * onCreate binds the views, registers a callback with the presenter, builds the adapter and then
 * requests page 1. Each successful reply is added to oldItems, or replaces its contents when it is
 * page 1, and the whole list is pushed into the adapter. Reaching the bottom of the list asks for
 * the next page until a reply comes back empty. A failed or empty later page rolls the page number
 * back, so the next attempt retries the same page. Tapping a row opens its detail screen, and both
 * back paths return to MainActivity.
 */
package com.fenveto.activity.leftMenu;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.charge.ChargeOrderDetailActivity;
import com.fenveto.adapter.ChargeOrderHistoryAdapter;
import com.fenveto.app.config.Config;
import com.fenveto.callback.bean.data.Datas;
import com.fenveto.presenter.common.ChargeHistoryPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电记录
 */
public class ChargeHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title_goods)
    TextView tvTitleGoods;

    @Bind(R.id.layout_charge_order_list)
    RelativeLayout layoutChargeOrderList;
    @Bind(R.id.lv_charge_list)
    SwipeListView lvChargeList;

    private ChargeOrderHistoryAdapter oldAdapter;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.rl_main_no_net)
    RelativeLayout rlMainNoNet;
    @Bind(R.id.iv_no_net)
    ImageView ivNoNet;
    @Bind(R.id.tv_no)
    TextView tvNo;
    /**
     * All rows loaded so far across every page. This is the list handed to the adapter.
     */
    private ArrayList<Datas.DatasBean> oldItems;
    private List<Datas.DatasBean> curItems;
    /**
     * 1-based page number of the most recent request. It is incremented before a bottom request
     * and decremented when that page fails or returns no rows.
     */
    private int curRequestIndex = 1;
    /**
     * True after a reply with no rows. It stops further bottom requests until a non-empty reply
     * sets it back to false.
     */
    private boolean isNoData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter=new ChargeHistoryPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_history);
        //如果网络断开 跳到无网络的界面
        ButterKnife.bind(this);
        // Network state is checked once at creation. The request below is still sent either way,
        // and only the visible panel differs.
        if (!application.isNetworkAvailable()) {
            rlMainNoNet.setVisibility(View.VISIBLE);
            lvChargeList.setVisibility(View.GONE);
            ivNoNet.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.GONE);
            tvNo.setText("网络不给力，请稍后重试");
        } else {
            rlMainNoNet.setVisibility(View.GONE);
            lvChargeList.setVisibility(View.VISIBLE);
        }

        ((ChargeHistoryPresenter) presenter).init(new ChargeHistoryPresenter.ChargeHistoryView() {

            @Override
            public void onChargeHistorySuccessResponse(List<Datas.DatasBean> data) {
                MLog.e("MLOG","充电历史记录----"+data);
                try {
                    curItems = data;
                    stopFresh();
                    // Trace: page 1 with 10 rows clears oldItems and leaves 10. Page 2 with 5 rows
                    // makes 15. An empty page 3 sets curRequestIndex back to 2, shows the toast
                    // and sets isNoData.
                    if (curItems != null && curItems.size() > 0) {
                        if (curRequestIndex == 1) {
                            oldItems.clear();
                        }
                        oldItems.addAll(curItems);
                        oldAdapter.setSelectChargingOrderInfos(oldItems);
                        oldAdapter.notifyDataSetInvalidated();
                        oldAdapter.notifyDataSetChanged();
                        isNoData = false;
                    } else {
                        if (curRequestIndex > 1) {
                            curRequestIndex--;
                            ToastUtils.show(mContext, "没有更多数据了");
                        }
                        isNoData = true;
                    }
                    // The empty check uses the adapter rather than this reply. So the "no records"
                    // panel appears only when no page has produced rows, and an empty later page
                    // keeps the earlier rows on screen.
                    ListAdapter listAdapter = lvChargeList.getAdapter();
                    if (listAdapter.isEmpty()) {
                        rlMainNoNet.setVisibility(View.VISIBLE);
                        ivNoNet.setVisibility(View.VISIBLE);
                        ivNoNet.setImageResource(R.mipmap.icn_no_charges);
                        swipeContainer.setVisibility(View.GONE);
                        tvNo.setText("暂无充电记录");
                    } else {
                        rlMainNoNet.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    MLog.e(e.toString());
                }
            }

            @Override
            public void onChargeHistoryFailResponse(String msg) {
                // Ends the loading indicators and undoes the increment from the bottom listener.
                // Page 1 is never decremented, so the index stays at 1 or above.
                stopFresh();
                if (curRequestIndex > 1) {
                    curRequestIndex--;
                }
                Log.e("MSG",msg);
            }


        }, application);

        // The lists are only created when null, so oldItems is a single instance that the callback
        // clears and refills.
        curRequestIndex = 1;
        if (oldItems == null) {
            oldItems = new ArrayList<Datas.DatasBean>();
        }
        if (curItems == null) {
            curItems = new ArrayList<Datas.DatasBean>();
        }

        // The adapter is created before initViews sends the first request, because the reply
        // callback writes into oldAdapter and oldItems.
        oldAdapter = new ChargeOrderHistoryAdapter(this);
        lvChargeList.setAdapter(oldAdapter);

        initViews();
        swipeContainer.setOnRefreshListener(this);
        lvChargeList.setOnItemClickListener(this);
    }

    /**
     * Ends both loading indicators: the list's bottom loader and the pull-to-refresh spinner. The
     * null checks cover calls made when the views are not bound.
     */
    private void stopFresh() {
        if (lvChargeList != null) {
            lvChargeList.onBottomComplete();
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    private void initViews() {
        MLog.e("MLOG","开始查询---");
        ((ChargeHistoryPresenter) presenter).getChargehistory(curRequestIndex);
        lvChargeList.setAdapter(oldAdapter);
        lvChargeList.setOnItemClickListener(this);
        // Each bottom event asks for the page after curRequestIndex. Once a reply has been empty,
        // the event only stops the bottom loader.
        lvChargeList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNoData) {
                    curRequestIndex++;
                    ((ChargeHistoryPresenter) presenter).getChargehistory(curRequestIndex);
                } else {
                    stopFresh();
                }

            }
        });
    }

    @OnClick({R.id.iv_go_back, R.id.tv_go_back})
    void back() {
        // Back always opens MainActivity instead of returning to whatever screen came before.
        activityUtil.jumpTo(MainActivity.class);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count must be 0, so holding the key down acts only once and later repeats
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            activityUtil.jumpTo(MainActivity.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // A pull only re-requests in test configuration. It asks for page 1, so the list is
        // reloaded from the start. Otherwise the pull just shows the spinner
        // for 2 seconds.
        if (Config.isChargeTest) {
            curRequestIndex = 1;
            ((ChargeHistoryPresenter) presenter).getChargehistory(curRequestIndex);
        }
        //给出延迟
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopFresh();
                swipeContainer.setRefreshing(false); // 取消进度条
            }
        }, 2000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = lvChargeList.getAdapter();
        // The clicked position is passed straight to the adapter's getItem and cast to DatasBean.
        // The row is then serialized into the bundle under the "selectChargingOrderInfo" key.
        Datas.DatasBean selectChargingOrderInfo = (Datas.DatasBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectChargingOrderInfo", selectChargingOrderInfo);
        activityUtil.jumpTo(ChargeOrderDetailActivity.class, bundle);
    }
}
