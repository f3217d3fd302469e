/*
 * Push result callback: the GeneralPush received, or a failure message.
 */
package com.fenveto.interfaces.push;

import com.fenveto.push.pushdata.GeneralPush;

public interface GeneralPushListener {
	
	void onPushSuccess(GeneralPush pushInfo);
	
	void onPushFailed(String msg);
}
