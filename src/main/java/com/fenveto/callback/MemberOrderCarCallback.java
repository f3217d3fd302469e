/*
 * Parses a member's order-car response into OrderCarInfo for a MemberOrderCarListener; both
 * failure hooks forward their text to onMemberOrderCarFailed.
 */
package com.fenveto.callback;

import com.alibaba.fastjson.JSON;
import com.fenveto.callback.bean.data.OrderCarInfo;

public class MemberOrderCarCallback extends BaseHttpCallback {

	/**
	 * Held for the lifetime of the callback; when it is null, each hook returns without notifying.
	 */
	private MemberOrderCarListener listener;
	
	public MemberOrderCarCallback(MemberOrderCarListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// When the listener is set but parsing yields null, neither success nor failure is
		// reported.
		OrderCarInfo data = JSON.parseObject(result, OrderCarInfo.class);
		if(listener != null && data != null){
			listener.onMemberOrderCarSuccess(data);
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onMemberOrderCarFailed(result);
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onMemberOrderCarFailed(result);
		}
	}

	
	public interface MemberOrderCarListener{
		public void onMemberOrderCarSuccess(OrderCarInfo data);
		public void onMemberOrderCarFailed(String message);
	}
}
