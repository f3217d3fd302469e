/*
 * Decodes the enterprise car order check in two stages. The success result becomes a CarOrderInfo,
 * whose datas field is itself JSON text that is parsed again into a list of EnterpriseOrderInfo.
 * Transport errors, server failure codes and parse failures all reach onCheckEPCarOrderFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.enterprise.CarOrderInfo;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;

import java.util.List;

public class CheckEPCarOrderCallback extends BaseHttpCallback {
    private CheckEPCarOrderListener listener;

    public CheckEPCarOrderCallback(CheckEPCarOrderListener listener) {
        this.listener = listener;
    }

    /**
     * BaseHttpCallback.onFinished still runs afterwards with no body, so the listener normally
     * gets a second failure carrying the fixed parse message.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null)
            listener.onCheckEPCarOrderFailed(ex.getMessage());
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        CarOrderInfo carOrderInfo = JSON.parseObject(result, CarOrderInfo.class);
        if (carOrderInfo != null && carOrderInfo.getDatas() != null) {
            List<EnterpriseOrderInfo> cdmData = JSON.parseArray(carOrderInfo.getDatas(),EnterpriseOrderInfo.class);
            if (listener != null && cdmData != null){
                listener.onCheckEPCarOrderResponse(cdmData);
            }
        } else {
            // A present wrapper without datas reports the fixed query-failed text, while a null
            // wrapper reports nothing.
            if (listener != null && carOrderInfo != null)
                listener.onCheckEPCarOrderFailed("查询失败");
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        listener.onCheckEPCarOrderFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        listener.onCheckEPCarOrderFailed(result);
    }

    public interface CheckEPCarOrderListener{
        void onCheckEPCarOrderResponse(List<EnterpriseOrderInfo> list);
        void onCheckEPCarOrderFailed(String message);
    }
}
