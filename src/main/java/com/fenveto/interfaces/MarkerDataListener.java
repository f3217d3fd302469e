/*
 * Single-method callback that is handed a SelectStationData.
 */
package com.fenveto.interfaces;

import com.fenveto.callback.bean.data.SelectStationData;

public interface MarkerDataListener {
	
	void execute(SelectStationData selectStationData);
}
