/*
 * Main-thread callbacks for loading stations (a SelectStationData list or a message), for
 * car-finding success or failure, for a closepairShow call carrying a BluetoothDevice, and for ACC
 * or door-open failures. The @UiThread on the interface itself repeats the annotation on each
 * method.
 */
package com.fenveto.interfaces.view;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.UiThread;

import com.fenveto.callback.bean.data.SelectStationData;

import java.util.List;

@UiThread
public interface MainView {
	
	@UiThread
	void onStationSuc(List<SelectStationData> data);
	
	@UiThread
	void onStationFail(String msg);
	
	@UiThread
	void onFindCarFail();
	
	@UiThread
	void onFindCarSuc();
	

	@UiThread
	void closepairShow(BluetoothDevice bluetoothDevice);
	
	@UiThread
	void openACCFail(String errorMsg);
	
	@UiThread
	void openDoorFail(String errorMsg);
	
}
