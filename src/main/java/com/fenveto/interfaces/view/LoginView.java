/*
 * Login result callbacks, two onRebornSuccess overloads taking either a CarInfo or a CarParkInfo,
 * and a timer start; every method except startTimeService is marked @UiThread.
 */
package com.fenveto.interfaces.view;

import android.support.annotation.UiThread;

import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;

public interface LoginView {
	
	@UiThread
	void onLoginSuccess();
	
	@UiThread
	void onLoginFailed(String msg);
	
	@UiThread
	void onRebornSuccess(CarInfo carInfo);
	
	@UiThread
	void onRebornSuccess(CarParkInfo carParkInfo);
	
	void startTimeService(int time);
	
}
