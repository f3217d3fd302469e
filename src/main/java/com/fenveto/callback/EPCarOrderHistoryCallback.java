package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;

import java.util.List;

/**
 * The success result is a JSON array of EnterpriseOrderInfo. Transport errors, server failure
 * codes and unparsable bodies reach onEPCarOrderHistoryFailed.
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
     * Server failure codes and unparsable bodies are reported to the listener as failures.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null)
            listener.onEPCarOrderHistoryFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null)
            listener.onEPCarOrderHistoryFailed(result);
    }

    public interface EPCarOrderHistoryListener {
        void onEPCarOrderHistoryResponse(List<EnterpriseOrderInfo> dataList);
        void onEPCarOrderHistoryFailed(String message);
    }
}
