package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.BasePresenter;

public class EnterpriseNoCensorUserPresenter extends BasePresenter {
	public EnterpriseNoCensorUserView view;

	public void init(EnterpriseNoCensorUserView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}
	
	public interface EnterpriseNoCensorUserView {
		void onEnterpriseNoCensorUserSuccessResponse(AppInfo appInfo);

		void onEnterpriseNoCensorUserFailResponse(String msg);
	}

}
