/*
 * Parses a response body into CarDetailInfo for a GetOrderDetailListener, and reports both a null
 * parse result and errors given to onError through onGetOrderDetailFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CarDetailInfo;

public class GetOrderDetailCallback extends BaseHttpCallback {

	private GetOrderDetailListener listener;
	
	public GetOrderDetailCallback(GetOrderDetailListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onGetOrderDetailFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		CarDetailInfo info = JSON.parseObject(result, CarDetailInfo.class);
		// Success needs both a parsed object and a listener. The else branch checks the listener
		// again because it is also reached when the listener is null, and it reports a fixed
		// failure message when the parse yields null.
		if(info != null && listener!= null){
			listener.onGetOrderDetailResponse(info);
		}else if(listener != null){
			listener.onGetOrderDetailFailed("查询失败");
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface GetOrderDetailListener{
		public void onGetOrderDetailResponse(CarDetailInfo data);
		public void onGetOrderDetailFailed(String message);
	}
}
