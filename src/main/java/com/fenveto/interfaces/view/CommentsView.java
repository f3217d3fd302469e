/*
 * Receives two results, a list of EvaluateLabelInfo labels and the string response of an evaluate
 * submission, each with its own failure method.
 */
package com.fenveto.interfaces.view;

import com.fenveto.callback.bean.data.EvaluateLabelInfo;

import java.util.List;

public interface CommentsView {
	
	void onGetLablesSuccess(List<EvaluateLabelInfo> datas);
	
	void onGetLablesSuccessFailed(String msg);
	
	void onEvaluateSuccess(String response);
	
	void onEvaluateFailed (String msg);
	
}
