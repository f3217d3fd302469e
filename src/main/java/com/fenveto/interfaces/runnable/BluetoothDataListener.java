/*
 * Bluetooth result callback: a SerialDataPackage, or an error message.
 */
package com.fenveto.interfaces.runnable;

import com.fenveto.usecase.bluetooth.SerialDataPackage;

public interface BluetoothDataListener {
	
	void onDataResponse(SerialDataPackage data);
	
	void onErrorResponse(String msg);
}
