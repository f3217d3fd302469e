/*
 * Parses a successful result as a JSON array of CouponInfoData for the nested CouponListListener.
 * Transport errors pass the exception message to onCouponListFailed, and server failure codes and
 * parse failures pass their own message there.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CouponInfoData;

import java.util.List;

public class CouponListCallback extends BaseHttpCallback{

    private CouponListListener listener;

    public CouponListCallback(CouponListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
        if (listener != null)
            listener.onCouponListFailed(ex.getMessage());
    }

    /**
     * A null listener or a null list ends the call without notice. An empty array still arrives at
     * onCouponListResponse as an empty list.
     */
    @Override
    protected void onGeneralParserSuccess(String result) {
        List<CouponInfoData> couponInfodDataList = JSON.parseArray(result, CouponInfoData.class);
        if (listener != null && couponInfodDataList != null){
            listener.onCouponListResponse(couponInfodDataList);
        }
    }

    @Override
    protected void onGeneralParserResultFailed(String result) {
        if (listener != null)
            listener.onCouponListFailed(result);
    }

    @Override
    protected void onGeneralParserFailed(String result) {
        if (listener != null)
            listener.onCouponListFailed(result);
    }

    public interface CouponListListener{

        void onCouponListResponse(List<CouponInfoData> couponInfodDataList);

        void onCouponListFailed(String message);
    }
}
