/*
 * Drives the return-car flow. It loads the return parks sorted by distance, and choosePark
 * registers the chosen park over HTTP. returnCar then runs Bluetooth command 5, or in test state
 * only the HTTP finish request, followed by the finish request and Bluetooth command 6 to clear
 * the mileometer. Shared state lives on the application: the user status moves from "useCar" to
 * "return" to "ready", and billingInfo is set as well. The flags isReturnCar, count and
 * chooseRetried steer retries. If the finish request fails, the order detail decides between
 * success and one choosePark retry. init must run before any other method.
 */
package com.fenveto.presenter;

import android.bluetooth.BluetoothDevice;

import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.app.config.Config;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.GetOrderDetailCallback;
import com.fenveto.callback.ReturnCarFinishCallback;
import com.fenveto.callback.ReturnParkListCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.BillingInfo;
import com.fenveto.callback.bean.data.CarDetailInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.interfaces.view.Return2ParkView;
import com.fenveto.request.bean.common.S_CancelReturnData;
import com.fenveto.request.bean.common.S_ChooseParkData;
import com.fenveto.request.bean.common.S_GetOrderDetailData;
import com.fenveto.request.bean.common.S_ReturnCarFinishData;
import com.fenveto.request.bean.common.S_ReturnParkListData;
import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.utils.InstanceUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Return2ParkPresenter extends BasePresenter implements ReturnCarFinishCallback.ReturnCarFinishListener, BluetoothManagerImp.ProcBluetoothlistener {
    private Return2ParkView view;
    private MainApplication application;
    private ReturnCarFinishCallback callback;
    private BluetoothManagerImp manager;
    /**
     * Reset to true by each returnCar call and set to false when Bluetooth tag 5 fails; a tag 5
     * success is acted on only while it is true.
     */
    private boolean isReturnCar = true;
    private GeneralStringCallback cancelReturnCarCallback;
    /**
     * Only ever 0 or 1: set to 1 when getOrderDetail starts its single choosePark retry, and back
     * to 0 when that retry path ends or the detail request fails.
     */
    private int count = 0;
    /**
     * Message from the last failed finish request, shown if the retry after it fails as well.
     */
    private String msgFail="";
    /**
     * Set while the single retry of a failed choosePark request runs.
     */
    private boolean chooseRetried = false;
    /**
     * Builds both callbacks and registers this presenter as the Bluetooth listener, so the
     * manager's tag callbacks arrive here; it then starts the park-list request at once.
     */
    public void init(Return2ParkView view, MainApplication application) {
        this.view = view;
        this.application = application;
        callback = new ReturnCarFinishCallback(this);
        cancelReturnCarCallback = new GeneralStringCallback(mCancelReturnCarListener);
        manager = BluetoothManagerImp.getInstance();
        manager.init(application, this);
        getDataParkList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 网络请求可还停车点
     */
    public void getDataParkList() {
        S_ReturnParkListData data = new S_ReturnParkListData(application.cityCodeNow);
        application.initHttp().getParkList(data, new ReturnParkListCallback(new ReturnParkListCallback.ReturnParkListListener() {
            @Override
            public void onParkListResponse(List<ParkInfo> parks) {
                // Only a non-empty list is sorted; the view receives the list as it came, even if
                // it is null or empty.
                if(parks!=null&&parks.size()>0){
                    sortData(parks);
                }
                view.onParkListSuccessReponse(parks);
            }

            @Override
            public void onGetParkListFailed(String msg) {
                view.onParkListFailReponse(msg);
            }
        }));
    }

    /**
     * 对数据进行排序
     *
     * @param parks
     */
    private void sortData(List<ParkInfo> parks) {
        // Sorts the list in place, nearest first, by the distance InstanceUtils.instanceStr
        // computes from each park's coordinates to the application's current longitude and
        // latitude; distances are recomputed on each comparison.
        int size = parks.size();
        for (int i = 0; i < size; i++) {
            Collections.sort(parks, new Comparator<ParkInfo>() {
                @Override
                public int compare(ParkInfo lhs, ParkInfo rhs) {
                    double lhsDistance = InstanceUtils.instanceStr(lhs.getLongitude(), lhs.getLatitude(), application.longitude, application.latitude);
                    double rhsDistance = InstanceUtils.instanceStr(rhs.getLongitude(), rhs.getLatitude(), application.longitude, application.latitude);
                    // Ascending order: for distances 3.2 and 1.5 the result is positive, so rhs is
                    // placed first.
                    return new Double(lhsDistance).compareTo(new Double(rhsDistance));
                }
            });
        }
    }

    /**
     * 取消还车回调
     */
    private GeneralStringListener mCancelReturnCarListener = new GeneralStringListener() {
        @Override
        public void onResponseSuccess(String response) {
            // Setting the status back to "useCar" means the next choosePark sends the choosePark
            // request again instead of going straight to returnCar.
            application.getUserInfo().setStatus("useCar");
            application.saveUserInfo(application.getUserInfo());
            if (isVisible && view != null) {
                view.cancelReturn2ParkSuccess();
            }
        }

        @Override
        public void onResponseFailed(String msg) {
            if (isVisible && view != null) {
                view.cancelReturn2ParkFailed(msg);
            }
        }
    };

    /**
     * 获取当前订单数据
     */
    public void getOrderDetail(String orderNo) {
        S_GetOrderDetailData data = new S_GetOrderDetailData(orderNo, "");
        application.initHttp().getOrderDetail(data, new GetOrderDetailCallback(new GetOrderDetailCallback.GetOrderDetailListener() {
            @Override
            public void onGetOrderDetailResponse(CarDetailInfo result) {
                // A "finish" status means the server completed the order even though the finish
                // request failed, so billingInfo is rebuilt from the order detail, with coupon,
                // discount and integral fields blanked and the actual cost equal to payMoney.
                if (result.getStatus().equals("finish")) {
                    if (application.billingInfo == null) {
                        application.billingInfo = new BillingInfo();
                    }
                    application.billingInfo.setOrderMileage(result.getTotalMileage());
                    application.billingInfo.setOrderMileageCost(result.getTotalMileageCost());
                    application.billingInfo.setOrderStartTime(result.getBeginTime());
                    application.billingInfo.setOrderEndTime(result.getEndTime());
                    application.billingInfo.setOrderCostTime(result.getTotalMinute());
                    application.billingInfo.setOrderTimeCost(result.getTotalMinuteCost());
                    application.billingInfo.setOrderCost(result.getPayMoney());
                    application.billingInfo.setMinCost(result.getMinConsump());
                    application.billingInfo.setBreaksInfo("");
                    application.billingInfo.setCoupons("");
                    application.billingInfo.setCouponsCode("");
                    application.billingInfo.setBreaks("");
                    application.billingInfo.setActualCost(result.getPayMoney());
                    application.billingInfo.setBalance(application.getUserInfo().getBalance());
                    application.billingInfo.setOrderNo(result.getOrderId());

                    application.billingInfo.setIntegralNum("");
                    application.billingInfo.setIntegralMny("");
                    application.billingInfo.setMaxConsump("13000");

                    // As after a finish response: the tag 6 success tells the view return2ParkSuccess.
                    clearMileometer();
                } else if (UserState.isNeetRevival(application.getUserInfo().getStatus())) {
                    // 首次失败时重试一次还车，再次失败则提示
                    if(count==0) {
                        // Trace: first failure, count 0 becomes 1 and choosePark runs again; if
                        // that round fails too, count is 1, so the view gets msgFail and count
                        // resets to 0.
                        count = 1;
                        choosePark();
                    }else{
                        view.return2ParkFailed(msgFail);
                        count = 0;
                    }
                }
            }

            @Override
            public void onGetOrderDetailFailed(String msg) {
                // Reset so the next return attempt gets its own retry.
                count = 0;
                if (isVisible && view != null) {
                    view.return2ParkFailed(msg);
                }
            }
        }));
    }

    /**
     * 取消还车
     */
    public void cancelReturnCar() {
        S_CancelReturnData data = new S_CancelReturnData();
        data.setLpn(application.getCarInfo().getLpn());
        data.setOrderNo(application.getCarInfo().getOrderNo());
        application.initHttp().cancelReturnCar(data, cancelReturnCarCallback);
    }

    /**
     * 点击还车
     */
    public void choosePark() {
        // Dispatch on the cached user status: "useCar" registers the park first, "return" means it
        // is already registered and goes straight to returnCar, and any other status does nothing.
        if (application.getUserInfo().getStatus().equals("useCar")) {
            S_ChooseParkData data = new S_ChooseParkData();
            data.setLpn(application.getCarInfo().getLpn());
            data.setOrderNo(application.getCarInfo().getOrderNo());
            // application.getParkInfo() must already hold the park the user picked.
            data.setParkId(application.getParkInfo().getParkId());
            data.setParkType(application.getParkInfo().getParkType());
            application.initHttp().choosePark(data, new GeneralStringCallback(new GeneralStringListener() {
                @Override
                public void onResponseSuccess(String response) {
                    chooseRetried = false;
                    UserInfo userInfo = application.getUserInfo();
                    // The status is saved before returnCar so that a later choosePark skips
                    // re-registering the park.
                    userInfo.setStatus("return");
                    application.saveUserInfo(userInfo);
                    returnCar();
                }

                @Override
                public void onResponseFailed(String msg) {
                    // After the first failure the phone number is refreshed and choosePark runs
                    // once more; a second failure goes to the view. If the user-info request
                    // fails, the flow stops and the view is not told.
                    if (chooseRetried) {
                        chooseRetried = false;
                        view.return2ParkFailed(msg);
                        return;
                    }
                    chooseRetried = true;
                    application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
                        @Override
                        public void onUserInfoResponse(UserInfo userInfo) {
                            UserInfo memberInfo = application.getUserInfo();
                            memberInfo.setPhone(userInfo.getPhone());
                            application.saveUserInfo(memberInfo);

                            // The recursive call checks the status again, and chooseRetried is
                            // already true, so a second failure reaches the view.
                            choosePark();
                        }

                        @Override
                        public void onUserInfoFailed(String msg) {
                        }
                    }));
                }
            }));
        } else if (application.getUserInfo().getStatus().equals("return")) {
            returnCar();
        }
    }

    /**
     * 还车
     */
    public void returnCar() {
        // Cleared here so that a Bluetooth failure on an earlier attempt does not block this
        // attempt's tag 5 success.
        isReturnCar = true;
        if (Config.isInTestState) {
            returnCarHTTP();
        } else {
            // The manager is initialised again with this listener before command 5 is sent; its
            // result comes back through onBluetoothProceSuccess or onBluetoothProceFailed with tag
            // 5.
            manager.init(application, this);
            manager.returnCar(5);
        }
    }

    /**
     * Builds the finish request from the application's current location and address, the car's lpn
     * and orderNo, and the chosen park; the result goes to onReturnCarFinishResponse or
     * onReturnCarFinishFailed.
     */
    private void returnCarHTTP() {
        S_ReturnCarFinishData data = new S_ReturnCarFinishData();
        data.setEndLocation(application.curLocationSite);
        data.setLatitude(application.latitude);
        data.setLongitude(application.longitude);
        data.setLpn(application.getCarInfo().getLpn());
        // The mileage is "0" in test state or when there is no Bluetooth car info; otherwise
        // bCarInfo's order mileage is used.
        if (Config.isInTestState) {
            data.setOrderMileage("" + "0");
        } else if (application.bCarInfo != null) {
            data.setOrderMileage("" + application.bCarInfo.getOrderMileage());
        } else {
            data.setOrderMileage("0");
        }
        data.setOrderNo(application.getCarInfo().getOrderNo());
        data.setParkId(application.getParkInfo().getParkId());
        data.setParkType(application.getParkInfo().getParkType());
        data.setLpn(application.getCarInfo().getLpn());
        application.initHttp().rerurnCarFinish(data, callback);

    }

    /**
     * 还车回调
     */
    @Override
    public void onReturnCarFinishResponse(BillingInfo data) {
        // Once billingInfo is stored, a later tag 5 success skips the HTTP request and goes
        // straight to clearing the mileometer.
        application.billingInfo = data;
        application.getUserInfo().setStatus("ready");
        application.saveUserInfo(application.getUserInfo());
        // In test state the view is told at once and no Bluetooth is used; otherwise the view is
        // told only when clearing the mileometer (tag 6) succeeds.
        if (Config.isInTestState) {
            view.return2ParkSuccess();
        } else {
            clearOrderState();
            clearMileometer();
        }
        checkMemberInfo();
    }

    /**
     * 还车失败
     */
    @Override
    public void onReturnCarFinishFailed(String msg) {
        // The order detail, not this message, decides the outcome; the message is kept for the
        // retry path.
        msgFail = msg;
        getOrderDetail(application.getCarInfo().getOrderNo());
    }

    /**
     * 清除订单数据标记
     */
    public void clearOrderState() {
        SharedPreferencesUtils.putString(application, "OpenDoorTag", "");
    }

    /**
     * 清除里程数
     */
    private void clearMileometer() {
        // Tag 6 marks this operation in the Bluetooth success and failure callbacks.
        manager.clearMileometer(6);
    }

    //还车和清除里程数蓝牙回调
    @Override
    public void onBluetoothProceSuccess(int tag) {
        MLog.e("onBluetoothProceSuccess,tag=" + tag);
        switch (tag) {
            case 5://还车
                if (isReturnCar) {
                    // A null billingInfo means no finish response has been stored yet, so the HTTP
                    // finish request is sent; otherwise the flow moves on to the mileometer.
                    if (application.billingInfo == null) {
                        returnCarHTTP();
                    } else {
                        clearMileometer();
                    }
                }
                break;
            case 6://清除里程数
                manager.close();//清除里程数成功即还车结束
                if (isVisible && view != null) {
                    view.return2ParkSuccess();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectingBluetooth() {
    }

    @Override
    public void onParingBluetooth() {
    }

    //返回true综续执行蓝牙读写等操作,false不再执行
    @Override
    public boolean onBluetoothIO() {
        // Always true, so the manager always goes on with its Bluetooth reads and writes.
        return true;
    }

    @Override
    public void onBluetoothProceFailed(int tag, String msg) {
        MLog.e("onBluetoothProceFailed,tag=" + tag + ",msg=" + msg);

        // Blocks later tag 5 success handling until returnCar runs again.
        if (tag == 5) {
            isReturnCar = false;
        }
        switch (tag) {
            // Case 6 falls through: the manager is closed, then the failure is reported as for
            // tags 5 and 1111; any other tag is only logged.
            case 6:
                manager.close();
            case 5:
            case 1111:
                if (isVisible && view != null) {
                    view.return2ParkFailed(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void closepairShow(BluetoothDevice bluetoothDevice) {
        // Forwards the device from the manager's callback to the view.
        view.closepairShow(bluetoothDevice);
    }

    public void closepairShow() {
        // Passes the request to the Bluetooth manager, whose answer returns through
        // closepairShow(BluetoothDevice).
        manager.closepairShow();
    }
}
