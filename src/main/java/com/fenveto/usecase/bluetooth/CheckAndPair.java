/*
 * Turns on the Bluetooth adapter if needed, tries to bond with one stored address, and reports the
 * resulting device to a PairListener. init must run before start, because start and the pairing
 * loop read the stored address and listener. setCloseListener must also be called, because pair
 * calls closeListener directly. start blocks the calling thread through several sleeps and
 * retries. The bond result is kept in the shared BluetoothManagerImp.isPaired flag.
 */
package com.fenveto.usecase.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.utils.BlueToothUtils;
import com.fenveto.utils.MLog;

public class CheckAndPair {

	private static CheckAndPair instance;
	private PairListener mBluetoothListener;
	private BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
	private BluetoothDevice device;
	private String bluetoothAddress;
	private CloseListener closeListener;
	
	public static interface PairListener{
		public abstract void onPairEnd(BluetoothDevice mDevice);
	}
	
	//close pair pop-up window
	public static interface CloseListener{
		public abstract void closePair(BluetoothDevice Device);
	}
	
	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public static CheckAndPair getInstance(){
		if(instance == null){
			synchronized (CheckAndPair.class) {
				instance = new CheckAndPair();
			}
		}
		return instance;
	}
	
	public void init(String bluetoothAddress,PairListener listener){
		// The address is upper-cased because Android's address checks accept only upper-case hex
		// letters.
		this.bluetoothAddress = bluetoothAddress.toUpperCase();
		this.mBluetoothListener = listener;
	}
	
	public void start(){
		int count = 0;
		 // The adapter is asked to turn on up to three times, one second apart. If it is still off
		 // afterwards, the listener receives whatever device an earlier pair call left behind,
		 // which is null on first use.
		 while(!mAdapter.isEnabled()&&count<3){
			 mAdapter.enable();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		    	count++;
		 }
		if(mAdapter.isEnabled()){
			mAdapter.startDiscovery();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				// preConnect runs in finally, so pairing goes ahead even if the half-second sleep
				// is interrupted.
				preConnect();
			}
		}else{
			MLog.e("mAdapter.isEnabled()="+mAdapter.isEnabled());
			mBluetoothListener.onPairEnd(device);
		}
	}
	/**
	 * RETRY_COUNT starts at 0 and the loop runs while RETRY_COUNT <= MAX_COUNT, so a device that
	 * never bonds is tried four times, with an 800 ms pause after each failure. The listener is
	 * called whatever the result, with the device from the last attempt.
	 */
	private synchronized void  preConnect() {
		int MAX_COUNT = 3,RETRY_COUNT = 0;
		String key = "0000";
		boolean result = false;
			do {
				Log.e("", "pairkey:"+key);
				result = pair(bluetoothAddress,key);
				mAdapter.startDiscovery();
				Log.e("", "pair:"+result);
				if (!result) {
					try {
						Thread.sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MLog.e("", "pair failed...");
				} else {
					MLog.e("", "pair success...");
				}
				RETRY_COUNT++;
				Log.e("", "RETRY_COUNT:"+RETRY_COUNT);
			} while ( !result && RETRY_COUNT <= MAX_COUNT);
		mBluetoothListener.onPairEnd(device);
	}
	
	/**
	 * Discovery is cancelled before bonding. For an unbonded device, isPaired takes the result of
	 * createBond. For a device that is already bonded, isPaired is set to true first and never
	 * changed by the later calls. Any exception is only logged, and the method returns whatever
	 * isPaired holds at that point.
	 */
	private boolean pair(String mAddress,String mPassWord){
		device = mAdapter.getRemoteDevice(mAddress);
		mAdapter.cancelDiscovery();
		if (device.getBondState() != BluetoothDevice.BOND_BONDED){
			BluetoothManagerImp.isPaired = false;
			MLog.d("mylog", "NOT BOND_BONDED");
			try {
				BlueToothUtils.setPin(device.getClass(), device, mPassWord);
				BluetoothManagerImp.isPaired = BlueToothUtils.createBond(device.getClass(), device);
				closeListener.closePair(device);
			} catch (Exception e) {
				MLog.e("", "setPiN failed! No Match");
				e.printStackTrace();
			}
			MLog.e("配对------不-------->!=BluetoothDevice.BOND_BONDED");
		}		
		else {
			BluetoothManagerImp.isPaired = true;
			MLog.d("mylog", "HAS BOND_BONDED");
			try {
				BlueToothUtils.createBond(device.getClass(), device);
				closeListener.closePair(device);
				BlueToothUtils.setPin(device.getClass(), device, mPassWord);
				BlueToothUtils.createBond(device.getClass(), device);
				closeListener.closePair(device);
			} catch (Exception e) {
				MLog.d("mylog", "setPiN failed!");
				e.printStackTrace();
			}	
			MLog.e("配对---------------->==BluetoothDevice.BOND_BONDED");
		}	
		MLog.e("蓝牙配对结果:"+BluetoothManagerImp.isPaired);
		return BluetoothManagerImp.isPaired;
	}
	//close pair pop-up window
	public void closePairShow(){
		try {
			closeListener.closePair(device);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
