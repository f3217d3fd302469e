/*
 * Parses a reply as one ChargingsOrder and passes it to a SelectChargingListener. Failures reach
 * onSelectChargingFailed from three places: errors given to onError arrive with the exception
 * message, and both parser failure hooks arrive with the raw reply text.
 */
package com.fenveto.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.ChargingsOrder;

public class SelectChargingCallback extends BaseHttpCallback {
    private SelectChargingListener listener;

    public SelectChargingCallback(SelectChargingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null) {
            // ex.getMessage() can be null, so the failure text passed on can be null; the base
            // handling in super.onError runs first.
            listener.onSelectChargingFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        Log.e("LOG","状态获取"+result);
        ChargingsOrder data = JSON.parseObject(result, ChargingsOrder.class);
        if(listener!=null){
            // The parsed object is passed without a null check, so onSelectChargingResponse may
            // receive null.
            listener.onSelectChargingResponse(data);

        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onSelectChargingFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onSelectChargingFailed(result);
        }
    }

    public interface SelectChargingListener {
        public void onSelectChargingResponse(ChargingsOrder data);

        public void onSelectChargingFailed(String error);
    }
}
