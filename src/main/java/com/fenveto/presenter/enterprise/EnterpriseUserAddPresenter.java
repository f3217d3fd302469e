/*
 * Submits a new enterprise member's name and phone and passes the server's success or failure text
 * to an EnterpriseUserAddView. init only stores references. This class does not check the name or
 * phone itself, so empty or null values go out as given.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.enterprise.S_AddEPMemberData;

public class EnterpriseUserAddPresenter extends BasePresenter {
	public EnterpriseUserAddView view;

	public void init(EnterpriseUserAddView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}

	public void sendRequestAddUser(String userName, String userPhone) {
		// Unlike the list requests in these presenters, this request does not read
		// application.enterpriseId.
		S_AddEPMemberData data = new S_AddEPMemberData();
		data.setEnterpriseMemberName(userName);
		data.setEnterpriseMemberPhone(userPhone);
		application.initHttp().addEPMember(data, new GeneralStringCallback(new GeneralStringListener() {
			@Override
			public void onResponseSuccess(String info) {
				view.onEnterpriseUserAddSuccessResponse(info);
			}

			@Override
			public void onResponseFailed(String failInfo) {
				view.onEnterpriseUserAddFailResponse(failInfo);
			}
		}));
	}
	
	public interface EnterpriseUserAddView {
		void onEnterpriseUserAddSuccessResponse(String info);

		void onEnterpriseUserAddFailResponse(String msg);
	}

}
