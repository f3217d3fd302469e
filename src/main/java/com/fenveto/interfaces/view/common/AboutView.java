/*
 * Update check result: the AppInfo returned, or a failure message.
 */
package com.fenveto.interfaces.view.common;

import com.fenveto.callback.bean.data.AppInfo;

public interface AboutView {
	
	void onUpdateSuccessResponse (AppInfo appInfo);
	
	void onUpdateFailResponse(String msg);
}
