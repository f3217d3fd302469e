/*
 * Loads the current enterprise's coupons and binds new ones, reporting each outcome to an
 * EnterpriseCouponView. init requests the list at once. After a successful bind the list is
 * requested again, so bindSuccess is later followed by a fresh list callback.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.CouponListCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.bean.data.CouponInfoData;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_CouponData;
import com.fenveto.request.bean.enterprise.S_GetEPInfoData;

import java.util.List;

public class EnterpriseCouponPresenter extends BasePresenter {
	public EnterpriseCouponView view;

	public void init(EnterpriseCouponView view, MainApplication application) {
		this.application = application;
		this.view = view;
		getCouponsList();
	}

	public void getCouponsList() {
		// The request is keyed by application.enterpriseId, which EnterpriseMainPresenter sets, so
		// that id must exist before init.
		S_GetEPInfoData data = new S_GetEPInfoData(application.enterpriseId);
		application.initHttp().enterpriseCoupon(data, new CouponListCallback(new CouponListCallback.CouponListListener() {
			@Override
			public void onCouponListResponse(List<CouponInfoData> couponInfoList) {
				view.onEnterpriseCouponSuccessResponse(couponInfoList);
			}

			@Override
			public void onCouponListFailed(String msg) {
				view.onEnterpriseCouponFailResponse(msg);
			}
		}));
	}

	public void bindCoupon(String couponNum) {
		S_CouponData data = new S_CouponData(couponNum);
		application.initHttp().enterpriseBindCoupon(data, new GeneralStringCallback(new GeneralStringListener() {
			@Override
			public void onResponseSuccess(String info) {
				view.bindSuccess();
				getCouponsList();
			}

			@Override
			public void onResponseFailed(String failInfo) {
				// A failed bind does not reload the list, and the failure text is not passed to
				// the view.
				view.bindFail();
			}
		}));
	}

	public interface EnterpriseCouponView {
		void onEnterpriseCouponSuccessResponse(List<CouponInfoData> couponInfoList);

		void onEnterpriseCouponFailResponse(String msg);

		void bindSuccess();

		void bindFail();
	}

}
