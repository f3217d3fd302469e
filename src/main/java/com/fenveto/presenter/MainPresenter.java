/*
 * Drives the main screen and the rental lifecycle. It loads nearby stations on init, reserves and
 * cancels cars, loads car comments, and controls the car through the singleton
 * BluetoothManagerImp, which calls back into this presenter as its ProcBluetoothlistener. Door,
 * start and stop commands are gated on the user's status. That status becomes "ordered" after
 * orderCar, "useCar" after the server accepts the door opening, and "ready" after cancelCarOrder.
 * lastOpenTag, the user id joined with the order number and persisted in SharedPreferences, marks
 * that the current order's door opening has been reported, so onBluetoothIO reports it only once.
 */
package com.fenveto.presenter;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenveto.app.MainApplication;
import com.fenveto.app.config.Config;
import com.fenveto.callback.CarListCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.MemberOrderCarCallback;
import com.fenveto.callback.QueryCarEvaluateListCallback;
import com.fenveto.callback.SelectStationListCallback;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.OrderCarInfo;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.interfaces.presenter.CarListListener;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.view.MainView;
import com.fenveto.request.bean.common.S_CancelOrderCarData;
import com.fenveto.request.bean.common.S_CarListData;
import com.fenveto.request.bean.common.S_OpenDoorData;
import com.fenveto.request.bean.common.S_OrderCarData;
import com.fenveto.request.bean.common.S_QueryCarEvaluateListData;
import com.fenveto.request.bean.common.S_SelectStationData;
import com.fenveto.request.bean.common.S_TrumpetlashingLightData;
import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;
import com.fenveto.utils.ToastUtils;

import java.util.List;

/**
 * 主页面
 */
public class MainPresenter extends BasePresenter implements BluetoothManagerImp.ProcBluetoothlistener {
    private MainView view;
    /**
     * Empty until saveOrderState or onResume fills it. It is compared by string equality with the
     * user id followed by the order number, e.g. id 12 and order 345 give "12345".
     */
    private String lastOpenTag = "";
    private int position = 0;
    private BluetoothManagerImp bluetoothManagerImp;
    private ControlCarView controlCarView;
    /**
     * Sets the inherited application field first, because the Bluetooth manager setup and the
     * station query both read it.
     */
    public void init(MainView mainActivity, MainApplication application) {
        this.application=application;
        bluetoothManagerImp = BluetoothManagerImp.getInstance();
        bluetoothManagerImp.init(application,this);
        this.view = mainActivity;
        getChargePointData();
    }

    /**
     * Searches within radius "5000" around the application's stored coordinates, first page only;
     * results and errors go straight to the view.
     */
    public void getChargePointData() {
        Log.e("LOG", application.longitude1 + application.latitude1) ;
        S_SelectStationData data = new S_SelectStationData();
        data.setLng(application.longitude1);
        data.setLat(application.latitude1);
        data.setRadius("5000");
        data.setPage(1);
        application.initHttp().selectStattionList(data, new SelectStationListCallback(
                new SelectStationListCallback.SelectStationListListener() {
                    @Override
                    public void onSelectStationListResponse(List<SelectStationData> data) {
                        view.onStationSuc(data);
                    }

                    @Override
                    public void onSelectStationListFailed(String msg) {
                        view.onStationFail(msg);
                    }
                }));
    }

