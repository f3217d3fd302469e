/*
 * Result callback for evaluation data: an EvaluateInfo, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.EvaluateInfo;

public interface GetEvaluateInfoListener {
	
	
	void onGetEvaluateInfoSuccess(EvaluateInfo data);
	
	void onGetEvaluateInfoFailed(String msg);
}
