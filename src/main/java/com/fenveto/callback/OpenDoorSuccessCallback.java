/*
 * Reports whether an open-door request succeeded to an OpenDoorSuccessListener; the body is not
 * parsed, and both failure hooks send a fixed message.
 */
package com.fenveto.callback;

public class OpenDoorSuccessCallback extends BaseHttpCallback {

	/**
	 * May be null, which silences all hooks.
	 */
	private OpenDoorSuccessListener listener;
	
	public OpenDoorSuccessCallback(OpenDoorSuccessListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	protected void onGeneralParserSuccess(String result) {
		// Any non-null result counts as success, whatever its content.
		if(listener != null && result != null){
			listener.onOpenDoorSuccessResponse();
		}
	}

	@Override
	protected void onGeneralParserResultFailed(String result) {
		if(listener != null){
			listener.onOpenDoorSuccessFailed("");
		}
	}

	@Override
	protected void onGeneralParserFailed(String result) {
		if(listener != null){
			listener.onOpenDoorSuccessFailed("");
		}
	}

	public interface OpenDoorSuccessListener{
		public void onOpenDoorSuccessResponse();
		public void onOpenDoorSuccessFailed(String message);
	}
}
