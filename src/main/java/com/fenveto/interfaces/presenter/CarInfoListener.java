/*
 * Result callback for car lookups: a CarInfo, a CarParkInfo, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;

public interface CarInfoListener {
	
	void onCarInfoSuccess(CarInfo data);
	
	void onCarInfoFail(String msg);
	
	void onCarParkInfoSuccess(CarParkInfo data);
}
