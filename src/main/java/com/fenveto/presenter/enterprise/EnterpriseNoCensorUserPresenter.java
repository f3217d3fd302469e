/*
 * Lists enterprise members waiting for review and submits one approve-or-refuse decision for a
 * batch of them, reporting to an EnterpriseNoCensorUserView. A successful decision gives no
 * callback of its own and only triggers a reload. A failed decision reaches the same fail callback
 * as a failed list load, so the view cannot tell the two failures apart by method.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.EPMemberListCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_GetEPInfoData;
import com.fenveto.request.bean.enterprise.S_PassEPMemberData;

import java.util.List;

public class EnterpriseNoCensorUserPresenter extends BasePresenter {
	public EnterpriseNoCensorUserView view;

	public void init(EnterpriseNoCensorUserView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void sendRequestNoCensorUserList() {
		// Reads application.enterpriseId at call time, so EnterpriseMainPresenter must have set it
		// first.
		application.initHttp().getNoPassEPMember(new S_GetEPInfoData(application.enterpriseId), new EPMemberListCallback(new EPMemberListCallback.EPMemberListListener() {
			@Override
			public void onEPMemberListResponse(List<EnterpriseUserInfo> userList) {
				view.onEnterpriseNoCensorUserSuccessResponse(userList);
			}

			@Override
			public void onEPMemberListFailed(String msg) {
				view.onEnterpriseNoCensorUserFailResponse(msg);
			}
		}));
	}

	/**
	 * isCheck "1" approves every listed member and "0" refuses them; the list is then reloaded.
	 */
	public void sendRequestPassUser(List<String> userIds, String isCheck) {
		S_PassEPMemberData data = new S_PassEPMemberData();
		// All ids go in one request, and this class does not check for an empty list.
		data.setEnterpriseMemberId(userIds);
		data.setIsCheck(isCheck);
		application.initHttp().passEPMember(data, new GeneralStringCallback(new GeneralStringListener() {
			@Override
			public void onResponseSuccess(String info) {
				// The refreshed list arriving is the view's only sign that the decision succeeded.
				sendRequestNoCensorUserList();
			}

			@Override
			public void onResponseFailed(String failInfo) {
				view.onEnterpriseNoCensorUserFailResponse(failInfo);
			}
		}));
	}
	
	public interface EnterpriseNoCensorUserView {
		void onEnterpriseNoCensorUserSuccessResponse(List<EnterpriseUserInfo> userList);

		void onEnterpriseNoCensorUserFailResponse(String msg);
	}

}
