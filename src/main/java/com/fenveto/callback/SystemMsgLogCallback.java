/*
 * Parses a reply as a JSON array of MsgData, tags every element with info type 0, and passes the
 * list to a SystemMsgLogListener. Both failure hooks forward the raw reply text to
 * onSystemMsgLogFailed. The tag distinguishes these elements from those of QueryPMsgLogCallback,
 * which sets 1.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.MsgData;

import java.util.List;

public class SystemMsgLogCallback extends BaseHttpCallback {
    private SystemMsgLogListener listener;
    public SystemMsgLogCallback(SystemMsgLogListener listener){
        this.listener=listener;
    }
    public interface SystemMsgLogListener{
        public void onSystemMsgLogSuc(List<MsgData> msgs);
        public void onSystemMsgLogFailed(String error);
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<MsgData> data = JSON.parseArray(result, MsgData.class);
        if(listener!=null){
            if(data!=null){
                if(data.size()>0){
                    int size=data.size();
                    for(int i=0;i<size;i++){
                        // system message
                        data.get(i).setInfoType(0);
                    }
                    listener.onSystemMsgLogSuc(data);
                }else{
                    // An empty array reaches the listener as null rather than as an empty list: a
                    // reply of [] gives size 0 and onSystemMsgLogSuc(null). A null parse result
                    // triggers no call at all.
                    listener.onSystemMsgLogSuc(null);
                }
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if(listener!=null){
            listener.onSystemMsgLogFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if(listener!=null){
            listener.onSystemMsgLogFailed(result);
        }
    }
}
