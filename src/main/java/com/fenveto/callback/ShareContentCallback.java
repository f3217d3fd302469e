/*
 * Parses a reply as a JSON array of ShareInfo and passes the list to a ShareContentListener.
 * Errors given to onError reach onShareContentFailed with the exception message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.ShareInfo;

import java.util.List;

public class ShareContentCallback extends BaseHttpCallback {
    private ShareContentListener listener;

    public ShareContentCallback(ShareContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        // The message passed on can be null when the Throwable carries none.
        if (listener != null) {
            listener.onShareContentFailed(ex.getMessage());
        }
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<ShareInfo> data = JSON.parseArray(result, ShareInfo.class);
        if(listener!=null){
            // A null parse result is dropped; any other list, even an empty one, is passed
            // unchanged to onShareContentSuc.
            if(data!=null){
                listener.onShareContentSuc(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {

    }

    @Override
    protected void onGeneralParserFailed(String result) {

    }

    public interface ShareContentListener {
        public void onShareContentSuc(List<ShareInfo> data);

        public void onShareContentFailed(String error);
    }
}
