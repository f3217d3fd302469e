/*
 * Shows a company's orders in a pull-to-refresh list with paged loading, and lets the user switch
 * into an edit mode, pick orders and submit them for approval or rejection. Loading runs through
 * EnterpriseNoAuditPresenter: onRefresh, onResume and the list's bottom listener call checkEPOrder
 * with curRequestIndex, and the view callback either replaces the list on page 1 or appends a
 * later page. Selection lives in the chose map keyed by adapter position. That map is filled on
 * load, by chooseAll and by the adapter's cbChoose callback, and checkOrder reads it to build the
 * comma-separated order numbers sent to passEPOrder.
 */
package com.fenveto.activity.enterprise;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.adapter.EPNoAuditListAdapter;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;
import com.fenveto.presenter.enterprise.EnterpriseNoAuditPresenter;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EPNoAuditActivity extends BaseActivity implements
        EPNoAuditListAdapter.CBChooseListener,
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_go_choose_all)
    TextView tvGoChooseAll;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ep_no_audit)
    TextView tvEpNoAudit;
    @Bind(R.id.layout_coupons)
    RelativeLayout layoutCoupons;
    @Bind(R.id.view_line_long1)
    View viewLineLong1;
    @Bind(R.id.lv_no_audit)
    SwipeListView lvNoAudit;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.view_btn)
    View viewBtn;
    @Bind(R.id.tv_enterprise_pass)
    TextView tvEnterprisePass;
    @Bind(R.id.tv_enterprise_pass_no)
    TextView tvEnterprisePassNo;
    @Bind(R.id.ll_order_edit)
    RelativeLayout llOrderEdit;

    private EPNoAuditListAdapter mAdapter;

    private boolean isEdit = false;
    private List<EnterpriseOrderInfo> orderInfos;

    /**
     * Selection by adapter position; keys must line up with mAdapter.getOrderInfos(), since
     * checkOrder reads chose.get(i) for every index of that list.
     */
    private Map<Integer, Boolean> chose;

    private StringBuffer orderS;
    /**
     * Page number of the pending request; 1 means the response replaces the list rather than
     * appending to it.
     */
    private int curRequestIndex =1;
    /**
     * Set when a response brings no orders, which stops the bottom listener from requesting
     * further pages until a non-empty response clears it.
     */
    private boolean isNoData=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter =new EnterpriseNoAuditPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ep_no_audit);
        ButterKnife.bind(this);
        ((EnterpriseNoAuditPresenter) presenter).init(new EnterpriseNoAuditPresenter.EnterpriseNoAuditView() {
            @Override
            public void onEnterpriseNoAuditSuccessResponse(List<EnterpriseOrderInfo> _orderInfos) {
                stopFresh();
                orderInfos=_orderInfos;
                if (null!=orderInfos && orderInfos.size()>0){
                    if (curRequestIndex==1){
                        // Page 1 clears the adapter's list before appending, so a refresh replaces
                        // old rows instead of duplicating them.
                        mAdapter.getOrderInfos().clear();
                        mAdapter.setChoose(true);
                    }
                    // positions of the newly appended page within the adapter list
                    int start = mAdapter.getOrderInfos().size();
                    mAdapter.getOrderInfos().addAll(orderInfos);
                    // Orders in state checkWait start chosen and the others unchosen; for example
                    // a second page of 5 after 10 rows writes keys 10 to 14.
                    for(int i=0;i<orderInfos.size();i++){
                        if (mAdapter.getOrderInfos().get(start + i).getOrderState().equals("checkWait")){
                            chose.put(start + i,true);
                        }else{
                            chose.put(start + i,false);
                        }

                    }
                    mAdapter.notifyDataSetChanged();
                    if (curRequestIndex==1){
                        mAdapter.notifyDataSetInvalidated();
                    }

                    isNoData=false;
                }else{
                    if (curRequestIndex>1){
                        ToastUtils.show(mContext,"没有更多订单了");
                    }else{
                        mAdapter.getOrderInfos().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    isNoData=true;
                }
            }

            @Override
            public void onEnterpriseNoAuditFailResponse(String res) {
                stopFresh();
                if (curRequestIndex>1){
                    // Rolling back the page number makes the next bottom load ask for the failed
                    // page again: a failed page 3 leaves 2, and the next pull requests 3.
                    curRequestIndex--;
                }
            }

            @Override
            public void onCheckSu(String res) {
                // Closes the progress dialog opened by checkOrder before showing the result.
                dismissTipsDialogs();
                showBuider("审核成功");
            }

            @Override
            public void onCheckFail(String res) {
                dismissTipsDialogs();
                showBuider("审核失败");
            }
        },application);
        initData();
    }

    private void stopFresh(){
        if (lvNoAudit!=null){
            lvNoAudit.onBottomComplete();
        }
        if (swipeContainer!=null){
            swipeContainer.setRefreshing(false);
        }
    }

    private void initData() {
        if (null == orderInfos) {
            orderInfos = new ArrayList<>();
        }
        if (null == mAdapter) {
            // The adapter gets this activity as its CBChooseListener, so checkbox changes reach
            // cbChoose.
            mAdapter = new EPNoAuditListAdapter(mContext, orderInfos,this);
        }
        lvNoAudit.setAdapter(mAdapter);
        // Must follow the adapter's creation, since setViewShow calls mAdapter.setEdit.
        setViewShow(isEdit);
        if (null == chose) {
            chose = new HashMap<>();
        }
        swipeContainer.setOnRefreshListener(this);
        lvNoAudit.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isNoData is set no request is sent, and stopFresh clears the list's
                // bottom-loading state.
                if (!isNoData){
                    curRequestIndex++;
                    ((EnterpriseNoAuditPresenter) presenter).checkEPOrder(curRequestIndex);
                }else{
                    stopFresh();
                    ToastUtils.show(mContext,"没有更多订单了");
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        finish();
    }


    @OnClick(R.id.tv_ep_no_audit)
    void jumpHistory() {
        // The title-bar button toggles edit mode, and setViewShow swaps the back controls for
        // choose-all and the pass/reject bar.
        isEdit = !isEdit;
        setViewShow(isEdit);

    }

    @OnClick(R.id.tv_go_choose_all)
    void chooseAll() {
        mAdapter.setChoose(true);
        // Marks every loaded position whose order is in checkWait as chosen and all others as
        // unchosen, so manual unchecking is reset.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            chose.put(i, mAdapter.getOrderInfos().get(i).getOrderState().equals("checkWait"));
        }
    }

    @OnClick(R.id.tv_enterprise_pass)
    void pass() {
        checkOrder("0");
    }

    @OnClick(R.id.tv_enterprise_pass_no)
    void passNo() {
        // Same flow as pass, but with "1" handed to passEPOrder instead of "0".
        checkOrder("1");
    }

    /**
     * Checks in order that the list is non-empty, that some order is in checkWait and that some
     * position is chosen; each failed check shows its own message instead of submitting.
     */
    private void checkOrder(String pass) {
        if(null!=mAdapter.getOrderInfos() && mAdapter.getOrderInfos().size()!=0){
            boolean isHavaOrder=false;
            for(EnterpriseOrderInfo orderInfo:mAdapter.getOrderInfos()){
                if(orderInfo.getOrderState().equals("checkWait")){
                    isHavaOrder=true;
                }
            }
            if(!isHavaOrder){
                showBuider("企业没有需要审核的订单!");
            }else{
                orderS=new StringBuffer();
                for(int i=0;i<mAdapter.getOrderInfos().size();i++){
                    // Each chosen order number gets a comma in front, so choosing orders A and B
                    // builds ",A,B".
                    if(chose.get(i)){
                        orderS.append("," + mAdapter.getOrderInfos().get(i).getOrderNo());
                    }
                }
                if (TextUtils.isEmpty(orderS.toString())){
                    showBuider("请选择您要审核的订单");
                }else{
                    showTipsDialogs("提示","正在审核订单");
                    // Dropping the first character removes the leading comma, turning ",A,B" into
                    // "A,B".
                    String order = orderS.substring(1, orderS.length());
                    ((EnterpriseNoAuditPresenter) presenter).passEPOrder(order,pass);
                }
            }
        }else{
            showBuider("暂未查询到企业订单");
        }
    }

    private void setViewShow(boolean isEdit) {
        if (isEdit) {
            mAdapter.setEdit(isEdit);
            tvGoChooseAll.setVisibility(View.VISIBLE);
            btnGoBack.setVisibility(View.GONE);
            tvGoBack.setVisibility(View.GONE);
            llOrderEdit.setVisibility(View.VISIBLE);
            tvEpNoAudit.setText("取消");
        } else {
            mAdapter.setEdit(isEdit);
            tvGoChooseAll.setVisibility(View.GONE);
            btnGoBack.setVisibility(View.VISIBLE);
            tvGoBack.setVisibility(View.VISIBLE);
            llOrderEdit.setVisibility(View.GONE);
            tvEpNoAudit.setText("编辑");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, which clears and rebuilds the list in
        // the success callback.
        curRequestIndex=1;
        ((EnterpriseNoAuditPresenter) presenter).checkEPOrder(curRequestIndex);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void cbChoose(int position, boolean isChecked) {
        // Overwrites the entry for this position, so it holds the last state the adapter reported
        // for that checkbox.
        chose.put(position, isChecked);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging at page 1; the response callbacks call stopFresh to end
        // the spinner.
        curRequestIndex=1;
        ((EnterpriseNoAuditPresenter) presenter).checkEPOrder(curRequestIndex);
    }
}
