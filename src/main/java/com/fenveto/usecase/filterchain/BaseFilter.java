/*
 * Contract for a command filter: init links it to the manager before use, and receiveData gets the
 * reply frame parsed into a SerialDataPackage.
 */
package com.fenveto.usecase.filterchain;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialDataPackage;

public interface BaseFilter {
    /**
     * 初始化
     */
    void init(BluetoothManagerImp bluetoothManagerImp);

    /**
     * 数据结果反馈
     */
    void receiveData(SerialDataPackage data);
}
