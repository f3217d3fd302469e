/*
 * Lets the user pick a parking lot to return a rented car to, showing the lots both as a
 * pull-to-refresh list and as map markers with a detail pager. The presenter loads the lot list.
 * The success callback stores it in mParkInfos, feeds the list adapter, rebuilds the pager
 * fragments and redraws the markers. positionChoose is shared selection state: list taps and pager
 * swipes write it, while marker drawing, info windows and returnCar read it. Returning goes
 * through a confirmation tips view, then returnCar. returnCar either cancels a pending return
 * first or chooses the park directly, steered by the isReturnAgain and isReturn flags that the
 * presenter callbacks read. The map's blue-dot location comes from this activity acting as
 * LocationSource, and each activation delivers at most one fix.
 */
package com.fenveto.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.NaviPara;
import com.fenveto.R;
import com.fenveto.adapter.ParkDetailPagerAdapter;
import com.fenveto.adapter.main.ReturnParkListAdapter;
import com.fenveto.app.UserState;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.event.LocationEvent;
import com.fenveto.event.MoveEvent;
import com.fenveto.event.StopLocationEvent;
import com.fenveto.fragment.ParkDetailFragment;
import com.fenveto.interfaces.view.Return2ParkView;
import com.fenveto.presenter.Return2ParkPresenter;
import com.fenveto.utils.BlueToothUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.ReturnTipsView;
import com.fenveto.view.ViewShowUtil;
import com.fenveto.view.swiptlistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

import materialdesign.views.ProgressBarCircularIndeterminate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own location source and its own marker, info-window and refresh listener, so
 * all map callbacks share the fields below.
 */
public class ReturnParkActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    /**
     * Stays null until initMap runs in onStart, so setMyLocation and the marker drawing depend on
     * onStart having run.
     */
    private AMap aMap;
    /**
     * Read by cancelReturn2ParkSuccess: true means the cancel is only a step before choosing a
     * park again, and false means the user is backing out to MainActivity.
     */
    private boolean isReturnAgain = false;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * While true, the next changepage call shows the list and hides the map, and each call flips
     * the flag.
     */
    private boolean isMap = true;
    private ParkDetailPagerAdapter parkDetailPagerAdapter;
    /**
     * Index into mParkInfos of the selected lot. setParkMarker clamps it to the last index when
     * the list shrinks.
     */
    private int positionChoose = 0;
    /**
     * Set when a return could not go ahead, so that the next successful list load calls returnCar
     * automatically.
     */
    private boolean isReturn = false;
    /**
     * The map's callback for location fixes. It is non-null only between activate and deactivate.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in activate and destroyed in deactivate, so it is non-null only while a fix is
     * pending.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LatLng mLatLng_user;
    /**
     * Scratch list holding every lot except the selected one. It is refilled on each setParkMarker
     * call.
     */
    private ArrayList<ParkInfo> mParkInfosShow;
    //------------------------------------------
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_return_change)
    ImageView ivReturnChange;
    @Bind(R.id.ibtn_tobar_cal)
    ImageView ibtnTobarCal;
    @Bind(R.id.ibtn_tobar_cal2)
    ImageView ibtnTobarCal2;
    @Bind(R.id.rl_return_home)
    RelativeLayout rlReturnHome;
    @Bind(R.id.tv_return_car)
    TextView tvReturnCar;
    @Bind(R.id.vp_return_car)
    ViewPager vpReturnCar;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.rl_return_car_map)
    RelativeLayout rlReturnCarMap;
    @Bind(R.id.lv_main_list)
    SwipeListView lvMainList;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @Bind(R.id.progress_circular)
    ProgressBarCircularIndeterminate progressCircular;
    @Bind(R.id.layout_progress)
    RelativeLayout layoutProgress;
    @Bind(R.id.tv_tips_progress)
    TextView tvTipsProgress;
    @Bind(R.id.layout_progress_content)
    RelativeLayout layoutProgressContent;
    @Bind(R.id.rl_retrun_car_all)
    RelativeLayout rlRetrunCarAll;
    private ReturnParkListAdapter parkListAdapter;
    /**
     * Created on the first returnCarNow call and reused afterwards. It is attached to
     * rlRetrunCarAll only while the dialog is showing.
     */
    private ReturnTipsView returnTipsView;
    private List<ParkInfo> mParkInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init casts presenter to Return2ParkPresenter, so it must hold that type before init
        // runs.
        presenter = new Return2ParkPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_car);
        // Binding needs the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this);
        init(savedInstanceState);
        dismissProgress();
        // Registration lets onMainEvent receive MoveEvent. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    private void init(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);//此方法必须重写
//1.列表刷新
        swipeContainer.setOnRefreshListener(this);
