/*
 * Holds an EnterpriseMemberView and the application. init only stores them, and this class sends
 * no request.
 */
package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.BasePresenter;

public class EnterpriseMemberPresenter extends BasePresenter {
	public EnterpriseMemberView view;

	public void init(EnterpriseMemberView view, MainApplication application) {
		this.application = application;
		this.view = view;


	}



	public interface EnterpriseMemberView {
		void onEnterpriseMemberSuccessResponse(AppInfo appInfo);

		void onEnterpriseMemberFailResponse(String msg);
	}

}
