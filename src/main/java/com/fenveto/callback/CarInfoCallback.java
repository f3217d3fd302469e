package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;
import com.fenveto.interfaces.presenter.CarInfoListener;

/**
 * Tries CarParkInfo first. It falls back to CarInfo when that parse yields no car.
 */
public class CarInfoCallback extends BaseHttpCallback {
    private CarInfoListener listener;

    public CarInfoCallback( CarInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        // fastjson fills matching fields and ignores the rest, so any JSON object gives a non-null
        // CarParkInfo; a result without carInfo, such as a plain car, reaches the CarInfo branch.
        CarParkInfo carParkInfo = JSON.parseObject(result, CarParkInfo.class);
        if (carParkInfo != null && carParkInfo.getCarinfo() != null) {
            if (listener != null)
                listener.onCarParkInfoSuccess(carParkInfo);
        } else {
            CarInfo carInfo = JSON.parseObject(result, CarInfo.class);
            if (carInfo != null) {
                listener.onCarInfoSuccess(carInfo);
            } else {
                if (listener != null) {
                    // Reached when neither parse produced an object.
                    listener.onCarInfoFail("数据格式异常");
                }
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onCarInfoFail(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onCarInfoFail(result);
        }
    }
}
