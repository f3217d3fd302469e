/*
 * Routes replies to a SelectChargingOInfoListener along three paths. A normal success is parsed as
 * SelectChargingOInfo and sent to onSelectChargingOInfoResponse. The extra special hook of
 * BaseHttpSpecialCallback parses its text as FinishChargingOrderInfo and calls
 * onSelectChargingOinfoSpecial instead. Errors given to onError and both parser failure hooks end
 * in onSelectChargingOInfoFailed, and in each success path a null parse result is dropped without
 * any listener call.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.SelectChargingOInfo;

public class SelectChargingOInfoCallback extends BaseHttpSpecialCallback {
    private SelectChargingOInfoListener listener;

    public SelectChargingOInfoCallback(SelectChargingOInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // The message of a transport error may be null.
        if (listener != null) {
            listener.onSelectChargingOInfoFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        SelectChargingOInfo data = JSON.parseObject(result, SelectChargingOInfo.class);
        if (listener != null) {
            if (data != null) {
                listener.onSelectChargingOInfoResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserSpecial(String result) {
        // This path decodes into a different type from the normal success path, so a listener must
        // implement both response methods. Which of the two hooks runs for a given reply is not
        // decided in this class.
        FinishChargingOrderInfo data = JSON.parseObject(result, FinishChargingOrderInfo.class);
        if (listener != null) {
            if (data != null) {
                listener.onSelectChargingOinfoSpecial(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onSelectChargingOInfoFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onSelectChargingOInfoFailed(result);
        }
    }

    public interface SelectChargingOInfoListener {
        public void onSelectChargingOInfoResponse(SelectChargingOInfo chargingOInfo);

        public void onSelectChargingOinfoSpecial(FinishChargingOrderInfo data);

        public void onSelectChargingOInfoFailed(String error);
    }
}
