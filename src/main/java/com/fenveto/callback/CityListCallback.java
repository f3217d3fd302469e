/*
 * Parses a successful result as a JSON array of CityInfo for onCityListResponse. Transport errors
 * forward the exception message, and both failure hooks forward their own message, to
 * onGetCityListFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CityInfo;
import com.fenveto.interfaces.presenter.CityListListener;

import java.util.List;

public class CityListCallback extends BaseHttpCallback {
    private CityListListener listener;

    public CityListCallback(CityListListener listener) {
        this.listener = listener;
    }

    /**
     * ex.getMessage() can be null. onFinished later reports the fixed parse-failure text as well,
     * so one transport error can reach onGetCityListFailed twice.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null)
            listener.onGetCityListFailed(ex.getMessage());
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<CityInfo> cityInfoList = JSON.parseArray(result, CityInfo.class);
        if (listener != null && cityInfoList != null){
            listener.onCityListResponse(cityInfoList);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null)
            listener.onGetCityListFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null)
            listener.onGetCityListFailed(result);
    }
}
