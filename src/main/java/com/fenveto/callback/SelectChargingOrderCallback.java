/*
 * Parses a reply as a Datas wrapper and passes its inner list of Datas.DatasBean to a
 * SelectChargingOrderListener. Errors given to onError and result failures both reach
 * onSelectChargingOrderFailed: the first carries the exception message, the second the raw reply
 * text.
 */
package com.fenveto.callback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.Datas;

import java.util.List;

public class SelectChargingOrderCallback extends BaseHttpCallback {
    private SelectChargingOrderListener listener;

    public SelectChargingOrderCallback(SelectChargingOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // The message of a transport error may be null.
        if (listener != null) {
            listener.onSelectChargingOrderFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        Log.e("LOG", "充电记录2-----" + result);
        Datas data = JSON.parseObject(result, Datas.class);
        if (listener != null) {
            if (data != null) {
                // The listener is called only when both the wrapper and its inner list are
                // non-null. An empty inner list is still passed on, but a reply whose list field
                // is missing produces no call at all.
                if (data.getDatas() != null) {
                    listener.onSelectChargingOrderResponse(data.getDatas());
                }
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onSelectChargingOrderFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface SelectChargingOrderListener {
        public void onSelectChargingOrderResponse(List<Datas.DatasBean> data);

        public void onSelectChargingOrderFailed(String error);
    }
}
