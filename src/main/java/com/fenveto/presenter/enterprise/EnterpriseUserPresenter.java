/*
 * Requests the current enterprise's member list and hands the list or the error message to an
 * EnterpriseUserView. init only stores references. sendRequestUserList reads
 * application.enterpriseId when it is called, so EnterpriseMainPresenter.checkEnterpriseInfo must
 * have set it first.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.EPMemberListCallback;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_GetEPInfoData;

import java.util.List;

public class EnterpriseUserPresenter extends BasePresenter {
	public EnterpriseUserView view;

	public void init(EnterpriseUserView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void sendRequestUserList() {
		// Uses the same request bean and listener type as the pending-member query in
		// EnterpriseNoCensorUserPresenter; only the endpoint differs.
		application.initHttp().getEPMemberList(new S_GetEPInfoData(application.enterpriseId), new EPMemberListCallback(new EPMemberListCallback.EPMemberListListener() {
			@Override
			public void onEPMemberListResponse(List<EnterpriseUserInfo> userList) {
				view.onEnterpriseUserSuccessResponse(userList);
			}

			@Override
			public void onEPMemberListFailed(String msg) {
				view.onEnterpriseUserFailResponse(msg);
			}
		}));
	}

	public interface EnterpriseUserView {
		void onEnterpriseUserSuccessResponse(List<EnterpriseUserInfo> userList);

		void onEnterpriseUserFailResponse(String msg);
	}

}
