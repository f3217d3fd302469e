/*
 * Bottom panel that pages through either car cards or charging-station cards in a ViewPager. Which
 * one it shows depends on whether initCarData or initChargeData ran last. The type field records
 * that mode. It decides whether a tap on the top bar goes to the host's BottomClickListener with
 * the current page, or opens the station browser. Taps on a charging card check login, network and
 * camera permission, then ask a ChargingPresenter for the user's charging order; its callback
 * opens the running-charge screen or the QR scanner. The page list and adapter are created once
 * and reused when the view is recreated.
 */
package com.fenveto.fragment.main;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.charge.ChargeIngActivity;
import com.fenveto.activity.charge.ChargePointActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.adapter.main.ViewPagerAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.callback.bean.data.ChargingsOrder;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.fragment.BaseFragment;
import com.fenveto.interfaces.BottomClickListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.presenter.common.ChargingPresenter;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.ViewpagerUtils;

import java.util.ArrayList;
import java.util.List;

public class MainBottomCarFragment extends BaseFragment {
    @Bind(R.id.iv_up_click)
    ImageView ivUpClick;
    @Bind(R.id.rl_car_detail_top)
    RelativeLayout rlCarDetailTop;
    @Bind(R.id.vp_main_car)
    ViewPager vpMainCar;
    @Bind(R.id.tv_main_no_tip)
    TextView tvMainNoTip;
    @Bind(R.id.rl_bottom_main_data)
    RelativeLayout rlBottomMainData;
    @Bind(R.id.rl_bottom_main_all)
    RelativeLayout rlBottomMainAll;
    @Bind(R.id.iv_list_icon_left)
    ImageView ivListIconLeft;
    @Bind(R.id.iv_list_icon_right)
    ImageView ivListIconRight;

    private ViewPagerAdapter adapter;
    private List<View> listViews = null;
    /**
     * Holds the ChargingPresenter created in init, cast back to that type where it is used.
     */
    private BasePresenter presente;

    private BottomClickListener listener;

    public void setListener(BottomClickListener listener) {
        this.listener = listener;
    }

    private MainPresenter presenter;

    public void setPresneter(MainPresenter presneter) {
        this.presenter = presneter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_main_car, container, false);
        // A null click listener still makes the root clickable, so taps on the panel's empty areas
        // do not pass through to views behind it.
        view.setOnClickListener(null);

        // Binding comes before init, which uses the bound pager and arrows.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * 1 until initChargeData is called, then 2. Type 1 forwards taps on the top bar to upClick;
     * type 2 opens the station and pile browser.
     */
    private int type = 1;
    private int positionNow = 0;

    @OnClick(R.id.rl_car_detail_top)
    void upClick() {
        // Example: with cars shown and page 2 selected, the host receives upClick(2).
        if (type == 1) {
            if (listener != null)
                listener.upClick(positionNow);
        } else {
            activityUtil.jumpTo(ChargePointActivity.class);
        }
    }

