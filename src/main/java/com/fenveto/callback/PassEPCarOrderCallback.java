/*
 * Reports the outcome of passing an enterprise car order to a PassEPCarOrderListener; success
 * carries no data, and failures arrive only through onError with the exception message.
 */
package com.fenveto.callback;

public class PassEPCarOrderCallback extends BaseHttpCallback {

	private PassEPCarOrderListener listener;
	
	public PassEPCarOrderCallback(PassEPCarOrderListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		super.onError(ex, isOnCallback);
		if(listener != null){
			listener.onPassEPCarOrderFailed(ex.getMessage());
		}
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// The body is not parsed; a non-null result signals success.
		if(listener != null && result != null){
			listener.onPassEPCarOrderResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {

		
	}

	@Override
	protected void onGeneralParserFailed(String result) {

		
	}

	
	public interface PassEPCarOrderListener{
		public void onPassEPCarOrderResponse();
		public void onPassEPCarOrderFailed(String message);
	}
}
