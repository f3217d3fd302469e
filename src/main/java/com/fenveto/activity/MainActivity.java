/*
 * Runs the main screen: a map with a bottom list of free cars and stations, a station list page, a
 * car detail panel with order controls, a sliding side menu, and overlay views added to the root
 * layout. onCreate binds the views, finds the fragments and wires their callbacks to a
 * MainPresenter. onStart re-hooks the presenters and reloads state every time the screen comes
 * back. Panels are shown or hidden through ViewShowUtil with one flag per layout, while
 * setBottomHeight keeps the map's bottom margin equal to the car list's height. Order state is
 * kept in the application object and in a timer service whose ticks arrive in timeGo.
 */
package com.fenveto.activity;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.model.LatLng;
import com.fenveto.R;
import com.fenveto.activity.charge.ChargeIngActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.callback.MemberOrderCarCallback;
import com.fenveto.callback.QueryCarEvaluateListCallback;
import com.fenveto.callback.bean.data.AllCarCommentsData;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.callback.bean.data.ChargingsOrder;
import com.fenveto.callback.bean.data.OrderCarInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.event.LocationEvent;
import com.fenveto.fragment.LeftFragment;
import com.fenveto.fragment.main.CarChargeParkFragment;
import com.fenveto.fragment.main.MainBottomCarFragment;
import com.fenveto.fragment.main.MainCarFragment;
import com.fenveto.fragment.main.MainDialogFragment;
import com.fenveto.fragment.main.MapViewFragment;
import com.fenveto.interfaces.BottomClickListener;
import com.fenveto.interfaces.MarkerDataListener;
import com.fenveto.interfaces.MarkerRefreshListener;
import com.fenveto.interfaces.presenter.CarListListener;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.view.MainView;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.presenter.common.ChargingPresenter;
import com.fenveto.service.CIdHaveObserver;
import com.fenveto.service.LocationChangeObserver;
import com.fenveto.service.MyLocationService;
import com.fenveto.service.TimeService;
import com.fenveto.service.UpdateService;
import com.fenveto.utils.AnimUtils;
import com.fenveto.utils.BlueToothUtils;
import com.fenveto.utils.DateUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ScreenUtils;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.CallPhoneView;
import com.fenveto.view.CarCommentsView;
import com.fenveto.view.UpdateView;
import com.fenveto.view.ViewShowUtil;
import com.fenveto.view.slidingmenu.SlidingMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * init registers this activity as the static listener of the location service, the left menu and
 * the timer service, so location fixes, menu requests and countdown ticks all come back here.
 */
public class MainActivity extends BaseActivity implements LocationChangeObserver, CIdHaveObserver, LeftFragment.MainListener, TimeService.TimeCountListener {


    /**
     * These fields are filled by the generated view binder; they are null before ButterKnife.bind
     * runs in onCreate.
     */
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;

    @Bind(R.id.tv_charge_main)
    TextView tvChargeMain;
    @Bind(R.id.iv_main_change)
    ImageView ivMainChange;
    @Bind(R.id.ibtn_tobar_cal)
    ImageView ibtnTobarCal;
    @Bind(R.id.ibtn_tobar_cal2)
    ImageView ibtnTobarCal2;
    @Bind(R.id.rl_main_home)
    RelativeLayout rlMainHome;
    @Bind(R.id.rl_main_map)
    RelativeLayout rlMainMap;
    @Bind(R.id.rl_order_contorl_car_detail)
    RelativeLayout rlOrderContorlCarDetail;
    @Bind(R.id.rl_main_car_list)
    RelativeLayout rlMainCarList;
    @Bind(R.id.rl_main_list_detail)
    RelativeLayout rlMainListDetail;
    @Bind(R.id.rl_main_dialog)
    RelativeLayout rlMainDialog;
    @Bind(R.id.rl_main_all_back)
    RelativeLayout rlMainAllBack;
    @Bind(R.id.rl_main_all)
    RelativeLayout rlMainAll;





