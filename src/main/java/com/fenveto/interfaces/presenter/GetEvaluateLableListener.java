/*
 * Result callback for evaluation labels: a list of EvaluateLabelInfo, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.EvaluateLabelInfo;

import java.util.List;

public interface GetEvaluateLableListener {
	
	void onGetEvaluateLableSuccess(List<EvaluateLabelInfo> datas);
	
	void onGetEvaluateLableFailed(String msg);
}