    /**
     * Sends the current car's plate to the horn-and-lights request. synchronized covers only
     * building and sending the request, not the later reply.
     */
    public synchronized void findCar() {
        S_TrumpetlashingLightData data = new S_TrumpetlashingLightData(application.getCarInfo().getLpn());
        application.initHttp().trumpetlashingLight(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                view.onFindCarSuc();
            }

            @Override
            public void onResponseFailed(String msg) {
                view.onFindCarFail();
            }
        }));
    }

    //蓝牙连接成功后再上报服务器开门
    public void openDoor() {
        // In test mode Bluetooth is skipped. An order already marked as opened only shows a toast;
        // otherwise the opening is reported straight to the server.
        if(Config.isInTestState){
            if (lastOpenTag.equals(application.getUserInfo().getId() + application.getCarInfo().getOrderNo())) {
                ToastUtils.show(application, "车门打开成功!");
            } else {
                openDoorHttp();
            }
        }else {
            // Each Bluetooth command first re-runs init with this presenter, as closeDoor, openACC
            // and shutDownCar also do. Opening the door uses the argument 1.
            bluetoothManagerImp.init(application,this);
            bluetoothManagerImp.openDoor(1);
        }
    }

    /**
     * Reports the door opening for the current plate and order. On success the status becomes
     * "useCar", the tag is persisted so onBluetoothIO stops reporting, and current data is sent
     * through the Bluetooth manager.
     */
    private void openDoorHttp() {
        S_OpenDoorData data = new S_OpenDoorData();
        data.setLpn(application.getCarInfo().getLpn());
        data.setOrderNo(application.getCarInfo().getOrderNo());
        application.initHttp().openDoorSuccess(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                application.getUserInfo().setStatus("useCar");
                application.saveUserInfo(application.getUserInfo());
                saveOrderState();
                bluetoothManagerImp.sendCurrData();
                // Test mode has no real Bluetooth result, so success is raised here directly with
                // 1, the same value openDoor passes.
                if (Config.isInTestState) {
                    onBluetoothProceSuccess(1);
                }
            }

            @Override
            public void onResponseFailed(String msg) {
                view.openDoorFail(msg);
            }
        }));
    }

    /**
     * 保存车门打开的状态
     */
    public void saveOrderState() {
        // Without a car there is no order number, so the tag is left as it was.
        if(application.getCarInfo() != null) {
            lastOpenTag = application.getUserInfo().getId() + application.getCarInfo().getOrderNo();
            SharedPreferencesUtils.putString(application, "OpenDoorTag", lastOpenTag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the persisted tag on every resume, so a report made before the presenter was
        // recreated is still recognised.
        lastOpenTag = SharedPreferencesUtils.getString(application, "OpenDoorTag", "");
    }


    /**
     * Requires status "useCar", which only a successful door-opening report sets here. Unlike
     * openACC, it does not check for a Bluetooth address.
     */
    public void closeDoor() {
        if (application.getUserInfo().getStatus().equals("useCar")) {
            bluetoothManagerImp.init(application,this);
            bluetoothManagerImp.closeDoor(2);
        } else {
            view.openACCFail("请先打开车门!");
        }
    }

    public void openACC() {
        // Both engine commands need "useCar" and a non-empty Bluetooth address.
        // Config.isHaveBackmirror chooses openACC over startCar, and both use 7.
        if (application.getUserInfo().getStatus().equals("useCar")) {
            bluetoothManagerImp.init(application,this);
            if (!TextUtils.isEmpty(application.getCarInfo().getCarBluetoothAddress())) {
                if(Config.isHaveBackmirror){
                    bluetoothManagerImp.openACC(7);
                }else{
                    bluetoothManagerImp.startCar(7);
                }
            } else {
                view.openACCFail("蓝牙地址为空,无法连接车辆!");
            }
        } else {
            view.openACCFail("请先打开车门!");
        }
    }

    /**
     * Same gates as openACC; stopping uses closeACC with 4.
     */
    public void shutDownCar() {
        if (application.getUserInfo().getStatus().equals("useCar")) {
            bluetoothManagerImp.init(application,this);
            if (!TextUtils.isEmpty(application.getCarInfo().getCarBluetoothAddress())) {
                bluetoothManagerImp.closeACC(4);
            } else {
                view.openACCFail("蓝牙地址为空,无法连接车辆!");
            }
        } else {
            view.openACCFail("请先打开车门!");
        }
    }

    @Override
    public void onConnectingBluetooth() {

    }

    /**
     * 当前订单尚未上报开门时先上报服务器, 返回是否已上报
     */
    @Override
    public boolean onBluetoothIO() {
        // Returns true when this order's opening is already recorded. Otherwise it starts the
        // server report and returns false. The tag is set only once that report succeeds, so a
        // second call before then reports again.
        boolean isPass = true;
        if (!lastOpenTag.equals(application.getUserInfo().getId() + application.getCarInfo().getOrderNo())) {
            isPass = false;
            openDoorHttp();
        }
        return isPass;
    }

    @Override
    public void onParingBluetooth() {

    }

    /**
     * Optional, and only the latest view is kept; while it is null, command successes are dropped.
     */
    public void setControlCarView(ControlCarView controlCarView) {
        this.controlCarView = controlCarView;
    }

    @Override
    public void onBluetoothProceSuccess(int tag) {
        // With no ControlCarView set, the success tag is not delivered anywhere.
        if (controlCarView != null) {
            controlCarView.onControlCarSuccess(tag);
        }
    }

    /**
     * 蓝牙异常处理
     */
    @Override
    public void onBluetoothProceFailed(int tag, String msg) {
        // Errors are shown only while visible, but the log line is written either way.
        if (isVisible) {
            view.openACCFail(msg);
        }
        MLog.e("bluetooth异常处理完成------>>>>>>>>>>>");
    }

    /**
     * Called by the manager with the device. The no-argument overload below goes the other way and
     * asks the manager to close the pairing prompt.
     */
    @Override
    public void closepairShow(BluetoothDevice device) {
        view.closepairShow(device);
    }
    public void closepairShow(){
        bluetoothManagerImp.closepairShow();
    }

    /**
     * 可约车辆
     */
    public void getCarList(CarListListener listener) {
        application.initHttp().getCarList(new S_CarListData(), new CarListCallback(listener));
    }

    /**
     * 预约所选车辆(application.carInfo), isEnterP 为企业用车; 成功后保存订单车辆, 状态为ordered
     */
    public void orderCar(boolean isEnterP, final MemberOrderCarCallback.MemberOrderCarListener listener) {
        S_OrderCarData data = new S_OrderCarData();
        // The enterprise flag is sent as "1" or "0". The car is read from the application's
        // carInfo field, not getCarInfo().
        data.setIsEnterpriseOrder(isEnterP ? "1" : "0");
        data.setLpn(application.carInfo.getLpn());
        data.setParkId(application.carInfo.getParkId());
        data.setStartLocation(application.curLocationSite);
        application.initHttp().orderCar(data, new MemberOrderCarCallback(new MemberOrderCarCallback.MemberOrderCarListener() {
            @Override
            public void onMemberOrderCarSuccess(OrderCarInfo order) {
                // The car is rebuilt from the order's JSON and given the order number before
                // saving. The status then becomes "ordered", and the caller is told only after
                // both saves.
                CarInfo car = JSON.parseObject(order.getCarOrderJson(), CarInfo.class);
                car.setOrderNo(order.getOrderNo());
                application.saveCarInfo(car);
                application.getUserInfo().setStatus("ordered");
                application.saveUserInfo(application.getUserInfo());
                listener.onMemberOrderCarSuccess(order);
            }

            @Override
            public void onMemberOrderCarFailed(String message) {
                listener.onMemberOrderCarFailed(message);
            }
        }));
    }

    /**
     * 取消预约; 成功后清除车辆, 状态为ready
     */
    public void cancelCarOrder(final GeneralStringListener listener) {
        S_CancelOrderCarData data = new S_CancelOrderCarData();
        // The order number comes from getCarInfo(), the same place orderCar's saved car and the
        // door requests use.
        data.setOrderNo(application.getCarInfo().getOrderNo());
        application.initHttp().CancelCarOrder(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                // Car data is cleared and the status set to "ready" before the caller's listener
                // runs, so the listener sees the cancelled state.
                application.clearCarInfo();
                application.getUserInfo().setStatus("ready");
                application.saveUserInfo(application.getUserInfo());
                listener.onResponseSuccess(response);
            }

            @Override
            public void onResponseFailed(String msg) {
                listener.onResponseFailed(msg);
            }
        }));
    }

    /**
     * 车辆评价列表
     */
    public void getCarComments(String lpn, int page, QueryCarEvaluateListCallback.QueryCarEvaluateListListener listener) {
        // The plate and page number are passed through unchanged; paging is left to the caller.
        S_QueryCarEvaluateListData data = new S_QueryCarEvaluateListData();
        data.setLpn(lpn);
        data.setPage(page);
        application.initHttp().queryCarEvaluateList(data, new QueryCarEvaluateListCallback(listener));
    }

    /**
     * 控车页面: 蓝牙指令成功后按tag更新控车图标
     */
    public interface ControlCarView {
        void onControlCarSuccess(int tag);
    }
}