    /**
     * Created on first use and kept, so later pages of reviews can be merged with the data it
     * already holds.
     */
    private CarCommentsView carCommentsView;
    private MainView mainView;
    private SlidingMenu menu;
    /**
     * True means map mode. changepage flips it, and onPause sets it back to true.
     */
    private boolean isMap = true;
    private MainBottomCarFragment mainBottomCarFragment;
    private MainDialogFragment mainDialogFragment;
    private CarChargeParkFragment carChargeParkFragment;
    /**
     * Index into selectStationDatas of the chosen station; list taps and bottom-list scrolling set
     * it, and setMainMapData reads it.
     */
    private int positionNow = 0;
    private MapViewFragment mapViewFragment;
    private MainCarFragment mainCarFragment;
    /**
     * The list from the last successful getCarList; upClick indexes into it, so it is null until
     * the first load succeeds.
     */
    private List<CarItemInfo> carItemInfos;




    private List<String> bugList;
    /**
     * Null until the first onStationSuc arrives, which can only happen after initPresenter has run
     * in onStart.
     */
    private List<SelectStationData> selectStationDatas;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MLog.e("MainActivity", "onCreate");

        // The inherited presenter field is set before super.onCreate, so it already exists when
        // the base class's onCreate runs.
        presenter = new MainPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before any use of a bound field, starting with tvChargeMain just
        // below.
        ButterKnife.bind(this);
        TextPaint paint = tvChargeMain.getPaint();
        paint.setFakeBoldText(true);



