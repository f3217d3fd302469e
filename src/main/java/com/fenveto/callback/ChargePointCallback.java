/*
 * Parses a successful result as a list of ChargePointData for the nested ChargePointListener, and
 * forwards either failure hook's message to onChargePointFailed. A null listener silences every
 * outcome. An empty JSON array still reaches onChargePointResponse as an empty list, while a null
 * list is dropped without calling the listener.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.ChargePointData;

import java.util.List;

public class ChargePointCallback extends BaseHttpCallback{
    private ChargePointListener listener;
    public ChargePointCallback(ChargePointListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<ChargePointData> list = JSON.parseArray(result,ChargePointData.class);
        if (listener != null && list != null){
            listener.onChargePointResponse(list);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null)
            listener.onChargePointFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null)
            listener.onChargePointFailed(result);
    }


    public interface ChargePointListener{
        void onChargePointResponse(List<ChargePointData> list);
        void onChargePointFailed(String message);
    }
}
