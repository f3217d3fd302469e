/*
 * Result callback for a car list: CarItemInfo items, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.CarItemInfo;

import java.util.List;

public interface CarListListener {
	
	void onCarListSuccess(List<CarItemInfo> carItemInfos);
	
	void onCarListFail(String msg);
}
