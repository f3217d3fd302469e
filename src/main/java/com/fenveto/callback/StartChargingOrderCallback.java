/*
 * Parses a reply as one StartChargeOrderInfo and passes it to a StartChargingOrderListener. Errors
 * given to onError reach onStartChargingOrderFailed with the exception message, and result
 * failures reach it with the raw reply text.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.StartChargeOrderInfo;
import com.fenveto.utils.MLog;

public class StartChargingOrderCallback extends BaseHttpCallback {
    private StartChargingOrderListener listener;

    public StartChargingOrderCallback(StartChargingOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null) {
            // ex.getMessage() can be null, so the failure text the listener receives can be null.
            listener.onStartChargingOrderFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        MLog.e("LOG", "开始---" + result);
        StartChargeOrderInfo data = JSON.parseObject(result, StartChargeOrderInfo.class);
        if (listener != null) {
            // A null parse result is dropped without calling the listener, so no failure is
            // reported for it either.
            if (data != null) {
                listener.onStartChargingOrderResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        listener.onStartChargingOrderFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface StartChargingOrderListener {
        public void onStartChargingOrderResponse(StartChargeOrderInfo data);

        public void onStartChargingOrderFailed(String error);
    }
}
