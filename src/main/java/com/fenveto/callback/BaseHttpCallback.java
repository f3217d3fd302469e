/*
 * Turns each xUtils string response into one of three subclass hooks. onCache and onSuccess only
 * store the body. onFinished, which xUtils calls last, logs the body, parses it as a
 * GeneralResponse and routes on the trimmed code. "00" or "000000" sends the inner result to
 * onGeneralParserSuccess, and "04" jumps back to LoginActivity without calling any hook. Any other
 * code sends the message to onGeneralParserResultFailed, and a missing or unparsable body calls
 * onGeneralParserFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.callback.bean.GeneralResponse;
import com.fenveto.utils.ActivityStackControlUtil;
import com.fenveto.utils.MLog;

import org.xutils.common.Callback;

public abstract class BaseHttpCallback implements Callback.CacheCallback<String> {
    /**
     * Holds the last body seen, from cache or network; onFinished reads only this field.
     */
    private String result = null;

    @Override
    public boolean onCache(String result) {
        // 得到缓存数据, 缓存过期后不会进入这个方法.
        //
        // * 如果你只有在有缓存的时候返回true, 那么这个回调将不会被调用,
        //   但是你可以通过请求参数: requestParams.setUseCacheForSuccess(enable) 来控制是否回调.
        //
        // * 这里返回 true, 缓存过期时, {@link #onSuccess(String)} 也会被调用.
        this.result = result;
        // Returning false does not accept the cached body as final, so the network request still
        // runs and onSuccess can replace it.
        return false;
    }

    @Override
    public void onSuccess(String result) {
        this.result = result;
    }

    /**
     * This does nothing, so after a transport error result stays null and onFinished reports
     * onGeneralParserFailed. A subclass that also notifies its listener here gives that listener
     * two failures.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        MLog.e("服务器获取数据:" + result);
        if (result != null) {
            GeneralResponse baseGeneralResponse = JSON.parseObject(result, GeneralResponse.class);
            if (baseGeneralResponse != null) {
                if (baseGeneralResponse.getCode().trim().equals("00")) {
                    onGeneralParserSuccess(baseGeneralResponse.getResult());
                } else if (baseGeneralResponse.getCode().trim().equals("04")) {
                    //登陆超时
                    ActivityStackControlUtil.getInstance().jumpBackTo(LoginActivity.class);
                } else if (baseGeneralResponse.getCode().trim().equals("000000")) {
                    onGeneralParserSuccess(baseGeneralResponse.getResult());
                } else {
                    onGeneralParserResultFailed(baseGeneralResponse.getMsg());
                }
            } else {
                onGeneralParserFailed("解析失败");
            }
        } else {
            onGeneralParserFailed("解析失败");
        }
    }

    protected abstract void onGeneralParserSuccess(String result);

    protected abstract void onGeneralParserResultFailed(String message);

    protected abstract void onGeneralParserFailed(String message);
}
