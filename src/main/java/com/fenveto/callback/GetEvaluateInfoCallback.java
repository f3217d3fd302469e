/*
 * Parses a response body into EvaluateInfo and reports it to a GetEvaluateInfoListener; both
 * failure hooks forward their text to onGetEvaluateInfoFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.EvaluateInfo;
import com.fenveto.interfaces.presenter.GetEvaluateInfoListener;

public class GetEvaluateInfoCallback extends BaseHttpCallback{
	
	private GetEvaluateInfoListener mRegister;
	
	public GetEvaluateInfoCallback(GetEvaluateInfoListener mRegister){
		this.mRegister = mRegister;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {	
			
			// A null parse result is not dropped but turned into a failure with a fixed message,
			// so the listener hears back either way.
			EvaluateInfo info = JSON.parseObject(result, EvaluateInfo.class);
			if(info != null){
				if(mRegister != null){
				mRegister.onGetEvaluateInfoSuccess(info);
				}
			}else{
				if(mRegister != null){
				mRegister.onGetEvaluateInfoFailed("数据格式错误");
				}
			}
		
		
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(mRegister != null){
			mRegister.onGetEvaluateInfoFailed(result);
		}
		
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(mRegister != null){
			mRegister.onGetEvaluateInfoFailed(result);
		}
	}

}
