/*
 * Scans incoming SMS broadcasts for verification-code texts. Each matching message body goes both
 * to a single static listener and, as a CodeEvent, to the default EventBus. The listener is set
 * and cleared through static methods, so all receiver instances share it.
 */
package com.fenveto.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.fenveto.event.CodeEvent;
import com.fenveto.utils.MLog;

import org.greenrobot.eventbus.EventBus;

public class SMSBroadcastReceiver extends BroadcastReceiver {
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static MessageListener mMessageListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            // Each PDU is decoded with the "format" extra and its body is checked on its own.
            Object[] pdus = (Object[]) intent.getExtras().get("pdus");
            String format = intent.getStringExtra("format");

            for (Object pdu : pdus) {

                SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, format);

                message.getDisplayOriginatingAddress();
                String content = message.getDisplayMessageBody();
                MLog.e("------------------短信内容->");


                // Only bodies that contain both marker phrases are forwarded. The listener, if one
                // is set, is called before the EventBus post.
                if (content.contains("示例车行") && content.contains("您的验证码是")) {
                    if (mMessageListener != null) {
                        mMessageListener.onReceived(content);
                    }
                    EventBus.getDefault().post(new CodeEvent(content));
                }
            }
        }
    }

    /**
     * 设置短信监听
     *
     * @param messageListener
     */
    public static void setOnReceivedMessageListener(MessageListener messageListener) {
        SMSBroadcastReceiver.mMessageListener = messageListener;
    }

    /**
     * remove短信监听
     */
    public static void removeOnReceivedMessageListener() {
        mMessageListener = null;
    }

    public interface MessageListener {
        void onReceived(String message);
    }
}
