/*
 * Lets the user pick a charging station and then one of its piles. onCreate registers a callback
 * view with ChargePointPresenter. onStart attaches the adapters and listeners and asks for the
 * station list. On the first load after each pause, the arrival of that list triggers a pile
 * request for the station at positionNow. Pile results fill the lower list, and each
 * pull-to-refresh reloads only its own list. The presenter callbacks and the list listeners share
 * selectStationDatas, selectPileInfos, positionNow and isFirst.
 */
package com.fenveto.activity.charge;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.adapter.PointAdapter;
import com.fenveto.adapter.StationAdapter;
import com.fenveto.callback.bean.data.SelectPileInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.presenter.common.ChargePointPresenter;
import com.fenveto.utils.MLog;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.List;

/**
 * Shows a list of stations and, below it, the piles of the selected station. Tapping a pile opens
 * BeginChargeActivity, passing the pile id under "2d_code".
 */
public class ChargePointActivity extends BaseActivity {
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.lv_charge_list)
    SwipeListView lvChargeList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.lv_point_list)
    SwipeListView lvPointList;
    @Bind(R.id.swipe_container_point)
    SwipeRefreshLayout swipeContainerPoint;

    private StationAdapter stationAdapter;
    private PointAdapter pointAdapter;

    private List<SelectStationData> selectStationDatas;
    private List<SelectPileInfo> selectPileInfos;

    /**
     * True until the first station list after the latest pause arrives. Only that response loads
     * piles automatically, so later station refreshes keep the pile list for the station the user
     * chose.
     */
    private boolean isFirst = true;

    /**
     * Index into selectStationDatas of the station whose piles are shown. A station tap sets it,
     * and onPause resets it to 0.
     */
    public int positionNow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = new ChargePointPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_point);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        ((ChargePointPresenter) presenter).init(new ChargePointPresenter.ChargePointView() {
            @Override
            public void onChargePointSuccessResponse(List<SelectPileInfo> data) {
                stopPointFresh();
                // Any exception from storing the list or handing it to the adapter is logged
                // instead of thrown.
                try {
                    selectPileInfos = data;
                    pointAdapter.setDatas(data);
                } catch (Exception e) {
                    MLog.e(e.toString());
                }
            }

            @Override
            public void onChargePointFailResponse(String msg) {
                stopPointFresh();
                showBuider(msg);
            }

            @Override
            public void onStationFail(String msg) {
                stopStationFresh();
                showBuider(msg);
            }

            @Override
            public void onStationSuc(List<SelectStationData> data) {
                stopStationFresh();
                selectStationDatas = data;
                // Example: after a pause, onStart requests stations. This response finds isFirst
                // true and positionNow 0, so it loads the first station's piles. An empty list
                // loads nothing, and isFirst is cleared in both cases.
                if (isFirst && !data.isEmpty()) {
                    ((ChargePointPresenter) presenter).getChargePointData(data.get(positionNow).getId());
                }
                isFirst = false;
                stationAdapter.setInfos(data);
            }

        }, application);
    }

    /**
     * The null checks make a response that arrives while the view fields are null do nothing.
     */
    private void stopStationFresh() {
        if (lvChargeList != null)
            lvChargeList.onBottomComplete();
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
    }

    private void stopPointFresh() {
        if (lvPointList != null)

            lvPointList.onBottomComplete();
        if (swipeContainerPoint != null)
            swipeContainerPoint.setRefreshing(false);
    }

    private void initView(Bundle savedInstanceState) {
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void backMain() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The adapters are built only on the first start, so data already handed to them survives
        // a stop and restart. The listeners below are set again on every start.
        if (stationAdapter == null)
            stationAdapter = new StationAdapter(mContext);
        if (pointAdapter == null)
            pointAdapter = new PointAdapter(mContext);

        lvChargeList.setAdapter(stationAdapter);
        lvPointList.setAdapter(pointAdapter);

        lvChargeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is used directly as the index into selectStationDatas,
                // so the adapter's rows must follow that list's order.
                positionNow = position;
                ((ChargePointPresenter) presenter).getChargePointData(selectStationDatas.get(positionNow).getId());
            }
        });

        lvPointList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("2d_code", selectPileInfos.get(position).getId());
                activityUtil.jumpTo(BeginChargeActivity.class, bundle);
            }
        });
        ((ChargePointPresenter) presenter).selectStattionList();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((ChargePointPresenter) presenter).selectStattionList();
            }
        });
        swipeContainerPoint.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no station list yet, or when a refresh returned fewer stations than
                // positionNow (for example positionNow 3 with two stations), there is no station
                // to reload, so only the spinner is stopped.
                if (selectStationDatas == null || positionNow >= selectStationDatas.size()) {
                    stopPointFresh();
                    return;
                }
                ((ChargePointPresenter) presenter).getChargePointData(selectStationDatas.get(positionNow).getId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resetting both here makes the next station list, whether from onStart or a pull, reload
        // the piles of the first station.
        isFirst = true;
        positionNow = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
