/*
 * Parses a response body into one EnterpriseInfo object and passes it to an
 * EnterpriseInfoListener. Errors given to onError are reported through onEnterpriseFailed with the
 * exception message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.enterprise.EnterpriseInfo;

public class EnterpriseInfoCallback extends BaseHttpCallback {

	private EnterpriseInfoListener listener;
	
	public EnterpriseInfoCallback(EnterpriseInfoListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onEnterpriseFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The object is forwarded only when both the listener and the parsed object are non-null;
		// a null parse result reaches neither listener method.
		EnterpriseInfo data = JSON.parseObject(result, EnterpriseInfo.class);
		if(listener != null && data != null){
			listener.onEnterpriseInfoResponse(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {

		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface EnterpriseInfoListener{
		public void onEnterpriseInfoResponse(EnterpriseInfo data);
		public void onEnterpriseFailed(String message);
	}
}
