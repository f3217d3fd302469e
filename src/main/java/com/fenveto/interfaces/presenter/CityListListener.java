/*
 * Result callback for a city list: CityInfo items, or a failure message.
 */
package com.fenveto.interfaces.presenter;

import com.fenveto.callback.bean.data.CityInfo;

import java.util.List;

public interface CityListListener {
	
	void onCityListResponse(List<CityInfo> cityInfos);
	
	void onGetCityListFailed(String msg);
}
