package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CarItemInfo;
import com.fenveto.interfaces.presenter.CarListListener;

import java.util.List;

/**
 * Parses a successful result as a JSON array of CarItemInfo and passes the list to
 * onCarListSuccess. A null list is dropped without any call, and any failure hook forwards its
 * message to onCarListFail.
 */
public class CarListCallback extends BaseHttpCallback {
    private CarListListener listener;

    public CarListCallback( CarListListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<CarItemInfo> carList = JSON.parseArray(result, CarItemInfo.class);
        if (listener != null && carList != null) {
            listener.onCarListSuccess(carList);
        }
    }

    /**
     * There is no onError override here. A transport error reaches onCarListFail only through
     * onFinished's fixed parse-failure text, never the exception message.
     */
    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onCarListFail(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onCarListFail(result);
        }
    }
}
