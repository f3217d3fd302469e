/*
 * Parses a reply as a JSON array of MsgData, tags every element with info type 1, and passes the
 * list to a QueryPMsgLogListener. Both failure hooks forward the raw reply text to
 * onQueryPMsgLogFailed, and a null listener makes every reply a no-op.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.MsgData;

import java.util.List;

public class QueryPMsgLogCallback extends BaseHttpCallback {
    private QueryPMsgLogListener listener;
    public QueryPMsgLogCallback(QueryPMsgLogListener listener){
        this.listener=listener;
    }

    public interface QueryPMsgLogListener{
        public void onQueryPMsgLogSuc(List<MsgData> msgs);
        public void onQueryPMsgLogFailed(String error);
    }

    @Override
    protected void onGeneralParserSuccess(String result) {
        List<MsgData> data = JSON.parseArray(result, MsgData.class);
        if(listener!=null){
            if(data!=null){
                if(data.size()>0){
                    int size=data.size();
                    for(int i=0;i<size;i++){
                        // personal message
                        data.get(i).setInfoType(1);
                    }
                    listener.onQueryPMsgLogSuc(data);
                }else{
                    // An empty array reaches the listener as null rather than as an empty list: a
                    // reply of [] gives size 0 and onQueryPMsgLogSuc(null). A null parse result
                    // triggers no call at all.
                    listener.onQueryPMsgLogSuc(null);
                }
            }
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if(listener!=null){
            listener.onQueryPMsgLogFailed(result);
        }
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if(listener!=null){
            listener.onQueryPMsgLogFailed(result);
        }
    }
}
