/*
 * Parses a reply as a JSON array of ChargePointInfo and reports only its first element to a
 * ScancodeListener as a success. Both failure hooks forward the raw reply text to
 * onScancodeFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.ChargePointInfo;

import java.util.List;

public class ScancodeCallback extends BaseHttpCallback {
    private ScancodeListener listener;


    public ScancodeCallback(ScancodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<ChargePointInfo> data = JSON.parseArray(result, ChargePointInfo.class);

        if (listener != null) {
            if (data != null) {
                // A null result and an empty array are both reported as failures with the same
                // fixed message, so the listener cannot tell them apart. With two elements, only
                // index 0 is passed on and the second is ignored.
                if (data.size() > 0) {
                    listener.onScancodeSuccess(data.get(0));
                } else {
                    listener.onScancodeFailed("桩号不匹配，请重试");
                }
            } else {
                listener.onScancodeFailed("桩号不匹配，请重试");
            }
        }

    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onScancodeFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onScancodeFailed(result);
        }
    }

    public interface ScancodeListener {
        public void onScancodeSuccess(ChargePointInfo data);

        public void onScancodeFailed(String error);
    }
}
