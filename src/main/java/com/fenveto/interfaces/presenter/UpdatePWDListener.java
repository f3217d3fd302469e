/*
 * Password update result callback: no payload on success, a message on failure.
 */
package com.fenveto.interfaces.presenter;

public interface UpdatePWDListener {
	
	void onPWDUpdateSuccess();
	
	void onPWDUpdateFailed(String msg);
}
