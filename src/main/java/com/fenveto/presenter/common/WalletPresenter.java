/*
 * Reloads the member profile from the server and saves it on the application before notifying the
 * MemberInfoView. init calls readMemberInfo at once, so the view must be ready for callbacks.
 */
package com.fenveto.presenter.common;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.interfaces.view.common.MemberInfoView;
import com.fenveto.presenter.BasePresenter;

public class WalletPresenter extends BasePresenter {
	public MemberInfoView view;

	public void init(MemberInfoView view, MainApplication application) {
		this.application = application;
		this.view = view;
		readMemberInfo();
	}

	public void readMemberInfo() {
		application.initHttp().getUserInfo(
				new UserInfoCallback(new UserInfoListener() {
					@Override
					public void onUserInfoResponse(UserInfo userInfo) {
						UserInfo memberInfo = application.getUserInfo();
						// The fresh profile takes the phone already held by the application before
						// it is saved.
						userInfo.setPhone(memberInfo.getPhone());
						application.saveUserInfo(userInfo);
						view.onMemberInfoResponse();
					}

					@Override
					public void onUserInfoFailed(String msg) {
						view.upLoadFail(msg);
					}
				}));
	}

}
