/*
 * Parses a reply as a JSON array of ParkInfo and passes the list to a ReturnParkListListener. Both
 * failure hooks forward the raw reply text to onGetParkListFailed, and a null listener makes every
 * reply a no-op.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.ParkInfo;

import java.util.List;

public class ReturnParkListCallback extends BaseHttpCallback {
    private ReturnParkListListener listener;

    public ReturnParkListCallback(ReturnParkListListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<ParkInfo> data = JSON.parseArray(result, ParkInfo.class);
        if (listener != null) {
            // A null parse result is dropped silently, while any non-null list, including an empty
            // one, is passed to onParkListResponse unchanged.
            if (data != null) {
                listener.onParkListResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null) {
            listener.onGetParkListFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null) {
            listener.onGetParkListFailed(result);
        }
    }

    public interface ReturnParkListListener {
        public void onParkListResponse(List<ParkInfo> data);

        public void onGetParkListFailed(String error);
    }

}
