/*
 * Login result callback: the UserInfo on success, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.UserInfo;

public interface LoginPreListener {
	
	void onLoginSuccess(UserInfo userInfo);
	
	void onLoginFailed(String msg);
}
