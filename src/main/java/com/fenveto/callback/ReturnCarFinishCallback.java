/*
 * Parses a reply as one BillingInfo object and passes it to a ReturnCarFinishListener. Both
 * failure hooks forward the raw reply text to onReturnCarFinishFailed, and with a null listener
 * every reply is dropped.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.BillingInfo;

public class ReturnCarFinishCallback extends BaseHttpCallback {
    private ReturnCarFinishListener listener;
    public ReturnCarFinishCallback(ReturnCarFinishListener listener){
        this.listener=listener;
    }
    @Override
    protected void onGeneralParserSuccess(String result) {
        BillingInfo data = JSON.parseObject(result, BillingInfo.class);
        if(listener!=null){
            // When parsing yields null, the listener is not called at all, so neither the response
            // method nor the failure method fires for that reply.
            if(data!=null){
                listener.onReturnCarFinishResponse(data);
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if(listener!=null){
            listener.onReturnCarFinishFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if(listener!=null){
            listener.onReturnCarFinishFailed(result);
        }
    }

    public interface ReturnCarFinishListener{
        public void onReturnCarFinishResponse(BillingInfo data);
        public void onReturnCarFinishFailed(String error);
    }
}
