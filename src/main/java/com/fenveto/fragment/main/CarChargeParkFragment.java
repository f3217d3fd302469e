/*
 * Shows nearby charging stations in a pull-to-refresh list sorted by distance from the device, and
 * switches to a no-network or no-station panel when there is nothing to list. onCreateView
 * inflates the layout, binds the views through the generated binder and then calls init, which
 * wires up refresh, item clicks and the list-bottom callback. A refresh reaches the presenter only
 * when type is 2 and the network is up. The station list comes back through setChargeInfo, which
 * stops the spinner, sorts the list in place and hands it to the adapter. setPresneter and
 * setListener must be called before refreshes or taps can reach them.
 */
package com.fenveto.fragment.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.adapter.main.ChargeListAdapter;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarChargeParkFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.lv_main_list)
    SwipeListView lvMainList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.rl_main_no_car_tip)
    RelativeLayout rlMainNoCarTip;
    @Bind(R.id.tv_no_msg_tips)
    TextView tvNoMsgTips;
    @Bind(R.id.iv_car_order_car)
    ImageView ivCarOrderCar;
    @Bind(R.id.tv_car_order_name)
    TextView tvCarOrderName;
    @Bind(R.id.tv_car_order_lpn)
    TextView tvCarOrderLpn;
    @Bind(R.id.ll_car_info_lpn)
    LinearLayout llCarInfoLpn;
    @Bind(R.id.tv_car_order_em)
    TextView tvCarOrderEm;
    @Bind(R.id.ll_car_order_licheng)
    LinearLayout llCarOrderLicheng;
    @Bind(R.id.carorder_cost4time)
    TextView carorderCost4time;
    @Bind(R.id.tv_order_time_unit)
    TextView tvOrderTimeUnit;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.car_order_cost4km)
    TextView carOrderCost4km;
    @Bind(R.id.tv_order_km_unit)
    TextView tvOrderKmUnit;
    @Bind(R.id.ll_car_order_time)
    LinearLayout llCarOrderTime;
    @Bind(R.id.tv_car_order_instance)
    TextView tvCarOrderInstance;
    @Bind(R.id.tv_car_order_tips)
    TextView tvCarOrderTips;
    @Bind(R.id.rl_car_order_all)
    RelativeLayout rlCarOrderAll;
    @Bind(R.id.rl_order_car_detail_info)
    RelativeLayout rlOrderCarDetailInfo;
    @Bind(R.id.rl_main_no_net)
    RelativeLayout rlMainNoNet;

    /**
     * Created once in init and kept when the view is recreated. It is attached to the list only
     * when setChargeInfo receives stations.
     */
    private ChargeListAdapter chargeListAdapter;

    /**
     * Holds the caller's own list. sortInfo reorders it in place and writes distances into its
     * elements.
     */
    private List<SelectStationData> selectStationDatas;
    private MainPresenter presenter;

    public CarChargeParkFragment() {
    }

    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
    }

    /**
     * Receives list positions from item taps. A tap on the detail row reports position 0.
     */
    private MainOnItemClickListener listener;
    /**
     * Pull-to-refresh fetches charge point data only when this is 2. With any other value and a
     * working network, onRefresh only stops the spinner.
     */
    private int type = 1;

    public interface MainOnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(MainOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_car_charge_park,
                container, false);
        // Setting any click listener, even null, makes the root clickable, so touches on empty
        // areas stop here and do not reach views behind the fragment.
        view.setOnClickListener(null);
        // Must come before init, which uses the bound swipeContainer and lvMainList.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        swipeContainer.setOnRefreshListener(this);
        if (chargeListAdapter == null) {
            // On first creation selectStationDatas is still null, so the adapter starts empty.
            // Data is supplied later through setChargePointDatas.
            chargeListAdapter = new ChargeListAdapter(mContext, selectStationDatas);
        }
        lvMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(position);
            }
        });
        // Reaching the bottom of the list loads nothing more; it only clears the bottom-loading
        // state and the refresh spinner.
        lvMainList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopFresh();
            }
        });

    }

    @OnClick(R.id.rl_order_car_detail_info)
    void jumpMainView() {
        listener.onItemClick(0);
    }

    /**
     * Both checks are needed because this can run after onDestroyView has set the bound views to
     * null.
     */
    private void stopFresh() {
        if (lvMainList != null) {
            lvMainList.onBottomComplete();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null through the generated unbind, so later callbacks must
        // tolerate null views.
        butterknife.ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // There are three outcomes: no network shows a toast and stops the spinner; network with
        // type 2 asks the presenter for data, and the spinner keeps running until setChargeInfo;
        // network with any other type only stops the spinner.
        if (isNetOK()) {
            if (type == 2) {
                presenter.getChargePointData();
            } else {
                stopFresh();
            }
        } else {
            ToastUtils.show(mContext, "没有网络~");
            stopFresh();
        }
    }

    public void onRefreshData(int type) {
        // type is kept, so later pull-to-refresh gestures go on using the last value passed here.
        this.type = type;
        onRefresh();
    }

    public void isHaveData() {
        lvMainList.setVisibility(View.VISIBLE);
        rlMainNoCarTip.setVisibility(View.GONE);
        rlMainNoNet.setVisibility(View.GONE);
    }

    /**
     * Orders the current list by rounded distance from the application's stored longitude and
     * latitude.
     */
    public void sortInfo() {
        Comparator<SelectStationData> itemComparator = new Comparator<SelectStationData>() {
            @Override
            public int compare(SelectStationData selectStationData, SelectStationData t1) {
                double s = InstanceUtils.instanceStr(selectStationData.getLng(), selectStationData.getLat(), application.longitude,
                        application.latitude);
                double c = InstanceUtils.instanceStr(t1.getLng(), t1.getLat(), application.longitude,
                        application.latitude);
                // Distances above 900 are rounded in units of a thousand and scaled back. For
                // example, 1500 becomes 1.5, is formatted by decimalFormat, and is multiplied by
                // 1000 again. Smaller values are formatted as they are.
                if (s > 900) {
                    s = s / 1000;
                    s = Double.parseDouble(InstanceUtils.decimalFormat.format(s)) * 1000;
                } else {
                    s = Double.parseDouble(InstanceUtils.decimalFormat.format(s));
                }
                if (c > 900) {
                    c = c / 1000;
                    c = Double.parseDouble(InstanceUtils.decimalFormat.format(c)) * 1000;
                } else {
                    c = Double.parseDouble(InstanceUtils.decimalFormat.format(c));
                }

                // Comparing has a side effect: each item's dis is set to its rounded distance. A
                // single-item list is never compared, so its dis is not updated.
                selectStationData.setDis(String.valueOf(s));
                t1.setDis(String.valueOf(c));
                // compare numerically so that nearer stations come first
                return Double.compare(s, c);
            }
        };
        // Sorts the list in place, which also reorders the list the caller passed to
        // setChargeInfo.
        Collections.sort(selectStationDatas, itemComparator);
    }

    public void setChargeInfo(List<SelectStationData> StationDatas) {
        // Stops the spinner whether or not stations arrived, which ends the refresh that onRefresh
        // started with type 2.
        stopFresh();
        selectStationDatas = StationDatas;
        // The order detail row is hidden every time station data arrives.
        rlOrderCarDetailInfo.setVisibility(View.GONE);
        if (selectStationDatas != null && selectStationDatas.size() > 0) {
            isHaveData();
            sortInfo();
            // The adapter is attached here and not in init, so the list has no adapter until the
            // first non-empty result.
            lvMainList.setAdapter(chargeListAdapter);
            chargeListAdapter.setChargePointDatas(selectStationDatas);
        } else {
            showNoCharge();
        }
    }

    public void showNoCharge() {
        // With an empty or null list, a lost connection shows the no-network panel; otherwise it
        // shows the no-station panel with its message.
        if (!application.isNetworkAvailable()) {
            rlMainNoNet.setVisibility(View.VISIBLE);
            lvMainList.setVisibility(View.GONE);
            rlMainNoCarTip.setVisibility(View.GONE);
        } else {
            rlMainNoNet.setVisibility(View.GONE);
            lvMainList.setVisibility(View.GONE);
            rlMainNoCarTip.setVisibility(View.VISIBLE);
            tvNoMsgTips.setText("附近没有可用充电桩");
        }
    }
    public void setTimeOutSeconds(String timeStr){
        // The null check covers calls made after the view has been unbound.
        if(tvCarOrderTips != null) {
            tvCarOrderTips.setText(timeStr);
        }
    }

}
