/*
 * Handles the response to finishing a charging order, extending BaseHttpSpecialCallback so that a
 * separate special hook exists besides the usual success and failure hooks. The success and
 * special hooks both parse the body into FinishChargingOrderInfo but notify different listener
 * methods, which lets the caller tell the two outcomes apart. Errors given to onError and result
 * failures go to onFinishChargingOrderFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;

public class FinishChargingOrderCallback extends BaseHttpSpecialCallback {
	private FinishChargingOrderListener listener;
	
	public FinishChargingOrderCallback(FinishChargingOrderListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onFinishChargingOrderFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		FinishChargingOrderInfo data = JSON.parseObject(result, FinishChargingOrderInfo.class);
		if(listener != null && data != null){
			listener.onFinishChargingOrderResponse(data);
		}
	}
	
	@Override
	protected void onGeneralParserSpecial(String result){
		// Parsed the same way as on success, but routed to onSelectChargingOinfoSpecial instead.
		FinishChargingOrderInfo data = JSON.parseObject(result, FinishChargingOrderInfo.class);
		if(listener != null && data != null){
			listener.onSelectChargingOinfoSpecial(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if (listener != null) {
			listener.onFinishChargingOrderFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface FinishChargingOrderListener{
		public void onFinishChargingOrderResponse(FinishChargingOrderInfo data);
		public void onFinishChargingOrderFailed(String message);		
		public void onSelectChargingOinfoSpecial(FinishChargingOrderInfo data);
	}
}
