/*
 * Takes raw push payloads, parses them off the caller's thread, and reacts to the parsed event
 * code as the GeneralPushListener. onReceiveData wraps each non-empty payload in a new
 * ParseGeneralData, which calls onPushSuccess or onPushFailed back from a pool thread. A pay-ok
 * event broadcasts the pay-result intent. A member-delete-order event clears the stored order,
 * marks the user ready, broadcasts the delete-order intent and shows a toast.
 */
package com.fenveto.push;

import android.content.Context;
import android.content.Intent;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.interfaces.push.GeneralPushListener;
import com.fenveto.push.pushdata.GeneralPush;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;
import com.fenveto.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PushManagerImp implements GeneralPushListener {

    private MainApplication application;

    private static PushManagerImp instance;

    /**
     * Two workers, so at most two payloads are parsed at once; each onReceiveData call queues its
     * own task.
     */
    private ExecutorService es = Executors.newFixedThreadPool(2);


    private final Intent payOkIntent = new Intent("com.xiex.action.pay.result");
    private final Intent deleteOrderIntent = new Intent("com.xiex.action.delete.order");

    public PushManagerImp(Context contex) {
        application = (MainApplication) contex.getApplicationContext();
    }

    /**
     * Returns the shared instance, built from the application context of the first Context passed;
     * later Context arguments are not used.
     */
    public static PushManagerImp getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManagerImp.class) {
                instance = new PushManagerImp(context);
            }
        }
        return instance;
    }

    public void onReceiveData(String data) {
        if (!StringUtils.isEmpty(data)) {
            ParseGeneralData parse = new ParseGeneralData(this);
            parse.setParserData(data);
            es.submit(parse);
        }
    }

    @Override
    public void onPushSuccess(GeneralPush response) {
        String eventCode = response.getEventCode();
        if (!StringUtils.isEmpty(eventCode)) {
            if (eventCode.equals("server_push_pay_ok")) {
                application.sendBroadcast(payOkIntent);
            } else if (eventCode.equals("server_push_member_delete_order")) {

                // The order number and order JSON are cleared and saved, and the user status set
                // to ready, before the broadcast, so receivers of the delete-order intent see the
                // cleared state.
                CarInfo car = application.getCarInfo();
                car.setOrderNo("");
                car.setCarOrderJson("");
                application.saveCarInfo(car);
                application.getUserInfo().setStatus("ready");
                application.saveUserInfo(application.getUserInfo());
                application.sendBroadcast(deleteOrderIntent);
                ToastUtils.show(application, "超过十分钟,服务器已取消您的订单!");
            }
        }
    }

    @Override
    public void onPushFailed(String msg) {
        MLog.e("onPushFailed:" + msg);

    }
}
