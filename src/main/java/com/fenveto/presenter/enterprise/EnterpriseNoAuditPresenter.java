/*
 * Lists enterprise car orders page by page and submits a pass decision for one order, reporting to
 * an EnterpriseNoAuditView. init only stores references. A successful pass reports onCheckSu and
 * then reloads the list from start 1.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.CheckEPCarOrderCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.bean.data.enterprise.EnterpriseOrderInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_GetEPOrderInfoData;
import com.fenveto.request.bean.enterprise.S_PassEPCarOrderData;

import java.util.List;

public class EnterpriseNoAuditPresenter extends BasePresenter {
	public EnterpriseNoAuditView view;

	public void init(EnterpriseNoAuditView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void checkEPOrder(int start) {
        // Sends application.enterpriseId, the caller's start value and a fixed size of 10.
        // EnterpriseMainPresenter must already have set the id.
        application.initHttp().checkEPCarOrder(new S_GetEPOrderInfoData(application.enterpriseId, start, 10), new CheckEPCarOrderCallback(new CheckEPCarOrderCallback.CheckEPCarOrderListener() {
			@Override
			public void onCheckEPCarOrderResponse(List<EnterpriseOrderInfo> result) {
				view.onEnterpriseNoAuditSuccessResponse(result);
			}

			@Override
			public void onCheckEPCarOrderFailed(String msg) {
				view.onEnterpriseNoAuditFailResponse(msg);
			}
		}));
	}

	public void passEPOrder(String orderNum, String isPrivilege) {
        // The order number and isPrivilege go into the request as given, with no checks in this
        // class.
        application.initHttp().passEPCarOrder(new S_PassEPCarOrderData(orderNum, isPrivilege), new GeneralStringCallback(new GeneralStringListener() {

			@Override
			public void onResponseSuccess(String info) {
				view.onCheckSu(info);
                // The reload restarts at 1 and does not keep any later pages already loaded, so
                // the view gets a fresh first-page list after onCheckSu.
                checkEPOrder(1);
			}

			@Override
			public void onResponseFailed(String failInfo) {
				view.onCheckFail(failInfo);
			}

        }));
	}
	
	public interface EnterpriseNoAuditView {
		void onEnterpriseNoAuditSuccessResponse(List<EnterpriseOrderInfo> result);

		void onEnterpriseNoAuditFailResponse(String msg);

		void onCheckSu(String info);

		void onCheckFail(String failInfo);

	}

}
