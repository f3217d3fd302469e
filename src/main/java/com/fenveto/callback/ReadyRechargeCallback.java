/*
 * Parses a reply as one ReadyRechargeData object and passes it to the ReadyRechargeListener given
 * at construction. Both failure hooks forward the raw reply text to onReadyRechargeFailed instead.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.ReadyRechargeData;

public class ReadyRechargeCallback extends BaseHttpCallback {
    private ReadyRechargeListener listener;

    public ReadyRechargeCallback(ReadyRechargeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        ReadyRechargeData response = JSON.parseObject(result, ReadyRechargeData.class);
        if (listener != null) {
            // The parsed object is passed on without a null check, so onReadyRechargeResponse must
            // accept null when parsing yields nothing.
            listener.onReadyRechargeResponse(response);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onReadyRechargeFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onReadyRechargeFailed(result);
        }
    }

    public interface ReadyRechargeListener{
        public void onReadyRechargeResponse(ReadyRechargeData data);
        public void onReadyRechargeFailed(String error);
    }
}