    private void init() {
        // A new presenter is made each time the view is created. Its callback reports the result
        // of getSelectCharging from chargeListener.
        presente = new ChargingPresenter();
        ((ChargingPresenter) presente).init(new ChargingPresenter.CouponView() {
            @Override
            public void onSelectChargingSuc(ChargingsOrder data) {
                // With no order, the user goes to the QR scanner. Otherwise the order is passed
                // on, serialized under the key "ChargingsOrder".
                if (data == null) {
                    activityUtil.jumpTo(QrScanActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ChargingsOrder", data);
                    activityUtil.jumpTo(ChargeIngActivity.class, bundle);
                }
            }

            @Override
            public void onSelectChargingFail(String msg) {
                showBuider(msg);
            }
        }, application);

        // Kept across view recreation, so the new pager gets the same adapter and page list.
        if (listViews == null)
            listViews = new ArrayList<>();
        if (adapter == null)
            adapter = new ViewPagerAdapter(listViews);
        vpMainCar.setAdapter(adapter);
        vpMainCar.setCurrentItem(0);
        ivListIconLeft.setOnClickListener(arrowListener);
        ivListIconRight.setOnClickListener(arrowListener);
        // Returning true consumes touches that reach the pager itself, so it does not page by
        // dragging. The arrows and setCurrentItem move it instead, while taps on the card views
        // inside still reach them.
        vpMainCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        vpMainCar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // positionNow follows the shown page, so upClick and initChargeData use it; the
                // host is told as well.
                positionNow = position;
                listener.scrollChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showData() {
        rlBottomMainData.setVisibility(View.VISIBLE);
        tvMainNoTip.setVisibility(View.GONE);
    }

    private void showNoCharge() {
        rlBottomMainData.setVisibility(View.GONE);
        tvMainNoTip.setVisibility(View.VISIBLE);
        // With no stations, the top bar stops reacting. initCarData, or initChargeData with data,
        // makes it clickable again.
        rlCarDetailTop.setClickable(false);
        tvMainNoTip.setText("附近没有可用充电桩");
    }

    /**
     * Replaces all pages with one card for a single station. type and the empty-state views are
     * left as they are.
     */
    public void addChargeData(Context mContext, SelectStationData selectStationData) {
        List<View> list = new ArrayList<>();
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_charge_vp, null).findViewById(R.id.rl_main_charge_all);
        ViewpagerUtils.initCharge(view, selectStationData, application, chargeListener);
        list.add(view);
        adapter.setList(list);
    }

    /**
     * The car pages (type 1): the booked car alone when carOrder is given, else the free cars. A
     * tap on a page opens its car detail through upClick.
     */
    public void initCarData(List<CarItemInfo> cars, CarInfo carOrder) {
        type = 1;
        showData();
        rlCarDetailTop.setClickable(true);
        // The list that ViewpagerUtils returns becomes the adapter's whole page list.
        adapter.setList(carOrder != null ? ViewpagerUtils.addCarData(mContext, carOrder, listViews, carListener)
                : ViewpagerUtils.addCarData(mContext, cars, listViews, carListener));
        vpMainCar.setCurrentItem(0);
    }

    /**
     * The arrows move to the previous / next page; positionNow follows in onPageSelected.
     */
    View.OnClickListener arrowListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ViewPager clamps the target index, so pressing left on page 0 or right on the last
            // page leaves the pager where it is.
            vpMainCar.setCurrentItem(vpMainCar.getCurrentItem() + (v == ivListIconLeft ? -1 : 1));
        }
    };

    /**
     * Each car card forwards its tap to upClick, which in type 1 reports positionNow.
     */
    View.OnClickListener carListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            upClick();
        }
    };

    public void initChargeData(List<SelectStationData> selectStationDatas) {
        type = 2;
        // A null or empty list shows the no-station message instead of pages, but type is still
        // set to 2.
        if (selectStationDatas != null && selectStationDatas.size() > 0) {
            showData();
            rlCarDetailTop.setClickable(true);
            adapter.setList(ViewpagerUtils.addChargeData(mContext, selectStationDatas, listViews, chargeListener));
            // Returns to the remembered page instead of page 0, keeping the page that was chosen
            // before this data arrived.
            vpMainCar.setCurrentItem(positionNow);
        } else {
            showNoCharge();
        }
    }

    View.OnClickListener chargeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out user goes to LoginActivity; with no network, only a toast is shown.
            if (MainApplication.isLoginSuccess) {
                if (!application.isNetworkAvailable())
                    ToastUtils.show(mContext, "对不起，网络异常，请连接网络后再试");
                else {
                    // Without camera permission, the tap only requests it, with request code 1,
                    // and does not look up the order. A later tap, once permission is granted,
                    // performs the lookup.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        ((ChargingPresenter) presente).getSelectCharging();
                    }
                }
            } else {
                activityUtil.jumpTo(LoginActivity.class);
            }
        }
    };
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void showUp() {
        ivUpClick.setVisibility(View.VISIBLE);
    }

    public void dismissUp() {
        ivUpClick.setVisibility(View.GONE);
    }

    /**
     * Lets the host set the page index used by upClick and by the next initChargeData, without
     * moving the pager.
     */
    public void setPosition(int position) {
        this.positionNow = position;
    }
}
