/*
 * Registration result callback: the UserInfo on success, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.UserInfo;

public interface RegisterListener {
	
	void onRegisterSuccess(UserInfo userInfo);
	
	void onRegisterFail(String msg);
}