//2.列表加载
        if (parkListAdapter == null) {
            // No list has been loaded yet, so mParkInfos is still null here. The adapter gets real
            // data later through setParks.
            parkListAdapter = new ReturnParkListAdapter(mContext, mParkInfos);
        }
        lvMainList.setAdapter(parkListAdapter);
        lvMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is only visible while isMap is false, so changepage here switches back
                // to the map. setCurrentItem then moves the pager to the tapped lot.
                positionChoose = position;
                changepage();
                vpReturnCar.setCurrentItem(positionChoose);
            }
        });
        lvMainList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reaching the bottom only ends the loading state. No further page of lots is
                // requested.
                stopFresh();
            }
        });

//3.PagerAdapter
        if (parkDetailPagerAdapter == null) {
            // The adapter shares the fragments list, so initViewPager's in-place clear and refill,
            // followed by notifyDataSetChanged, is what updates the pager.
            parkDetailPagerAdapter = new ParkDetailPagerAdapter(getSupportFragmentManager(), fragments);
        }
        vpReturnCar.setAdapter(parkDetailPagerAdapter);
        vpReturnCar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page makes that lot the selection and redraws the markers so it is
                // drawn apart from the others.
                positionChoose = position;
                setParkMarker();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((Return2ParkPresenter) presenter).init(new Return2ParkView() {

            @Override
            public void checkParkSuccess() {
                // A successful park check marks the next cancel success as a re-choose step rather
                // than an exit.
                isReturnAgain = true;
                dismissTipsDialogs();
            }

            @Override
            public void checkParkFailed(String info) {
                dismissProgress();
                showBuider(info);
            }

            @Override
            public void cancelReturn2ParkSuccess() {
                // If isReturnAgain is true (set by returnCar when the status is "return"), the
                // cancel was only clearing the old return, so choosePark follows. Otherwise the
                // user is taken back to MainActivity.
                if (isReturnAgain) {
                    ((Return2ParkPresenter) presenter).choosePark();
                } else {
                    dismissProgress();
                    activityUtil.jumpBackTo(MainActivity.class);
                    finish();
                }
            }

            @Override
            public void cancelReturn2ParkFailed(String info) {
                isReturnAgain = true;
                dismissProgress();
            }

            @Override
            public void return2ParkSuccess() {
                isReturnAgain = false;
                dismissProgress();
                activityUtil.jumpTo(ShowCarCostActivity.class);
                finish();
            }

            @Override
            public void return2ParkFailed(String info) {
                // Flags a retry: the next successful list load calls returnCar again.
                isReturn = true;
                dismissProgress();
                showBuider(info);
                ToastUtils.show(mContext, "如果地图上定位不准，您可以手动点击地图右上角定位图标，使定位更加精准！");
            }

            @Override
            public void onParkListSuccessReponse(List<ParkInfo> parks) {
                dismissProgress();
                stopFresh();
                // The new list replaces the old one before the adapter, pager and markers are
                // refreshed, since all three read mParkInfos.
                mParkInfos = parks;
                parkListAdapter.setParks(mParkInfos);//设置数据更新视图
                initViewPager(mParkInfos);
                parkDetailPagerAdapter.notifyDataSetChanged();
                // returnCar runs before the reset. If it finds the list empty and sets isReturn
                // again, the flag still ends false, so only one automatic retry happens per
                // failure.
                if (isReturn) {
                    returnCar();
                    isReturn = false;
                }
            }

            @Override
            public void onParkListFailReponse(String info) {
                dismissProgress();
                stopFresh();
                ToastUtils.show(mContext, "如果地图上定位不准，您可以手动点击地图右上角定位图标，使定位更加精准！");
            }

            @Override
            public void closepairShow(BluetoothDevice device) {
                try {
                    // Pairing input is cancelled through a helper that receives the device's
                    // class, and any exception it throws is only printed.
                    BlueToothUtils.cancelPairingUserInput(device.getClass(), device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, application);

    }

    /**
     * parks is mParkInfos at its only call site. Each lot gets one ParkDetailFragment in list
     * order, so pager page i matches list row i and mParkInfos index i. For a null or empty list,
     * only the user's own marker is drawn.
     */
    private void initViewPager(List<ParkInfo> parks) {
        if (mParkInfos != null && mParkInfos.size() > 0) {
            fragments.clear();
            for (int i = 0; i < mParkInfos.size(); i++) {
                ParkDetailFragment parkDetailFragment = new ParkDetailFragment(parks.get(i));
                fragments.add(parkDetailFragment);
            }
            setParkMarker();
        } else {
            ViewShowUtil.setMyMarker(application, aMap);
        }
    }

    private void setParkMarker() {
        if (mParkInfos != null && mParkInfos.size() > 0) {
            // Keeps the index valid after a reload, e.g. positionChoose 5 with 3 lots becomes 2.
            if (positionChoose >= mParkInfos.size()) positionChoose = mParkInfos.size() - 1;
            if (mParkInfosShow == null) mParkInfosShow = new ArrayList<>();
            mParkInfosShow.clear();
            mParkInfosShow.addAll(mParkInfos);
            // The selected lot is taken out of the plain markers so it is drawn only once, by the
            // separate call below.
            mParkInfosShow.remove(mParkInfos.get(positionChoose));
            ViewShowUtil.setParkMarker(mContext, aMap, mParkInfosShow);
            ViewShowUtil.setParkMarker(application, mContext, aMap, mParkInfos.get(positionChoose));
        }
    }

    private void stopFresh() {
        // Both views are null-checked before use, and the method can be called from either list
        // callback or from the presenter callbacks.
        if (lvMainList != null) {
            lvMainList.onBottomComplete();
        }
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }


    @OnClick(R.id.iv_return_change)
    void changepage() {
        if (isMap) {
            ivReturnChange.setImageResource(R.mipmap.main_map_back);
            swipeContainer.setVisibility(View.VISIBLE);
            rlReturnCarMap.setVisibility(View.GONE);
        } else {
            ivReturnChange.setImageResource(R.mipmap.main_list);
            swipeContainer.setVisibility(View.GONE);
            rlReturnCarMap.setVisibility(View.VISIBLE);
        }
        isMap = !isMap;
    }

    @OnClick(R.id.tv_return_car)
    void returnCarNow() {
        // The tips view counts as attached when rl_return_tips can be found. It is detached first
        // because Android rejects adding a view that already has a parent.
        if (returnTipsView != null && findViewById(R.id.rl_return_tips) != null)
            rlRetrunCarAll.removeView(returnTipsView);
        // The listener is set only once, when the view is created, and both buttons detach the
        // view before acting.
        if (returnTipsView == null) {
            returnTipsView = new ReturnTipsView(mContext);
            returnTipsView.setListener(new ReturnTipsView.ReturnTipsListener() {
                @Override
                public void cancel() {
                    rlRetrunCarAll.removeView(returnTipsView);
                }

                @Override
                public void confirm() {
                    rlRetrunCarAll.removeView(returnTipsView);
                    // Confirming is the only path from the tips view to returnCar.
                    returnCar();
                }

            });
        }
        rlRetrunCarAll.addView(returnTipsView, layoutParams);
    }

    /**
     * Returns the car at the selected lot. For example, with lots loaded and status "return", the
     * lot is saved, isReturnAgain becomes true, and cancelReturnCar runs. Its success callback
     * then calls choosePark. With any other status, choosePark runs directly.
     */
    private void returnCar() {
        if (application.isNetworkAvailable()) {
            if (mParkInfos != null && mParkInfos.size() > 0) {
                showProgress();
                // The selected lot is saved to the application before the presenter call runs.
                application.saveParkInfo(mParkInfos.get(positionChoose));
                if (application.getUserInfo().getStatus().equals("return")) {
                    isReturnAgain = true;
                    ((Return2ParkPresenter) presenter).cancelReturnCar();
                } else {
                    ((Return2ParkPresenter) presenter).choosePark();
                }
            } else {
                // With no lots loaded, the list is fetched first. isReturn makes
                // onParkListSuccessReponse call returnCar again once data arrives.
                isReturn = true;
                showProgress();
                ((Return2ParkPresenter) presenter).getDataParkList();
            }
        } else {
            // Without a network connection, only a toast is shown and no flag is changed.
            ToastUtils.show(mContext, "请检查您的网络状态!");
        }
    }

    @OnClick(R.id.tv_go_back)
    void CancelCarNow() {
        // On a get-car status the user simply goes back. Otherwise the pending return is cancelled
        // with isReturnAgain false, so the cancel success leads to MainActivity.
        if (UserState.isGetCarPage(application.getUserInfo().getStatus())) {
            activityUtil.jumpBackTo(MainActivity.class);
        } else {
            isReturnAgain = false;
            showProgress();
            updateProgressTips("正在取消还车中,请稍等...");
            ((Return2ParkPresenter) presenter).cancelReturnCar();
        }
    }

    /**
     * Pull to refresh reloads the list. Both list callbacks call stopFresh, which ends the
     * spinner.
     */
    @Override
    public void onRefresh() {
        ((Return2ParkPresenter) presenter).getDataParkList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initMap runs on every start and recentres the camera each time. The LocationEvent posted
        // next is paired with the StopLocationEvent posted in onPause.
        initMap();
        EventBus.getDefault().post(new LocationEvent());
    }

    private void initMap() {
        // The map is configured only once. Enabling my-location makes the map call activate on
        // this activity.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);//设置了定位的监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        setMyLocation();
    }

    @Subscribe
    public void onMainEvent(MoveEvent event) {
        setMyLocation();
    }

    //定位在地图中心，便于查看
    public void setMyLocation() {
        // The camera is centred on the coordinates held by the application object, at zoom level
        // 20, and it needs aMap to be initialised already.
        mLatLng_user = new LatLng(Double.valueOf(application.latitude), Double.valueOf(application.longitude));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng_user, 20));
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();//必须  通知终端管理器进入暂停状态
        dismissProgress();
        // Stops location updates for the whole app while this screen is paused, matching the
        // LocationEvent posted in onStart.
        EventBus.getDefault().post(new StopLocationEvent());
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();//必须    通知终端管理器进入前台状态
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();//必须  通知终端管理器已销毁停车管理器
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled, and it is always consumed. In order:
        // hide the progress overlay, else close the tips view, else exit the application.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (layoutProgressContent.getVisibility() == View.VISIBLE) {
                layoutProgressContent.setVisibility(View.GONE);
            } else if (returnTipsView != null && findViewById(R.id.rl_return_tips) != null)
                rlRetrunCarAll.removeView(returnTipsView);
            else
                exitapplication();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void showProgress() {
        super.showProgress();
        // runOnUiThread lets presenter callbacks show the overlay from any thread. On the main
        // thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutProgressContent.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void updateProgressTips(final String tips) {
        super.updateProgressTips(tips);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The text is changed only when the tip is non-empty and the overlay is actually
                // on screen.
                if (!StringUtils.isEmpty(tips) && layoutProgressContent.isShown()) {
                    tvTipsProgress.setText(tips);
                }
            }
        });
    }

    @Override
    protected void dismissProgress() {
        super.dismissProgress();
        // The hide is posted through uiHandler instead of running inline, so it happens on a later
        // message.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                layoutProgressContent.setVisibility(View.GONE);
            }
        });
    }
