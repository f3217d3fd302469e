/*
 * User-info result callback: the fetched UserInfo, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.UserInfo;

public interface UserInfoListener {
	
	void onUserInfoResponse(UserInfo userInfo);
	
	void onUserInfoFailed(String msg);
}
