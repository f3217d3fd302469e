/*
 * Parses a reply as a JSON array of SelectPileInfo and passes the list to a SelectPileListener.
 * Errors given to onError reach onSelectPileFailed with the exception message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.SelectPileInfo;

import java.util.List;

public class SelectPileCallback extends BaseHttpCallback {

    private SelectPileListener listener;

    public SelectPileCallback(SelectPileListener listener){
        this.listener=listener;
    }

    public interface SelectPileListener{
        public void onSelectPileResponse(List<SelectPileInfo> data);
        public void onSelectPileFailed(String error);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if(listener!=null){
            listener.onSelectPileFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<SelectPileInfo> data = JSON.parseArray(result, SelectPileInfo.class);
        if(listener!=null){
            // A null parse result is dropped, while any non-null list, including an empty one,
            // goes to onSelectPileResponse unchanged.
            if(data!=null){
                listener.onSelectPileResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }
}
