/*
 * Parses a JSON push payload into a GeneralPush on whatever thread runs it, then hands the result
 * to the listener given at construction. setParserData must be called before run. If
 * StringUtils.isEmpty rejects the payload, run returns without calling the listener.
 */
package com.fenveto.push;

import com.alibaba.fastjson.JSON;
import com.fenveto.interfaces.push.GeneralPushListener;
import com.fenveto.push.pushdata.GeneralPush;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class ParseGeneralData implements Runnable {
    private String data;
    private GeneralPushListener mListener;

    public ParseGeneralData(GeneralPushListener mlistener) {
        this.mListener = mlistener;
    }

    /**
     * 设置需要解析的数据
     */
    public void setParserData(String data) {
        this.data = data;
    }

    @Override
    public void run() {

            if (!StringUtils.isEmpty(data)) {
                MLog.w("Push Data:" + data);

                // When fastjson returns null, the listener gets onPushFailed instead of
                // onPushSuccess.
                GeneralPush pushResponse = JSON.parseObject(data, GeneralPush.class);

                if (pushResponse != null) {
                    mListener.onPushSuccess(pushResponse);
                } else {
                    mListener.onPushFailed("解析失败");
                }
            }


    }
}
