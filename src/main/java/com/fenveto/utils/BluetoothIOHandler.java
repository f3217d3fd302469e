/*
 * Reads and writes framed serial data over a connected Bluetooth socket. initSeral stores the
 * socket and listener and opens the streams, which submits this runnable to a one-thread executor;
 * run then calls readSerial until begin is cleared, sleeping between passes for a delay from the
 * speed table that shortens after data arrives and lengthens after idle passes. readSerial
 * collects the bytes between a 126 start byte and a carriage return, and packUp checks the frame's
 * length and checksum fields before handing a SerialDataPackage to the listener. writeSerial sends
 * raw bytes, and close releases the streams, disables the adapter and clears the shared connection
 * flags.
 */
package com.fenveto.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Build;

import com.fenveto.interfaces.runnable.BluetoothDataListener;
import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.bluetooth.SerialDataPackage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BluetoothIOHandler implements Runnable{
	private BluetoothSocket bluetooth_socket;
	private BluetoothAdapter mBluetoothAdapter = null;
	private boolean begin = false;
	private InputStream bluetoothInput = null;
	private OutputStream bluetoothOutput = null;
	private byte[] mReadDatas = new byte[1024];
    private final ArrayList<Byte> readBytes = new ArrayList<Byte>();
	private ExecutorService es = Executors.newFixedThreadPool(1);
	private BluetoothDataListener dataListener;
	/**
	 * Index into speed, starting at 0; readSerial and writeSerial then keep it between 1 and
	 * speed.length - 1. It is static, so every instance shares one polling rate.
	 */
	private static int index=0;
	/**
	 * Poll delays in milliseconds, from fastest to slowest.
	 */
	private long[]  speed={20,50,100,200,300,400,500,600,700,800,900,1000};

	public BluetoothIOHandler(){
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	public boolean  initSeral(BluetoothSocket bluetooth_socket,BluetoothDataListener dataListener) {
		this.bluetooth_socket=bluetooth_socket;
		this.dataListener=dataListener;
		return openIO();
	}

	/**
	 * 开启输入输出流
	 * */
	private boolean openIO() {
		// When the link is down, nothing is opened and false is returned.
		if(isBluetoothConnected()){
			try {
				bluetoothInput = bluetooth_socket.getInputStream();
				bluetoothOutput = bluetooth_socket.getOutputStream();
				begin = true;
				// begin must be true before submitting, or run would exit at once.
				es.submit(this);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				begin=false;
			}
		}
		return false;
	}

	@Override
	public void run() {
		while(begin){
			readSerial();
			try {
				Thread.sleep(speed[index]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private StringBuilder builder=new StringBuilder();
	/**
	 * Each byte becomes one char of builder. Characters 8 to 11 hold the length field as four hex
	 * digits and the last four characters hold the checksum.
	 */
	private void  packUp(byte[] dataRW) {
		String lenData="";
		String chkSum="";
		builder.setLength(0);
		for(int i=0;i<dataRW.length;i++){
			char temp=(char) dataRW[i];
			builder.append(temp);
			if(i>=8&&i<12){//长度b8-b11
				lenData+=temp;
			}
			if(i>=dataRW.length-4){//校验和的起点到结束
				chkSum+=temp;
			}
		}
		// A frame under 9 characters leaves lenData empty, and non-hex digits also fail; the
		// NumberFormatException reaches readSerial's catch, which stops polling.
		int lenck =Integer.parseInt(lenData, 16);
		// Low 12 bits are the length; the top nibble is the check nibble that checkSumLenght
		// recomputes, so the field must match its output exactly.
		short len=(short) (lenck&0xfff);
		String lendataChk=CheckSum.checkSumLenght(len);
		if(lendataChk==null||!lendataChk.equals(lenData)){
			MLog.e("数据长度校验异常");
			if(dataListener!=null)
				dataListener.onErrorResponse("数据长度校验异常");
			return;
		}
		// The checksum covers every character before the last four.
		String chk=CheckSum.checkSumInfo(builder.toString().substring(0,builder.length()-4));
		if(chk==null||!chk.equals(chkSum)){
			MLog.e("数据校验异常");
			if(dataListener!=null)
				dataListener.onErrorResponse("数据校验异常");
			return;
		}
		SerialDataPackage dataPackage = new SerialDataPackage();
		dataPackage.receiveData(len, builder.toString());
		if (dataListener != null) {
			dataListener.onDataResponse(dataPackage);
		}
	}
	boolean isReadEnd =false;
	/**
	 * These flags and readBytes persist across readSerial calls, so a frame split over several
	 * reads is still assembled.
	 */
	boolean isFindHead = false;

	/**
	 * Synchronized with writeSerial, so a read pass and a write never overlap on one object.
	 */
	public synchronized void readSerial() {
		if(!isBluetoothConnected()){
			begin=false;
			close();
		}else{
			int len=0;
			try {
				// available() is checked first so read does not block waiting for data.
				while (begin && bluetoothInput!=null && (bluetoothInput.available()) > 0) {
					if ((len=bluetoothInput.read(mReadDatas, 0, 1024)) > 0) {
						for (int i=0; i<len; i++) {
							if (isFindHead) {
								// 13 (carriage return) ends the frame; neither it nor the start
								// byte is stored.
								if(mReadDatas[i]==13){
									//解析数据
									int lenght=readBytes.size();
									byte[] bytes=new byte[lenght];
									for(int j=0;j<lenght;j++){
										bytes[j]=readBytes.get(j);
									}
									packUp(bytes);
									isFindHead = false;
									isReadEnd = true;
								}else
									readBytes.add(mReadDatas[i]);
							} else {
								// Outside a frame, bytes are skipped until a 126 start byte, which
								// also discards any earlier partial data.
								if (mReadDatas[i]==126) {
									isFindHead = true;
									readBytes.clear();
								}
							}
						}
					}
				}
				// len is the count of the last read, or 0 when nothing was available. Example:
				// index 3 (200 ms) becomes 2 (100 ms) after data, or 4 (300 ms) after an idle
				// pass, capped at 1000 ms.
				if(len > 0){
					if(index > 1){
						index --;
					}else{
						index = 1;
					}
				}else{
					if(index < speed.length-1){
						index ++;
					}else{
						index = speed.length-1;
					}
				}
			} catch (Exception e) {
				// Any exception, including one from packUp, ends polling and closes and drops the
				// socket, so isBluetoothConnected then reports false.
				e.printStackTrace();
				begin=false;
				if (bluetooth_socket != null) {
					try {
						bluetooth_socket.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}finally{
						bluetooth_socket = null;
					}
					
				}
			}
		}
	}
	/**
	 * A down link or a null or empty array closes everything and returns false.
	 */
	public synchronized boolean writeSerial(byte[] bytes) {
		if (!isBluetoothConnected()|| bluetoothOutput==null|| bytes == null || bytes.length <= 0){
			close();
			return false;
		}else{
			try {
				// Speeds polling by one step, with index 1 (50 ms) as the floor.
				if(index > 1){
					index --;
				}else{
					index = 1;
				}
				// Restarts the read loop if a failure had stopped it.
				if(!begin){
					openIO();
				}
				bluetoothOutput.write(bytes);
				bluetoothOutput.flush();
				MLog.e("SerialW:"+AES.parseByte2HexStr(bytes));
				return true;
			} catch (IOException e) {
				// On a write failure the handler closes, tells the listener and waits 500 ms
				// before returning false.
				e.printStackTrace();
				begin=false;
				close();
				if(dataListener!=null)
					dataListener.onErrorResponse("蓝牙连接异常!请重新连接");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
		return false;
	}

	/*
	 * 关闭IO，蓝牙socket
	 * */
	public boolean close() {
		// Clearing begin ends run's loop after its current pass. The socket itself is not closed
		// here, but disabling the adapter and clearing BluetoothManagerImp's flags make
		// isBluetoothConnected false.
		begin=false;
		try {
			if (bluetoothOutput != null) {
				bluetoothOutput.close();
			}
			bluetoothOutput = null;
			if (bluetoothInput != null) {
				bluetoothInput.close();
			}
			bluetoothInput = null;
			if(isBlueAdapterEnable())
				mBluetoothAdapter.disable();
			BluetoothManagerImp.isPaired = false;
			BluetoothManagerImp.connected=false;
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(!begin)
			return true;
		return false;
	}
	
	/*
	 * 判断蓝牙是否连接
	 * */
	@SuppressLint("NewApi")
	public boolean isBluetoothConnected() {
		// Every branch also needs BluetoothManagerImp.connected; only from API 14 is the socket's
		// own isConnected checked too.
		boolean isConnect=false;
		if (android.os.Build.VERSION.SDK_INT>=14) {
			if(bluetooth_socket!=null&&bluetooth_socket.isConnected()&&mBluetoothAdapter!=null&&mBluetoothAdapter.isEnabled()&&BluetoothManagerImp.connected){
				isConnect = true;
			}
		}else{
			MLog.e("蓝牙是否连接:"+(bluetooth_socket!=null&&mBluetoothAdapter!=null&&mBluetoothAdapter.isEnabled()));
			if(bluetooth_socket!=null&&mBluetoothAdapter!=null&&mBluetoothAdapter.isEnabled()&&BluetoothManagerImp.connected){
				isConnect = true;
			}
		}
		return isConnect;
	}

	public boolean isBlueAdapterEnable(){
		return mBluetoothAdapter!=null &&mBluetoothAdapter.isEnabled();
	}

	public static void main(String[] args) {
		String data="8BF3CD0ED21CA4DCD52E707B6D  9450D1D0592B02CEB3A6EF891D2EACCC1D0C520D0A00FF";
		data.replaceAll("0D0A00FF", ".");
		data.split("0D0A00FF");
	}

}
