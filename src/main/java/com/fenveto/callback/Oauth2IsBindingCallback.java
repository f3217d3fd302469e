/*
 * Parses an OAuth2 binding-check response into UserInfo for an Oauth2IsBindingListener; errors
 * given to onError and result failures are reported through onOauth2IsBindingFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.UserInfo;

public class Oauth2IsBindingCallback extends BaseHttpCallback {

	private Oauth2IsBindingListener listener;
	
	public Oauth2IsBindingCallback(Oauth2IsBindingListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		// The base error handling runs first; the listener then gets only the exception's message,
		// not the exception itself.
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onOauth2IsBindingFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// A non-null UserInfo is reported through onOauth2IsBindingSuc; a null parse result
		// reaches neither listener method.
		UserInfo data =JSON.parseObject(result, UserInfo.class);
		if(listener != null && data != null){
			listener.onOauth2IsBindingSuc(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onOauth2IsBindingFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface Oauth2IsBindingListener{
		public void onOauth2IsBindingSuc(UserInfo data);
		public void onOauth2IsBindingFailed(String message);
	}
}
