/*
 * General result callback delivering a raw response string or a failure message.
 */
package com.fenveto.interfaces.presenter;

public interface GeneralStringListener {
	
	void onResponseSuccess(String response);
	
	void onResponseFailed (String msg);
}
