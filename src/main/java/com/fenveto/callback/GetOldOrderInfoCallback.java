/*
 * Decodes a two-level response for a GetOldOrderInfoListener: the body is first parsed as
 * CarOrderInfo, and the text held by its getDatas() is then parsed as a list of CarOrderListItem.
 * Errors given to onError and both failure hooks reach onGetOldOrderInfoFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.CarOrderListItem;
import com.fenveto.callback.bean.data.enterprise.CarOrderInfo;

import java.util.List;

public class GetOldOrderInfoCallback extends BaseHttpCallback {

	private GetOldOrderInfoListener listener;
	
	public GetOldOrderInfoCallback(GetOldOrderInfoListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onGetOldOrderInfoFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		CarOrderInfo info = JSON.parseObject(result, CarOrderInfo.class);
		// There are three outcomes: when datas is present, the inner text is parsed; an envelope
		// without datas reports a fixed failure message; a null envelope notifies no one.
		if(info!= null && info.getDatas() != null){
			List<CarOrderListItem> data = JSON.parseArray(info.getDatas(), CarOrderListItem.class);
			// The list is forwarded only when the inner parse yields a non-null result.
			if(listener != null && data != null){
				listener.onGetOldOrderInfoResponse(data);
			}
		}else if(listener != null && info != null){
			listener.onGetOldOrderInfoFailed("查询失败");
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onGetOldOrderInfoFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onGetOldOrderInfoFailed(result);
		}
	}

	
	public interface GetOldOrderInfoListener{
		public void onGetOldOrderInfoResponse(List<CarOrderListItem> data);
		public void onGetOldOrderInfoFailed(String message);
	}
}
