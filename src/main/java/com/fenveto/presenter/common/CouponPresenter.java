/*
 * Lists and binds coupons for a CouponView. getCouponsList fetches the list, and bindCoupon posts
 * a coupon number and, on success, calls bindSuccess and then fetches the list again. init only
 * stores the view and application, so nothing loads until the caller calls getCouponsList.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.CouponListCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_CouponData;

import java.util.List;

/**
 * 优惠券
 */
public class CouponPresenter extends BasePresenter {
    public interface CouponView {
        void onCouponSuccessResponse(List<CouponInfoData> data);

        void onCouponFailResponse(String msg);

        void bindSuccess();

        void bindFail(String msg);
    }

    public CouponView view;


    public void init(CouponView view, MainApplication application) {
        this.application = application;
        this.view = view;

    }


    public void getCouponsList() {
        application.initHttp().getCouponList(new CouponListCallback(new CouponListCallback.CouponListListener() {
            @Override
            public void onCouponListFailed(String msg) {
                view.onCouponFailResponse(msg);
            }

            @Override
            public void onCouponListResponse(List<CouponInfoData> data) {
                view.onCouponSuccessResponse(data);
            }
        }));
    }

    public void bindCoupon(String coupoNo) {
        S_CouponData data = new S_CouponData(coupoNo);
        application.initHttp().bindCoupon(data, new GeneralStringCallback(new GeneralStringListener() {
            @Override
            public void onResponseSuccess(String response) {
                // bindSuccess fires first. The refreshed list arrives later through the list
                // callbacks.
                view.bindSuccess();
                getCouponsList();
            }

            @Override
            public void onResponseFailed(String msg) {
                // The server's failure text is passed on, because this view's bindFail takes a
                // message.
                view.bindFail(msg);
            }
        }));

    }
}
