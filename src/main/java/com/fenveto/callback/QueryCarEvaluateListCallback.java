/*
 * Parses a car-evaluation list response into one AllCarCommentsData object for a
 * QueryCarEvaluateListListener; errors given to onError and both parser-failure hooks go to
 * onQueryCarEvaluateListFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.AllCarCommentsData;

public class QueryCarEvaluateListCallback extends BaseHttpCallback {

	private QueryCarEvaluateListListener listener;
	
	public QueryCarEvaluateListCallback(QueryCarEvaluateListListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		// The base handling runs first, and then only the exception's message is passed on.
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onQueryCarEvaluateListFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The whole body maps to a single AllCarCommentsData rather than a JSON array; a null
		// parse result notifies neither listener method.
		AllCarCommentsData data = JSON.parseObject(result, AllCarCommentsData.class);
		if(listener != null && data != null){
			listener.onQueryCarEvaluateListSuc(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null ){
			listener.onQueryCarEvaluateListFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null ){
			listener.onQueryCarEvaluateListFailed(result);
		}
	}

	
	public interface QueryCarEvaluateListListener{
		public void onQueryCarEvaluateListSuc(AllCarCommentsData data);
		public void onQueryCarEvaluateListFailed(String message);
	}
}
