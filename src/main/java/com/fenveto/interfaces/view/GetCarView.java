/*
 * Receives the outcome of six car operations: order, cancel order, shut down, open door, close
 * door and open ACC. Each has a no-argument success method and a failure method taking a message,
 * and every method is marked @UiThread, so callers must deliver them on the main thread.
 */
package com.fenveto.interfaces.view;

import android.support.annotation.UiThread;

public interface GetCarView {

	@UiThread
	void orderCarSuccess();
	
	@UiThread
	void orderCarFailed(String msg);
	
	@UiThread
	void cancelOrderSuccess();
	
	@UiThread
	void cancelOrderFailed(String msg);
	
	@UiThread
	void shutDownCarSuccess();
	
	@UiThread
	void shutDownCarFailed(String msg);
	
	@UiThread
	void openDoorSuccess();
	
	@UiThread
	void openDoorFailed(String msg);
	
	@UiThread
	void closeDoorSuccess();
	
	@UiThread
	void closeDoorFailed(String msg);
	
	@UiThread
	void openACCSuccess();
	
	@UiThread
	void openACCFailed(String msg);
}
