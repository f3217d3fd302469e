/*
 * Parses a reply as a SelectStationInfo wrapper and passes its results list of SelectStationData
 * to a SelectStationListListener. Errors given to onError reach onSelectStationListFailed with the
 * exception message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.callback.bean.data.SelectStationInfo;

import java.util.List;

public class SelectStationListCallback extends BaseHttpCallback {
    private SelectStationListListener listener;

    public SelectStationListCallback(SelectStationListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null) {
            listener.onSelectStationListFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        SelectStationInfo data = JSON.parseObject(result, SelectStationInfo.class);
        if (listener != null) {
            if (data != null) {
                // Nothing is delivered unless both the wrapper and getResults() are non-null. A
                // wrapper whose results are null therefore sends neither a response nor a failure,
                // so the listener is left uncalled for that reply.
                if (data.getResults() != null) {
                    listener.onSelectStationListResponse(data.getResults());
                }
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface SelectStationListListener {
        public void onSelectStationListResponse(List<SelectStationData> data);

        public void onSelectStationListFailed(String error);
    }
}
