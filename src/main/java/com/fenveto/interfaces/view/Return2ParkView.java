/*
 * Main-thread callbacks for loading a ParkInfo list, starting and cancelling a return to a park,
 * checking a park, and a closepairShow call carrying a BluetoothDevice. Every operation except
 * closepairShow has a success method and a failure method that takes a message.
 */
package com.fenveto.interfaces.view;

import android.bluetooth.BluetoothDevice;
import android.support.annotation.UiThread;

import com.fenveto.callback.bean.data.ParkInfo;

import java.util.List;

public interface Return2ParkView {
	
	@UiThread
	void onParkListSuccessReponse(List<ParkInfo> infos);
	
	@UiThread
	void onParkListFailReponse(String msg);
	
	@UiThread
	void return2ParkSuccess();
	
	@UiThread
	void return2ParkFailed(String msg);
	
	@UiThread
	void cancelReturn2ParkSuccess();
	
	@UiThread
	void cancelReturn2ParkFailed(String msg);
	@UiThread
	void closepairShow(BluetoothDevice bluetoothDevice);
	
	@UiThread
	void checkParkSuccess();
	
	@UiThread
	void checkParkFailed(String msg);
}
