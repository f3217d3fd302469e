package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;

import java.util.List;

/**
 * The success result is a JSON array of EnterpriseOrderInfo. Only transport errors reach
 * onEPCarOrderHistoryFailed.
 */
public class EPCarOrderHistoryCallback extends BaseHttpCallback {

    private EPCarOrderHistoryListener listener;

    public EPCarOrderHistoryCallback(EPCarOrderHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null)
            listener.onEPCarOrderHistoryFailed(ex.getMessage());
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<EnterpriseOrderInfo> dataList = JSON.parseArray(result, EnterpriseOrderInfo.class);
        // A null or empty result gives null and no callback. An empty array is delivered as an
        // empty list.
        if (listener != null && dataList != null) {
            listener.onEPCarOrderHistoryResponse(dataList);
        }
    }

    /**
     * Server failure codes and unparsable bodies produce no listener call. The listener then hears
     * neither a response nor a failure.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface EPCarOrderHistoryListener {
        void onEPCarOrderHistoryResponse(List<EnterpriseOrderInfo> dataList);
        void onEPCarOrderHistoryFailed(String message);
    }
}