        menu = new SlidingMenu(this);
        menu.attachToActivity(this, 1);
        ViewShowUtil.setSlidingMenu(menu);
        // The dim overlay rlMainAllBack tracks the menu: it is shown while the menu is open and
        // hidden when it closes.
        menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
            @Override
            public void onClose() {
                rlMainAllBack.setVisibility(View.GONE);
            }
        });
        menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
            @Override
            public void onOpen() {
                rlMainAllBack.setVisibility(View.VISIBLE);
            }
        });
        // init finds the fragments that getCharge and the two map callbacks below use, so it has
        // to run first.
        init();
        // selectStationDatas is always still null here, so getCharge takes its branch that asks
        // the station list to refresh.
        getCharge();
        mapViewFragment.callback(new MarkerDataListener() {
            @Override
            public void execute(SelectStationData selectStationData) {
                // Tapping a station marker shows the map with the bottom list at 130 dp and loads
                // that station into the list; the detail, list page and dialog are hidden. The
                // flags line up with the six layouts in the order listed.
                ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 1, 0, 0, 0});
                setBottomHeight(130);
                mainBottomCarFragment.addChargeData(mContext, selectStationData);
            }
        });
        // A map refresh collapses the bottom list to 0 and reloads the station points (failures
        // are only logged) and the free cars, which show the car list again.
        mapViewFragment.Refresh(new MarkerRefreshListener() {
            @Override
            public void execute(LatLng latLng) {
                ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 0, 0, 0, 0});
                setBottomHeight(0);
                try {
                    ((MainPresenter) presenter).getChargePointData();
                } catch (Exception e) {
                    MLog.e(e.toString());
                }
                getCarList();
            }
        });
    }

    /**
     * A ChargingPresenter kept apart from the inherited presenter. It is replaced on every onStart
     * and is used only by gotoCharge.
     */
    private BasePresenter presente;

    /**
     * Called from every onStart. It builds a new ChargingPresenter each time but creates mainView
     * only once, then initialises the MainPresenter with that view again.
     */
    private void initPresenter() {
        presente = new ChargingPresenter();
        ((ChargingPresenter) presente).init(new ChargingPresenter.CouponView() {
            @Override
            public void onSelectChargingSuc(ChargingsOrder data) {
                // A null order sends the user to the QR scan page; otherwise the order goes to the
                // charging page under the key "ChargingsOrder".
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
            }
        }, application);
        if (mainView == null) {
            mainView = new MainView() {
                @Override
                public void openDoorFail(String msg) {
                    rlMainDialog.setVisibility(View.GONE);
                    mainDialogFragment.dismissProgress();
                    ToastUtils.show(mContext, msg);
                }

                @Override
                public void openACCFail(final String msg) {
                    // Unlike openDoorFail, this hops onto the UI thread first, so it can be called
                    // from a background thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rlMainDialog.setVisibility(View.GONE);
                            mainDialogFragment.dismissProgress();
                            showBuider(msg);
                        }
                    });

                }

                @Override
                public void onStationFail(String msg) {
                }

                @Override
                public void onStationSuc(List<SelectStationData> data) {
                    try {
                        // Cached here; the list page, setMainMapData and getCharge all read this
                        // field later. The list page is refilled at once, which also ends its pull.
                        selectStationDatas = data;
                        setMainListData(selectStationDatas);
                        mapViewFragment.setChargeMarks(selectStationDatas);
                    } catch (Exception e) {
                        MLog.e(e.toString());
                    }

                }

                @Override
                public void onFindCarSuc() {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onFindCarFail() {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(mContext, "没有找到车辆!");
                        }
                    });
                }

                @Override
                public void closepairShow(final BluetoothDevice device) {
                    // Cancelling the pairing prompt runs on the UI handler, and any exception from
                    // it is only printed.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                BlueToothUtils.cancelPairingUserInput(device.getClass(), device);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };
        }
        ((MainPresenter) presenter).init(mainView, application);
    }

    /**
     * Keeps the activity's index and the bottom fragment's position the same.
     */
    private void setPosition(int postion) {
        positionNow = postion;
        mainBottomCarFragment.setPosition(postion);
    }

    private void init() {
        MyLocationService.observer = this;
        LeftFragment.listener = this;
        TimeService.listener=this;

        FragmentManager ft = getSupportFragmentManager();
        // The fragments are looked up by id in the layout set in onCreate, so init has to come
        // after setContentView.
        carChargeParkFragment = (CarChargeParkFragment) ft.findFragmentById(R.id.fragment_car_charge_park);
        carChargeParkFragment.setPresneter((MainPresenter) presenter);
        carChargeParkFragment.setListener(new CarChargeParkFragment.MainOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setPosition(position);
                // A tap on a station in the list page selects it and flips isMap. Coming from the
                // list page (isMap false), the flip returns to the map with that station's pile.
                changepage();
            }
        });
        mainBottomCarFragment = (MainBottomCarFragment) ft.findFragmentById(R.id.fragment_bottom_car_main);
        mainBottomCarFragment.setPresneter((MainPresenter) presenter);
        mainBottomCarFragment.setListener(new BottomClickListener() {
            @Override
            public void upClick(int postion) {
                // The detail shows the booked car while an order is open, else the tapped free car.
                if (!MainApplication.isLoginSuccess || !UserState.isNeetRevival(application.getUserInfo().getStatus())) {
                    // Serialising the CarItemInfo with fastjson and parsing the text back as
                    // CarInfo copies every field whose name matches in both types. postion must be
                    // a valid index into carItemInfos.
                    application.carInfo = JSON.parseObject(JSON.toJSONString(carItemInfos.get(postion)), CarInfo.class);
                }
                // The detail panel slides up from the bottom over screenHeight and is then shown
                // over the map, with the bottom list hidden.
                AnimUtils.downToUp(application.screenHeight, rlOrderContorlCarDetail);
                ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 0, 1, 0, 0});
                mainCarFragment.setCarData();
            }

            @Override
            public void scrollChange(int position) {
                // Only the index is recorded here; the bottom fragment already knows its own
                // position.
                positionNow = position;
            }

            @Override
            public void gotoCharge() {
                // When logged in, the result of the query arrives in onSelectChargingSuc, which
                // initPresenter set up.
                if (MainApplication.isLoginSuccess) {
                    ((ChargingPresenter) presente).getSelectCharging();
                } else {
                    activityUtil.jumpTo(LoginActivity.class);
                }
            }
        });
        mainDialogFragment = (MainDialogFragment) ft.findFragmentById(R.id.fragment_main_dialog);
        mainDialogFragment.setListener(new MainDialogFragment.DialogListener() {
            @Override
            public void cancel() {
                rlMainDialog.setVisibility(View.GONE);
            }

            @Override
            public void cancelOrder() {
                ((MainPresenter) presenter).cancelCarOrder(new GeneralStringListener() {
                    @Override
                    public void onResponseSuccess(String response) {
                        // After a successful cancel, the countdown stops, the map tip is hidden,
                        // the car panel is reset and the free cars are loaded again.
                        closeDialog();
                        TimeService.stopTime();
                        mapViewFragment.setTipGone();
                        mainCarFragment.cancelSuc();
                        getCarList();
                    }

                    @Override
                    public void onResponseFailed(String msg) {
                        closeDialog();
                        showBuider(msg);
                    }
                });
            }
        });
        mainDialogFragment.setPresneter((MainPresenter) presenter);
        mapViewFragment = (MapViewFragment) ft.findFragmentById(R.id.fragment_main_map);
        mainCarFragment = (MainCarFragment) ft.findFragmentById(R.id.fragment_main_car);
        mainCarFragment.setPresneter((MainPresenter) presenter);
        mainCarFragment.setListener(new MainCarFragment.MainCarOrderControlListener() {
            @Override
            public void orderCar(boolean isEnterP) {
                // The dialog is shown before the request is sent, so its progress stays up until
                // one of the two callbacks calls closeDialog.
                rlMainDialog.setVisibility(View.VISIBLE);
                mainDialogFragment.orderCar();
                ((MainPresenter) presenter).orderCar(isEnterP, new MemberOrderCarCallback.MemberOrderCarListener() {
                    @Override
                    public void onMemberOrderCarSuccess(OrderCarInfo data) {
                        closeDialog();
                        // Each new order starts the timer service from 0; its ticks then reach
                        // timeGo.
                        startService(new Intent(application, TimeService.class));
                        TimeService.setTime(0);
                        mapViewFragment.setTipVisible();
                        mainCarFragment.orderCarSuc();
                    }

                    @Override
                    public void onMemberOrderCarFailed(String message) {
                        closeDialog();
                        showBuider(message);
                    }
                });
            }

            @Override
            public void cancelCarOrder() {
                rlMainDialog.setVisibility(View.VISIBLE);
                mainDialogFragment.showCancelOrderCar();
            }

            // The car commands are sent by ControlCarFragment itself.
            @Override
            public void openCarDoor() {
            }

            @Override
            public void closeCarDoor() {
            }

            @Override
            public void startCarAcc() {
            }

            @Override
            public void stopCarAcc() {
            }

            @Override
            public void checkComments(int position) {
                showCarComments();
            }

            @Override
            public void onYaoRefresh() {
            }
        });
    }

    /**
     * Shared by every order callback: hides the dialog layout and stops its progress.
     */
    private void closeDialog() {
        rlMainDialog.setVisibility(View.GONE);
        mainDialogFragment.dismissProgress();
    }

    /**
     * Free cars: the car marker on the map and the bottom list; with an open order the list holds
     * the booked car only.
     */
    private void getCarList() {
        ((MainPresenter) presenter).getCarList(new CarListListener() {
            @Override
            public void onCarListSuccess(List<CarItemInfo> cars) {
                // The field is replaced before the list is built, so upClick indexes the same list
                // the user sees.
                carItemInfos = cars;
                // An open order means logged in and a status for which isNeetRevival is true. Only
                // then is the booked car passed along; otherwise null is passed.
                boolean ordered = MainApplication.isLoginSuccess && UserState.isNeetRevival(application.getUserInfo().getStatus());
                mainBottomCarFragment.initCarData(cars, ordered ? application.getCarInfo() : null);
                mapViewFragment.setCarMarks(cars);
                ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 1, 0, 0, 0});
                setBottomHeight(130);
            }

            @Override
            public void onCarListFail(String msg) {
            }
        });
    }

    /**
     * The reviews of the car in the detail, page by page; a page after the first is appended.
     */
    private void showCarComments() {
        // The listener is attached once; confirm and upRefresh both load the page they are given.
        if (carCommentsView == null) {
            carCommentsView = new CarCommentsView(mContext);
            carCommentsView.setListener(new CarCommentsView.CommentsListener() {
                @Override
                public void confirm(int page) {
                    getCarComments(page);
                }

                @Override
                public void upRefresh(int page) {
                    getCarComments(page);
                }

                @Override
                public void back() {
                    rlMainAll.removeView(carCommentsView);
                }
            });
        }
        // The view is added only while no view with id rl_view_car_comments is in the window, so
        // repeated taps do not add it twice; page 1 is reloaded every time.
        if (findViewById(R.id.rl_view_car_comments) == null) {
            rlMainAll.addView(carCommentsView, layoutParams);
        }
        getCarComments(1);
    }

    private void getCarComments(final int page) {
        ((MainPresenter) presenter).getCarComments(application.carInfo.getLpn(), page, new QueryCarEvaluateListCallback.QueryCarEvaluateListListener() {
            @Override
            public void onQueryCarEvaluateListSuc(AllCarCommentsData data) {
                carCommentsView.stopFresh();
                // For pages after the first, the reviews already loaded are put in front. For
                // example, 10 held plus 10 new on page 2 gives 20 in order.
                if (page > 1 && carCommentsView.commentsDatas != null) {
                    data.getDatas().addAll(0, carCommentsView.commentsDatas.getDatas());
                }
                // Continuing the example, 20 reviews with a totalCount of 20 gives 20 >= 20, so
                // isNoData becomes true and there is no more to load.
                carCommentsView.isNoData = data.getDatas().size() >= data.getTotalCount();
                carCommentsView.setCarCommentsData(data);
            }

            @Override
            public void onQueryCarEvaluateListFailed(String message) {
                carCommentsView.stopFresh();
                showToast(mContext, message);
            }
        });
    }


    @OnClick(R.id.btn_go_back)
    void personInfo() {
        // The back button opens or closes the menu while the detail is hidden, and closes the
        // detail while it is shown.
        if (rlOrderContorlCarDetail.getVisibility() == View.GONE) {
            menu.toggle();
        } else {
            changeCarDetail();
        }

    }

    private void changeCarDetail() {
        if (MainApplication.isLoginSuccess) {
            // The null check comes before isNeetRevival. A booked car hides the view switch and
            // the first call button and shows the second one; every other case shows the first
            // pair.
            if (application.getUserInfo().getStatus() != null && UserState.isNeetRevival(application.getUserInfo().getStatus())) {
                ivMainChange.setVisibility(View.GONE);
                ibtnTobarCal.setVisibility(View.GONE);
                ibtnTobarCal2.setVisibility(View.VISIBLE);
            } else {
                ivMainChange.setVisibility(View.VISIBLE);
                ibtnTobarCal.setVisibility(View.VISIBLE);
                ibtnTobarCal2.setVisibility(View.GONE);
            }
        } else {
            ivMainChange.setVisibility(View.VISIBLE);
            ibtnTobarCal.setVisibility(View.VISIBLE);
            ibtnTobarCal2.setVisibility(View.GONE);
        }
        btnGoBack.setImageResource(R.drawable.icon_leftlist);
        // The detail slides down and the layout returns to the map with the bottom list hidden.
        AnimUtils.uptodown(application.screenHeight, rlOrderContorlCarDetail);
        ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 0, 0, 0, 0});
    }

    @OnClick(R.id.iv_main_change)
    void changepage() {
        // isMap starts true, so the first tap gives false and opens the list page; the next tap
        // gives true and returns to the map at positionNow.
        isMap = !isMap;
        if (isMap) {
            ivMainChange.setImageResource(R.drawable.icon_list);
            ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 1, 0, 0, 0});
            setBottomHeight(130);
            // Map mode reloads the bottom list with the cached stations and marks the pile at
            // positionNow.
            setMainMapData(positionNow);
        } else {
            ivMainChange.setImageResource(R.mipmap.main_map_back);
            ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 0, 0, 0, 1, 0});
            setMainListData(selectStationDatas);
        }
    }

    private void setMainMapData(int positionNow) {
        mainBottomCarFragment.initChargeData(selectStationDatas);
        // The bounds check skips the single pile when the index is out of range. For example, with
        // 3 stations and positionNow 3 only initChargeData runs.
        if (selectStationDatas != null && selectStationDatas.size() > positionNow) {
            mapViewFragment.setSinglePile(selectStationDatas.get(positionNow));
        }
    }

    private void setBottomHeight(int height) {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlMainCarList.getLayoutParams();
        // The same dp value sets the list height and the map's bottom margin. With 130 the map
        // stops 130 dp above the bottom, right where the list begins; with 0 it has no bottom
        // margin.
        linearParams.height = ScreenUtils.dp2px(mContext, height);
        rlMainCarList.setLayoutParams(linearParams);

        RelativeLayout.LayoutParams rinearParams = (RelativeLayout.LayoutParams) rlMainMap.getLayoutParams();
        rinearParams.setMargins(0, 0, 0, ScreenUtils.dp2px(mContext, height));
        rlMainMap.setLayoutParams(rinearParams);
    }

    private void setMainListData(List<SelectStationData> selectStationDatas) {
        carChargeParkFragment.setChargeInfo(selectStationDatas);
    }


    @OnClick({R.id.ibtn_tobar_cal2, R.id.ibtn_tobar_cal})
    void callPhone() {
        // The call view is created once and added to the root layout on every tap; both of its
        // buttons remove it again.
        if (viewPhone == null) {
            viewPhone = new CallPhoneView(mContext);
            viewPhone.setListener(new CallPhoneView.CallListener() {
                @Override
                public void call() {
                    rlMainAll.removeView(viewPhone);
                    callPhone(" 400-000-0000");
                }

                @Override
                public void cancel() {
                    rlMainAll.removeView(viewPhone);
                }
            });
        }
        rlMainAll.addView(viewPhone, layoutParams);
    }

    private void getCharge() {
        // With stations cached, the map shows them at once; otherwise the station list is asked to
        // refresh, and onStationSuc fills the cache later.
        if (selectStationDatas != null && selectStationDatas.size() != 0) {
            setMainMapData(positionNow);
        } else {
            carChargeParkFragment.onRefreshData(2);
        }
        mainBottomCarFragment.dismissUp();
        mapViewFragment.setTipGone();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // The isEmpty check guards against a null or empty status before isNeetRevival and equals
        // are used.
        if (MainApplication.isLoginSuccess && !TextUtils.isEmpty(application.getUserInfo().getStatus())) {
            if (UserState.isNeetRevival(application.getUserInfo().getStatus())) {
                ivMainChange.setVisibility(View.GONE);
                ibtnTobarCal.setVisibility(View.GONE);
                ibtnTobarCal2.setVisibility(View.VISIBLE);
                // Only the status "ordered" shows the map tip and posts a LocationEvent; any other
                // status that needs revival hides the tip.
                if (application.getUserInfo().getStatus().equals("ordered")) {
                    mapViewFragment.setTipVisible();
                    EventBus.getDefault().post(new LocationEvent());
                } else {
                    mapViewFragment.setTipGone();
                }
            } else {
                ivMainChange.setVisibility(View.VISIBLE);
                ibtnTobarCal.setVisibility(View.VISIBLE);
                ibtnTobarCal2.setVisibility(View.GONE);
                mapViewFragment.setTipGone();
            }
        } else {
            ivMainChange.setVisibility(View.VISIBLE);
            ibtnTobarCal.setVisibility(View.VISIBLE);
            ibtnTobarCal2.setVisibility(View.GONE);
            mapViewFragment.setTipGone();
        }
    }

    private void locationJudge() {
        // Without the application's location permission flag, the dialog stays open showing the
        // no-location state.
        if (!application.permission) {
            rlMainDialog.setVisibility(View.VISIBLE);
            mainDialogFragment.showNoLocation();
        } else {
            rlMainDialog.setVisibility(View.GONE);
            dismissProgress();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MLog.e("MainActivity", "onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLog.e("MainActivity", "onPause");
        // Closes the menu while pausing, so the screen comes back with its content showing.
        if (menu.isMenuShowing()) {
            menu.showContent(false);
        }
        // Only the mode flag and icon are reset here; the panels themselves are reset by initView
        // in the next onStart.
        isMap = true;
        ivMainChange.setImageResource(R.drawable.icon_list);
    }


    @Override
    protected void onStart() {
        super.onStart();
        MLog.e("MainActivity", "onStart");
        // Each start resets the layout to the map alone, re-hooks both presenters, checks
        // location, sets the top bar from the login state, then loads the cars. A successful load
        // shows the bottom list at 130 dp again.
        initView();
        initPresenter();
        locationJudge();
        initData();
        getCarList();
        if (menu.isMenuShowing()) {
            menu.toggle();
        }
        if (application.isNeedForceUpdate) {
            showUpdateView();
        }
        // The flag is cleared right after the dialog is shown, so the notice appears on only one
        // start.
        if (application.isCancelOrderCar) {
            showBuider("超过二十分钟,服务器已取消您的订单!");
            application.isCancelOrderCar = false;
            TimeService.stopTime();

        }
    }

    private void initView() {
        // Starts with the home and map layouts only, and with the bottom height at 0.
        ViewShowUtil.show(Arrays.asList(rlMainHome, rlMainMap, rlMainCarList, rlOrderContorlCarDetail, rlMainListDetail, rlMainDialog), new int[]{1, 1, 0, 0, 0, 0});
        setBottomHeight(0);
        ivMainChange.setVisibility(View.VISIBLE);
        ibtnTobarCal.setVisibility(View.VISIBLE);
        ibtnTobarCal2.setVisibility(View.GONE);
        btnGoBack.setImageResource(R.drawable.icon_leftlist);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    // 获取到当前位置的回掉
    @Override
    public void afterLocation() {
        // Each location fix reloads the station list, and onStationSuc then updates the map marks.
        MLog.e("获取到本人当前位置了");
        carChargeParkFragment.onRefreshData(2);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts, not held-key repeats. The order is: close the dialog
        // progress, then the reviews inside the detail, then the detail itself, then the call
        // view, and only then exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mainDialogFragment.isShowProgress()) {
                rlMainDialog.setVisibility(View.GONE);
                mainDialogFragment.dismissProgress();
            } else if (rlOrderContorlCarDetail.getVisibility() == View.VISIBLE) {
                if (carCommentsView != null && findViewById(R.id.rl_view_car_comments) != null) {
                    rlMainAll.removeView(carCommentsView);
                } else {
                    changeCarDetail();
                }

            } else if (viewPhone != null && findViewById(R.id.rl_call_phone) != null) {
                rlMainAll.removeView(viewPhone);
            } else {
                exitapplication();
            }
            // Every handled back press is consumed, so the base class never sees it; all other
            // keys fall through.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void afterCid() {
    }

    @Override
    public void toMain() {
        // Called by the left menu through the static listener set in init.
        menu.toggle();
    }

    public UpdateService.DownloadBinder binder;
    /**
     * Bound in showUpdateView. On connect, the binder is cast to DownloadBinder and start() is
     * called on it.
     */
    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (UpdateService.DownloadBinder) service;
            // 拿到 Service 返回的 DownloadBinder，执行 start()
            binder.start();
        }
    };


    private void showUpdateView() {

        // A fresh UpdateView is built on each call, while bugList is cleared before refilling, so
        // repeated calls do not stack entries.
        final UpdateView view = new UpdateView(mContext);
        if (bugList == null) {
            bugList = new ArrayList<>();
        }
        bugList.clear();
        bugList.add("修复若干bug");
        bugList.add("性能优化");
        bugList.add("页面细节优化");
        view.setBugList(bugList);
        view.setListener(new UpdateView.UpdateListener() {
            @Override
            public void cancel() {
                rlMainAll.removeView(view);
            }

            @Override
            public void confirm() {
                showToast(mContext, "开始下载");
                rlMainAll.removeView(view);
                Intent it = new Intent(MainActivity.this, UpdateService.class);
                // The service is both started and bound; the binding delivers the binder to conn,
                // which starts the download.
                startService(it);
                bindService(it, conn, BIND_AUTO_CREATE);

            }
        });

        rlMainAll.addView(view, layoutParams);

    }

    public long[] patterns;
    public Vibrator vibrator;

    @Override
    public void timeGo(int time) {
        // The countdown text is DateUtils.time of the tick value plus a fixed suffix. Only
        // fragments that exist and are visible are updated.
        String timeStr= DateUtils.time(time)+"后订单自动取消";
        if(carChargeParkFragment!=null&&carChargeParkFragment.isVisible()){
            carChargeParkFragment.setTimeOutSeconds(timeStr);
        }
        if(mapViewFragment!=null&&mapViewFragment.isVisible()){
            mapViewFragment.setTimeOutSeconds(timeStr);
        }
    }
}
