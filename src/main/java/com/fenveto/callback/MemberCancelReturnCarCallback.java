/*
 * Tells a MemberCancelReturnCarListener whether cancelling a member's car return succeeded;
 * success carries no data, and both failure hooks pass a fixed message rather than the text they
 * receive.
 */
package com.fenveto.callback;

public class MemberCancelReturnCarCallback extends BaseHttpCallback {

	private MemberCancelReturnCarListener listener;
	
	public MemberCancelReturnCarCallback(MemberCancelReturnCarListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// Success is judged only by result being non-null; its content is not inspected.
		if(listener != null && result != null){
			listener.onMemberCancelReturnCarResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onMemberCancelReturnCarFailed("");
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onMemberCancelReturnCarFailed("");
		}
	}

	public interface MemberCancelReturnCarListener{
		public void onMemberCancelReturnCarResponse();
		public void onMemberCancelReturnCarFailed(String message);
	}
}