/*--------------------------AMapV2地图中定位蓝点----------------------------------*/

    @Override
    public void activate(OnLocationChangedListener listener) {
        // A new client is built only when none is pending, so repeated activations before a fix do
        // not start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
//设置定位监听
            mlocationClient.setLocationListener(this);
//设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is stopped, destroyed and dropped, so the next activate builds a fresh one. A
        // LocationEvent is then posted.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        EventBus.getDefault().post(new LocationEvent());
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 reaches the map. Anything else is logged with its code and
        // message.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }

        }
        // Deactivating after every callback means each activation delivers at most one fix.
        deactivate();
    }

    //================地图声明周期-地图操作===================================
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tapping a marker toggles its info window. Returning true tells the map the click was
        // fully handled here.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }

        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        MLog.e("onInfoWindowClick", "点击地图标记");
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        MLog.e("getInfoWindow", "点击地图标记");
        View view = null;
        // Only "park" markers get a custom window here. For others the null return makes the map
        // fall back to getInfoContents.
        if (marker.getTitle().equals("park")) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_park, null);
            render(marker, view);
        }
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = null;
        // "charge" markers reuse the park layout as their window contents.
        if (marker.getTitle().equals("charge")) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_map_park, null);
            render(marker, view);
        }
        render(marker, view);
        return view;
    }


    public void render(final Marker marker, View view) {
        // Markers other than parks have no info window view, so nothing is rendered for them.
        if (view == null) {
            return;
        }
        // The texts come from the lot at positionChoose, which is the pager's current selection.
        if (marker.getTitle().equals("park")) {
            //如何修改自定义infowinfow中的内容
            TextView tv_main_park_position = ((TextView) view.findViewById(R.id.tv_main_park_position));
            TextView tv_park_num = ((TextView) view.findViewById(R.id.tv_park_num));
            TextView tv_park_num_all = ((TextView) view.findViewById(R.id.tv_park_num_all));
            tv_main_park_position.setText(mParkInfos.get(positionChoose).getAddress());
            tv_park_num.setText(mParkInfos.get(positionChoose).getCarSpaceResidual() + "");
            tv_park_num_all.setText(mParkInfos.get(positionChoose).getTotalParkSpace() + "");
        }
        // Every rendered window gets a navigation button that targets the marker's own position.
        view.findViewById(R.id.ll_main_navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show(mContext, marker.getTitle() + "开始导航");
                NaviPara naviPara = new NaviPara();
                naviPara.setTargetPoint(marker.getPosition());
                naviPara.setNaviStyle(4);
                try {
                    AMapUtils.openAMapNavi(naviPara, getApplicationContext());
                } catch (AMapException e) {
                    // 如果没安装会进入异常
                    ToastUtils.show(mContext, "没装软件呀！");
                }
            }
        });

    }


}
