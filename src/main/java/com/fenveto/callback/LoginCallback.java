/*
 * Parses a login response body into UserInfo and passes it to a LoginPreListener; both failure
 * hooks forward their text to onLoginFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.LoginPreListener;

/**
 * 已注册过的用户，通过登陆验证
 * 
 * 
 */
public class LoginCallback extends BaseHttpCallback {

	
	private LoginPreListener mLogin;
	
	
	public LoginCallback(LoginPreListener mLogin){
		this.mLogin = mLogin;
	}
	
	
	@Override
	protected void onGeneralParserSuccess(String result) {
		// The parsed UserInfo is passed on even when it is null, so onLoginSuccess must cope with
		// a null user.
		UserInfo response = JSON.parseObject(result, UserInfo.class);
		if(mLogin != null){
			mLogin.onLoginSuccess(response);
		}

	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(mLogin != null){
			mLogin.onLoginFailed(result);
		}
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(mLogin != null){
			mLogin.onLoginFailed(result);
		}
	}
}
