/*
 * Changes an enterprise member's rank and passes the server's success or failure text to an
 * EnterpriseUserEditView. init only stores references. Nothing reloads after an edit, so the
 * caller must refresh any list it shows.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_EditEPMemberData;

public class EnterpriseUserEditPresenter extends BasePresenter {
	public EnterpriseUserEditView view;

	public void init(EnterpriseUserEditView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void sendRequestEditUser(String userId, String userRank) {
		// This class passes userId and userRank along as strings, with no check or conversion.
		S_EditEPMemberData data = new S_EditEPMemberData();
		data.setEnterpriseMemberId(userId);
		data.setEnterpriseMemberRank(userRank);
		application.initHttp().editEPMember(data, new GeneralStringCallback(new GeneralStringListener() {
			@Override
			public void onResponseSuccess(String info) {
				view.onEnterpriseUserEditSuccessResponse(info);
			}

			@Override
			public void onResponseFailed(String failInfo) {
				view.onEnterpriseUserEditFailResponse(failInfo);
			}
		}));
	}

	public interface EnterpriseUserEditView {
		void onEnterpriseUserEditSuccessResponse(String info);

		void onEnterpriseUserEditFailResponse(String msg);
	}

}
