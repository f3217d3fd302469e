/*
 * Parses a money-detail response into MoneyDetailInfo and passes its inner list of MoneyDetailData
 * to a QueryMoneyListener; errors given to onError reach onQueryMoneyFailed with the exception
 * message.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.MoneyDetailData;
import com.fenveto.callback.bean.data.MoneyDetailInfo;

import java.util.List;

public class QueryMoneyCallback extends BaseHttpCallback {

	private QueryMoneyListener listener;
	

	public QueryMoneyCallback(QueryMoneyListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onQueryMoneyFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		MoneyDetailInfo data = JSON.parseObject(result, MoneyDetailInfo.class);
		// Three checks guard the hand-off: a listener, a parsed envelope and a non-null inner
		// list; if any check fails, neither listener method is called.
		if(listener != null && data != null && data.getData() != null){
			listener.onQueryMoneyResponse(data.getData());
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {

		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface QueryMoneyListener{
		public void onQueryMoneyResponse(List<MoneyDetailData> data);
		public void onQueryMoneyFailed(String message);
	}
}
