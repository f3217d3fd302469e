/*
 * Opens an RFCOMM socket to one vehicle address and reports progress through ConnectListener,
 * using CheckAndPair to turn on Bluetooth and bond when needed. init stores the address and
 * registers this object as both pair listeners. connect then either connects straight away to a
 * bonded device or starts pairing, and pairing resumes through onPairEnd. The socket and connected
 * flag are static fields in BluetoothManagerImp. A single-thread watchdog races the connect loop,
 * and the volatile isBeing flag, read under this object's lock, decides which side ends the
 * attempt.
 */
package com.fenveto.usecase.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Connect implements CheckAndPair.PairListener,CheckAndPair.CloseListener{

	private BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private CheckAndPair pair = CheckAndPair.getInstance();
	private BluetoothDevice mDevice;
	private static Connect instance;
	private String address;
	private ConnectListener mListener;
	private ExecutorService es = Executors.newFixedThreadPool(1);
	private volatile boolean isBeing;
	/**
	 * startTimeOut resets this count and the watchdog uses it as its tick counter; connectDevice
	 * declares its own local count, which hides this field.
	 */
	int count = 0;
	public	interface ConnectListener{
		void onCheckDevice();
		void onConnectSuccess();
		void onConnectingDevice();
		void onConnectFailed(String ex);
		void closepairShow(BluetoothDevice device);
	}
	
	public static Connect getInstance(){
		if(instance == null){
			synchronized (Connect.class) {
				instance = new Connect();
			}
		}
		return instance;
	}

	/**
	 * An empty address leaves the earlier address and pairing setup in place. connect then uses
	 * the stored address, or fails its address check if none was ever stored.
	 */
	public void init(String address,ConnectListener mListener){
		this.mListener = mListener;
		if(!StringUtils.isEmpty(address)){
			this.address = address.toUpperCase();
			pair.init(address, this);
			pair.setCloseListener(this);
		}
	}
	
	public void connect(){
		if(BluetoothAdapter.checkBluetoothAddress(address)){
			if(mListener!=null){
				mListener.onCheckDevice();
			}
			if(adapter.isEnabled()){
				mDevice = adapter.getRemoteDevice(address);
				if(mDevice.getBondState()==BluetoothDevice.BOND_BONDED){
					connectDevice();
				}else{
						pair.start();
				}
			}else{
				pair.start();
			}
		}else{
			if(mListener!=null){
				mListener.onConnectFailed("订单数据异常,请重新打开APP");
			}
		}
	}
	
	/**
	 * Up to five socket attempts run while the watchdog keeps isBeing true. Each failure closes
	 * and clears the shared socket, restarts discovery, and turns the adapter back on if it went
	 * off. If all five attempts fail within the window, this loop sends no failure callback; the
	 * watchdog reports the failure when its window ends.
	 */
	private void connectDevice(){
			int count = 0;
				startTimeOut();
				BluetoothManagerImp.connected = false;
				if(mListener!=null){
					mListener.onConnectingDevice();
				}
				while(isBeing&&count<5 && !BluetoothManagerImp.connected){
					try {
					if (mDevice != null) {
						MLog.e("开始连接蓝牙...count="+count);
						BluetoothManagerImp.connected = false;
						adapter.cancelDiscovery();
						//串口服务(SPP) UUID
						BluetoothManagerImp.bluetooth_socket =mDevice.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
						MLog.e("连蓝牙之前："+new Date());
						BluetoothManagerImp.bluetooth_socket.connect();
						// This lock pairs with the watchdog's locked block. If the watchdog has
						// already claimed the timeout, a late success is turned into an exception,
						// so only one of success or failure is reported.
						synchronized (this) {
							if(!isBeing){
								throw new java.io.IOException("timeout");
							}
							BluetoothManagerImp.connected = true;
							isBeing = false;
						}
						MLog.e("连蓝牙之后："+new Date());
						
						stopTimeOut();
						MLog.e("Socket已连接Ok");
						count = 0;
						if(mListener!=null){
							mListener.onConnectSuccess();
						}
					}
					break;
				} catch (Exception e) {
						MLog.e("蓝牙出错,原因="+e.getMessage());
						if(!adapter.isEnabled()){
							adapter.enable();
							try {
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
						}
						count++;
						try {
							if (BluetoothManagerImp.bluetooth_socket != null) {
								BluetoothManagerImp.bluetooth_socket.close();
								BluetoothManagerImp.bluetooth_socket = null;
							}
							adapter.startDiscovery();
							Thread.sleep(100);
							BluetoothManagerImp.connected = false;
							MLog.e("Socket close");
						} catch (Exception ee) {
							BluetoothManagerImp.connected = false;
						}
				}
			}
	}
		
	//连接超时计时，超时后关闭连接并回调失败
	private void startTimeOut(){
		count = 0;
		isBeing = true;
			es.submit(new Runnable() {
				@Override
				public void run() {
					// 300 ticks of 50 ms give about 15 seconds. The loop also stops as soon as
					// connectDevice clears isBeing.
					while(isBeing && count<300){
						try {
							Thread.sleep(50);
							count++;
						  } catch (InterruptedException e) {
							e.printStackTrace();
						  }
					}
					// isBeing is read and cleared together under the lock, so the timeout decision
					// and the success path in connectDevice cannot both win.
					boolean timedOut;
					synchronized (Connect.this) {
						timedOut = isBeing;
						isBeing = false;
					}
					if(timedOut){
						try {
							if(BluetoothManagerImp.bluetooth_socket != null){
								BluetoothManagerImp.bluetooth_socket.close();
								BluetoothManagerImp.bluetooth_socket = null;
							}
							adapter.startDiscovery();
							BluetoothManagerImp.connected = false;
						} catch (Exception ee) {
							BluetoothManagerImp.connected = false;
						}finally{
							if(mListener!=null){
								mListener.onConnectFailed("蓝牙连接失败,请重试!");
							}
						}
					}
					isBeing = false;
				}
			});
	}
	
	private void stopTimeOut(){
		isBeing = false;
	}
	
	@Override
	public void onPairEnd(BluetoothDevice mDevice) {
		if(mDevice != null){
			this.mDevice = mDevice;
			connectDevice();
		}else{
			if(mListener!=null){
				if(adapter.isEnabled()){
					mListener.onConnectFailed("找不到该车辆的蓝牙设备,请移步到车辆周边!");
				}else{
					mListener.onConnectFailed("app没有权限自动打开您的蓝牙设备,请手动开启");
				}
			}
		}
	}
	//close pair pop-up window 
	public void closePairShow(){
		pair.closePairShow();
	}
	
	@Override
	public void closePair(BluetoothDevice Device) {
		if(mListener!=null){
			mListener.closepairShow(Device);
		}
	}
	
}
