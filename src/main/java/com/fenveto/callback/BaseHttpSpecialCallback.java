/*
 * Follows the same flow as BaseHttpCallback, with one more branch. After the "00", "04" and
 * "000000" checks, a trimmed code of "100" sends the inner result to onGeneralParserSpecial
 * instead of the failure hook. onCache and onSuccess only store the body, and onError and
 * onCancelled do nothing. All parsing and routing happens in onFinished, so a transport error or a
 * cancellation ends in onGeneralParserFailed with the fixed message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.callback.bean.GeneralResponse;
import com.fenveto.utils.ActivityStackControlUtil;
import com.fenveto.utils.MLog;

import org.xutils.common.Callback;

public abstract class BaseHttpSpecialCallback implements Callback.CacheCallback<String> {
    private String result = null;

    @Override
    public boolean onCache(String result) {
        // 得到缓存数据, 缓存过期后不会进入这个方法.
        //
        // * 如果你只有在有缓存的时候返回ture, 那么这个回调将不会被调用,
        //   但是你可以通过请求参数: requestParams.setUseCacheForSuccess(enable) 来控制是否回调.
        //
        // * 这里返回 true, 缓存过期时, {@link #onSuccess(String)} 也会被调用.
        this.result = result;
        // Returning false leaves the network request running, so onSuccess may overwrite this
        // cached body before onFinished parses it.
        return false;
    }

    @Override
    public void onSuccess(String result) {
        this.result = result;

    }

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
                // The checks run in order against the trimmed code with exact equality. So " 00 "
                // counts as success, while "0" or "100.0" fall through to
                // onGeneralParserResultFailed.
                if (baseGeneralResponse.getCode().trim().equals("00")) {
                    onGeneralParserSuccess(baseGeneralResponse.getResult());
                } else if (baseGeneralResponse.getCode().trim().equals("04")) {
                    //登陆超时
                    ActivityStackControlUtil.getInstance().jumpBackTo(LoginActivity.class);
                } else if (baseGeneralResponse.getCode().trim().equals("000000")) {
                    onGeneralParserSuccess(baseGeneralResponse.getResult());
                } else if (baseGeneralResponse.getCode().trim().equals("100")) {
                    // Code "100" hands over the inner result, not the message, so the subclass
                    // gets the same payload it would get on success.
                    onGeneralParserSpecial(baseGeneralResponse.getResult());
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

    protected abstract void onGeneralParserSpecial(String result);

    protected abstract void onGeneralParserSuccess(String result);

    protected abstract void onGeneralParserResultFailed(String message);

    protected abstract void onGeneralParserFailed(String message);
}
