/*
 * Passes the raw response text to a GeneralStringListener without parsing it; both the
 * result-failure and parser-failure hooks call onResponseFailed with the text they receive.
 */
package com.fenveto.callback;

import com.fenveto.interfaces.presenter.GeneralStringListener;

/**
 * 返回通常的字符串的请求
 * 
 * 
 */
public class GeneralStringCallback extends BaseHttpCallback {

	
	/**
	 * May be null; each hook then skips notification.
	 */
	private GeneralStringListener mRegister;
	
	public GeneralStringCallback( GeneralStringListener mRegister){
		this.mRegister = mRegister;
	}
	
	@Override
	protected void onGeneralParserSuccess(String result) {
		if(mRegister != null){
			mRegister.onResponseSuccess(result);
		}

	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(mRegister != null){
			mRegister.onResponseFailed(result);
		}
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(mRegister != null){
			mRegister.onResponseFailed(result);
		}
	}
}
