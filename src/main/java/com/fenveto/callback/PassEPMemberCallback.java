/*
 * Reports the outcome of passing an enterprise member to a PassEPMemberListener: a non-null result
 * triggers onPassEPMemberResponse, and an exception given to onError triggers onPassEPMemberFailed
 * with its message.
 */
package com.fenveto.callback;

public class PassEPMemberCallback extends BaseHttpCallback {

	private PassEPMemberListener listener;
	
	public PassEPMemberCallback(PassEPMemberListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		// The base error handling runs before the listener is told.
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onPassEPMemberFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		if(listener != null && result != null){
			listener.onPassEPMemberResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {

		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface PassEPMemberListener{
		public void onPassEPMemberResponse();
		public void onPassEPMemberFailed(String message);
	}

}
