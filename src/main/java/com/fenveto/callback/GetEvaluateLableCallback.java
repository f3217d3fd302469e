/*
 * Parses a response body as a JSON array of EvaluateLabelInfo for a GetEvaluateLableListener; both
 * the result-failure and parser-failure hooks report their text to onGetEvaluateLableFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.EvaluateLabelInfo;
import com.fenveto.interfaces.presenter.GetEvaluateLableListener;

import java.util.List;

public class GetEvaluateLableCallback extends BaseHttpCallback{
	
	private GetEvaluateLableListener mlistener;
	
	public GetEvaluateLableCallback(GetEvaluateLableListener mlistener){
		this.mlistener = mlistener;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
			// The parsed list is forwarded without a null check, so the listener must accept a
			// null list.
			List<EvaluateLabelInfo> response = JSON.parseArray(result, EvaluateLabelInfo.class);
			if(mlistener != null){
				mlistener.onGetEvaluateLableSuccess(response);
			}
				
		
		
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(mlistener != null){
			mlistener.onGetEvaluateLableFailed(result);
		}
		
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(mlistener != null){
			mlistener.onGetEvaluateLableFailed(result);
		}
	}

}
