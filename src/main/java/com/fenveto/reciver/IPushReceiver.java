/*
 * Handles broadcasts from the push SDK, chosen by the integer stored under the extra "action". For
 * a payload message it first sends the SDK feedback receipt, then decodes the bytes as a string
 * and parses them as a GeneralPush. It acts on the event code by setting flags and data on
 * MainApplication. A client-id message reads the id and discards it; any other action does
 * nothing.
 */
package com.fenveto.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.MsgData;
import com.fenveto.push.PushManagerImp;
import com.fenveto.push.pushdata.GeneralPush;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;
import com.fenveto.view.NotificationView;

/**
 * 系统推送处理
 */
public class IPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        MainApplication application = (MainApplication) context.getApplicationContext();


        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));



                if (payload != null) {
                    // Decodes with the platform default charset.
                    String data = new String(payload);

                    MLog.e("收到服务器主动推送消息：" + data.toString());
                    GeneralPush pushResponse = JSON.parseObject(data, GeneralPush.class);
                    // Payloads without a code are dropped. For pay-ok, PushManagerImp parses the
                    // same string again on its own thread pool.
                    if (pushResponse != null && pushResponse.getCode() != null) {
                        String eventCode = pushResponse.getEventCode();
                        // Each event sets an application flag, with a toast or notification; a paid
                        // push also goes to PushManagerImp, which broadcasts the pay result. Other
                        // event codes are ignored.
                        if ("server_push_pay_ok".equals(eventCode)) {
                            application.isPayBanlanceOk = true;//支付成功
                            PushManagerImp.getInstance(context).onReceiveData(data);
                        } else if ("server_push_member_delete_order".equals(eventCode)) {
                            ToastUtils.show(application, "超过二十分钟,服务器已取消您的订单!");
                            application.isCancelOrderCar = true;
                        }else if("push_server_system_msg_log".equals(eventCode)){
                            // The result object is turned back into a JSON string and parsed as
                            // MsgData. It is kept on the application and shown as a notification
                            // with its title and content.
                            application.msgData=JSON.parseObject(pushResponse.getResult().toString(), MsgData.class);
                            NotificationView.show(context,application.msgData.getMsgTitle(),application.msgData.getMsgContent());
                            application.isSystemMsg=true;
                        }
                    }
                }

                break;

            // The value under "clientid" is read but not stored.
            case 10002:
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;

            default:
                break;
        }
    }
}
