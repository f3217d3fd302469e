/*
 * Main-thread callbacks for a park list load: the ParkInfo list, or a failure message.
 */
package com.fenveto.interfaces.view;

import android.support.annotation.UiThread;

import com.fenveto.callback.bean.data.ParkInfo;

import java.util.List;

public interface ReturnParkListView {
	
	@UiThread 
	void getParkListSuccess(List<ParkInfo> infos);
	
	@UiThread
	void getParkListFailed(String msg);
}
