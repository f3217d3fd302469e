/*
 * Reports the outcome of an enterprise-member edit to an EditEPMemberListener: success carries no
 * data, and only exceptions given to onError reach the failure method.
 */
package com.fenveto.callback;

public class EditEPMemberCallback extends BaseHttpCallback {

	private EditEPMemberListener listener;
	
	public EditEPMemberCallback(EditEPMemberListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onEditEPMemberFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The body is not parsed; any non-null result counts as success.
		if(listener != null && result != null){
			listener.onEditEPMemberResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}
	
	public interface EditEPMemberListener{
		public void onEditEPMemberResponse();
		public void onEditEPMemberFailed(String message);
	}
}
