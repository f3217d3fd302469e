package com.fenveto.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Bonding calls of BluetoothDevice, reached by reflection as the car's pairing needs them
 * (see usecase/bluetooth/CheckAndPair). Each throws what the reflective call throws.
 */
public class BlueToothUtils {

    /**
     * Starts bonding with the device; true if the request was accepted.
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean returnValue = (Boolean) createBondMethod.invoke(device);
        return returnValue != null && returnValue;
    }

    /**
     * Sets the PIN the bonding uses.
     */
    public static boolean setPin(Class<?> btClass, BluetoothDevice device, String str) throws Exception {
        Method setPinMethod = btClass.getMethod("setPin", byte[].class);
        Boolean returnValue = (Boolean) setPinMethod.invoke(device, new Object[]{str.getBytes("UTF-8")});
        return returnValue != null && returnValue;
    }

    /**
     * Dismisses the system's pairing prompt, which the PIN set by setPin makes unneeded.
     */
    public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method cancelMethod = btClass.getMethod("cancelPairingUserInput");
        Boolean returnValue = (Boolean) cancelMethod.invoke(device);
        return returnValue != null && returnValue;
    }
}
