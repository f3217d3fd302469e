/*
 * Result callback for an app-info request: an AppInfo, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.AppInfo;

public interface AppInfoListener {
	
	void needUpdateApp (AppInfo appInfo);
	
	void onGetAppInfoFailed(String msg);
}
