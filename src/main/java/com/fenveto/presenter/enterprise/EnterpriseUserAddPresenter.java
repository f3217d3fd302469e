package com.fenveto.presenter.enterprise;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.BasePresenter;

public class EnterpriseUserAddPresenter extends BasePresenter {
	public EnterpriseUserAddView view;

	public void init(EnterpriseUserAddView view, MainApplication application) {
		this.application = application;
		this.view = view;
	}
	
	public interface EnterpriseUserAddView {
		void onEnterpriseUserAddSuccessResponse(AppInfo appInfo);

		void onEnterpriseUserAddFailResponse(String msg);
	}

}
