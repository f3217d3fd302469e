/*
 * Registration step result: a no-argument success, or a failure message.
 */
package com.fenveto.interfaces.view.common;

public interface RegisterFirView {
	
	void onRegisterFirSuccess();
	
	void onRegisterFirFailed(String msg);
}
