/*
 * Fetches the user's enterprise record and passes either the record or the failure message to an
 * EnterpriseMainView. init only stores references, so checkEnterpriseInfo must be called
 * separately.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.EnterpriseInfoCallback;
import com.fenveto.callback.bean.data.enterprise.EnterpriseInfo;
import com.fenveto.presenter.BasePresenter;

public class EnterpriseMainPresenter extends BasePresenter {
	public EnterpriseMainView view;

	public void init(EnterpriseMainView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void checkEnterpriseInfo() {
		application.initHttp().getEPInfo(new EnterpriseInfoCallback(new EnterpriseInfoCallback.EnterpriseInfoListener() {
			@Override
			public void onEnterpriseInfoResponse(EnterpriseInfo result) {
				// Stores the id on the application, where the coupon, order and member presenters
				// read it for their requests.
				application.enterpriseId = result.getEnterpriseId();
				view.onEnterpriseMainResponse(result);
			}

			@Override
			public void onEnterpriseFailed(String msg) {
				view.onEnterpriseMainResponse(msg);
			}
		}));
	}

	public interface EnterpriseMainView {
		void onEnterpriseMainResponse(String msg);

		void onEnterpriseMainResponse(EnterpriseInfo result);
	}

}
