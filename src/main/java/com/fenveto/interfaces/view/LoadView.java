/*
 * Callbacks LoadPresenter uses to start a timer with an elapsed time or to move on.
 */
package com.fenveto.interfaces.view;

public interface LoadView {
	
	void startTimeService(int time);
	
	void onJumpMain();
	
	void onJumpUpdate();
	
}
