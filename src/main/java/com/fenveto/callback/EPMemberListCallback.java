/*
 * Turns a response body into a list of EnterpriseUserInfo and hands it to an EPMemberListListener.
 * Errors given to onError and both parser-failure hooks go to the listener's failure method
 * instead.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.enterprise.EnterpriseUserInfo;

import java.util.List;

public class EPMemberListCallback extends BaseHttpCallback {

	/**
	 * Receiver of the outcome; it may be null, in which case each hook here returns without
	 * notifying anyone.
	 */
	private EPMemberListListener listener;
	
	public EPMemberListCallback(EPMemberListListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onEPMemberListFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The body is parsed as a JSON array, and the list is forwarded only when parsing yields a
		// non-null result.
		List<EnterpriseUserInfo> data = JSON.parseArray(result, EnterpriseUserInfo.class);
		if(listener != null && data != null){
			listener.onEPMemberListResponse(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onEPMemberListFailed(result);
		}

		
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onEPMemberListFailed(result);
		}

		
	}

	
	public interface EPMemberListListener{
		public void onEPMemberListResponse(List<EnterpriseUserInfo> data);
		public void onEPMemberListFailed(String message);
	}
}
