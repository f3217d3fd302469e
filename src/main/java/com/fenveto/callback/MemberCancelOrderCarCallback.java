/*
 * Reports whether a member's order-car cancellation succeeded to a MemberCancelOrderCarListener;
 * success carries no data, and both failure hooks discard the text they receive.
 */
package com.fenveto.callback;

public class MemberCancelOrderCarCallback extends BaseHttpCallback {

	/**
	 * A null listener turns off all notifications.
	 */
	private MemberCancelOrderCarListener listener;
	
	public MemberCancelOrderCarCallback(MemberCancelOrderCarListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The body is not parsed; a non-null result is enough for success.
		if(listener != null && result != null){
			listener.onMemberCancelOrderCarResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onMemberCancelOrderCarFailed("");
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onMemberCancelOrderCarFailed("");
		}
	}

	public interface MemberCancelOrderCarListener{
		public void onMemberCancelOrderCarResponse();
		public void onMemberCancelOrderCarFailed(String message);
	}
}
