/*
 * Parses an OAuth2 login response into UserInfo for an Oauth2LoginListener; errors given to
 * onError and result failures both end in onOauth2LoginFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.UserInfo;

public class Oauth2LoginCallback extends BaseHttpCallback {

	private Oauth2LoginListener listener;
	
	public Oauth2LoginCallback(Oauth2LoginListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		// The base handling runs before the listener receives the exception's message, and only
		// the message is passed on, not the exception itself.
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onOauth2LoginFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// Only a non-null parse result reaches onOauth2LoginSuc; a null one notifies neither
		// listener method.
		UserInfo data =JSON.parseObject(result, UserInfo.class);
		if(listener != null && data != null){
			listener.onOauth2LoginSuc(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onOauth2LoginFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface Oauth2LoginListener{
		public void onOauth2LoginSuc(UserInfo data);
		public void onOauth2LoginFailed(String message);
	}
}
