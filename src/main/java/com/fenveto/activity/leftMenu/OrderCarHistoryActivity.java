/*
 * Shows the user's past car orders in a paged list with pull-to-refresh and load-more at the
 * bottom. onCreate creates the presenter, binds the views, registers a success/failure callback
 * with the presenter and sets one adapter on the list. A refresh resets the page number to 1.
 * Reaching the bottom advances it unless the last reply was empty. The success callback replaces
 * the rows for page 1 and appends them for later pages, while a failure steps the page back.
 * Tapping a row opens a detail, evaluation or cancel screen depending on its status.
 */
package com.fenveto.activity.leftMenu;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.order.CarOrderDetailInfoActivity;
import com.fenveto.activity.order.OrderCancelActivity;
import com.fenveto.activity.order.OrderNoEvaluateActivity;
import com.fenveto.adapter.CarOrderHistoryAdapter;
import com.fenveto.callback.bean.data.CarOrderListItem;
import com.fenveto.presenter.order.OrderCarHistoryPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单
 */
public class OrderCarHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener ,SwipeRefreshLayout.OnRefreshListener{
    private CarOrderHistoryAdapter oldAdapter;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title_goods)
    TextView tvTitleGoods;
    @Bind(R.id.layout_car_order_list)
    RelativeLayout layoutCarOrderList;

    @Bind(R.id.lv_old_car_order_list)
    SwipeListView lvOldCarOrderList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    private List<CarOrderListItem> curItems;
    private int curRequestIndex = 1;
    private boolean isNoData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the presenter already exists while
        // BaseActivity.onCreate runs.
        presenter = new OrderCarHistoryPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_order_history);
        ButterKnife.bind(this);
        ((OrderCarHistoryPresenter)presenter).init(new OrderCarHistoryPresenter.OrderCarHistoryView() {
            @Override
            public void onOrderCarHistorySuccessResponse(List<CarOrderListItem> result) {
                // curItems now holds only this page's reply. The rows shown come from the
                // adapter's own list, filled below.
                curItems = result;
                stopFresh();
                if (curItems != null && curItems.size() > 0) {
                    // Page 1 replaces the rows and later pages append. For example, a refresh
                    // returning 10 items drops the 30 shown and leaves 10, while page 3 returning
                    // 10 grows 20 rows to 30.
                    if (curRequestIndex == 1) {
                        oldAdapter.getCarOrderItems().clear();
                    }
                    oldAdapter.getCarOrderItems().addAll(curItems);
                    oldAdapter.notifyDataSetChanged();
                    if (curRequestIndex == 1) {
                        oldAdapter.notifyDataSetInvalidated();
                    }
                    // A non-empty page lets the bottom listener request further pages again.
                    isNoData = false;
                }
                else  {
                    // An empty or null page after the first shows the "no more orders" toast; an
                    // empty first page clears the shown rows and sets the flag.
                    if(curRequestIndex>1){
                        stopFresh();
                        ToastUtils.show(mContext,"没有更多订单了");
                    } else {
                        oldAdapter.getCarOrderItems().clear();
                        oldAdapter.notifyDataSetChanged();
                    }
                    isNoData = true;
                }
            }

            @Override
            public void onOrderCarHistoryFailResponse(String msg) {
                // This undoes the increment made by the bottom listener, so the next load-more
                // asks for the same page again. For example, page 3 fails, the index drops to 2,
                // and the next bottom event requests 3. Page 1 stays at 1.
                if (curRequestIndex > 1) {
                    curRequestIndex--;
                }
                stopFresh();
                ToastUtils.show(mContext,msg);
            }
        },application);
        // Page counter starts at 1. The bottom listener increments before requesting, and a
        // refresh sets it back to 1.
        curRequestIndex = 1;
        // curItems is null on a fresh instance, so the adapter starts over an empty list.
        if (curItems == null) {
            curItems = new ArrayList<CarOrderListItem>();
        }
        if (oldAdapter == null) {
            oldAdapter = new CarOrderHistoryAdapter(this, curItems);
        }
        lvOldCarOrderList.setAdapter(oldAdapter);
        initViews();
        swipeContainer.setOnRefreshListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews(){
        lvOldCarOrderList.setAdapter(oldAdapter);
        lvOldCarOrderList.setOnItemClickListener(this);
        // Each bottom event requests the next page number as a string; for example, index 2
        // becomes "3". Once isNoData is set, it only ends the loading state and shows the toast.
        lvOldCarOrderList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isNoData) {
                    curRequestIndex++;
                    ((OrderCarHistoryPresenter)presenter).getOldCarOrderList(curRequestIndex+"");
                } else {
                    stopFresh();
                    ToastUtils.show(mContext,"没有更多订单了");
                }
            }
        });
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_go_back,R.id.tv_go_back})
    void back() {
        finish();
    }

    /**
     * Ends both the bottom-loading and the pull-to-refresh indicators. The null checks cover calls
     * made before the views are bound.
     */
    private void stopFresh() {
        if (lvOldCarOrderList != null) {
            lvOldCarOrderList.onBottomComplete();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // A pos at or past the row count is ignored; for example, pos 5 with 5 rows does nothing.
        if(oldAdapter.getCarOrderItems().size() > pos && oldAdapter.getCarOrderItems().size()>0) {
            CarOrderListItem orderItem = oldAdapter.getCarOrderItems().get(pos);
            // Lower-cased so the status matches regardless of case; "finish" and "cancel" open a screen.
            String orderState = orderItem.getStatus().toLowerCase();
            Bundle bundle = new Bundle();
            // Every target screen receives the same bundle keys: lpn, orderNo and brand.
            bundle.putString("lpn",orderItem.getLpn());
            bundle.putString("orderNo",orderItem.getOrderId());
            bundle.putString("brand",orderItem.getBrandName());
            // A "pay" status, or any status other than finish and cancel, opens nothing.
            if (orderState.equals("pay")) {
            } else if (orderState.equals("finish")) {
                //订单已完成
                if(orderItem.getIsEvaluate().equals("1")){
                    // isEvaluate "1" opens the order detail; any other value opens the evaluation
                    // screen.
                    activityUtil.jumpTo(CarOrderDetailInfoActivity.class,bundle);
                }else{
                    activityUtil.jumpTo(OrderNoEvaluateActivity.class,bundle);
                }
            } else if (orderState.equals("cancel")) {
                activityUtil.jumpTo(OrderCancelActivity.class,bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true after finishing on the first back press. Any other key, including repeated
        // back events from a held key, goes to the base handling.
        boolean ret = true;
        MLog.i("","keyCode:"+keyCode);
        //返回键
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback replace the rows instead of appending.
        // isNoData is cleared only when a non-empty reply arrives.
        curRequestIndex = 1;
        ((OrderCarHistoryPresenter)presenter).getOldCarOrderList(curRequestIndex+"");
    }
}
