/*
 * Queues car commands by a short command id, sends them one at a time over a Bluetooth serial
 * link, and reports each result to a single listener. Each command method registers a filter and
 * the caller's tag under the command's id, marks the id pending in a sorted set, and calls
 * submitRun. submitRun hands the filter for the lowest pending id to a thread pool. Replies come
 * back through onDataResponse, which matches them by cid1, lets the filter handle them, removes
 * the id, reports, and submits the next command. sendData writes through the handler, or, with no
 * link, keeps the bytes and connects; onConnectSuccess resends them. init must be called before
 * anything that may connect.
 */
package com.fenveto.usecase;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.fenveto.app.MainApplication;
import com.fenveto.interfaces.runnable.BluetoothDataListener;
import com.fenveto.usecase.bluetooth.Connect;
import com.fenveto.usecase.bluetooth.SerialDataPackage;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.usecase.filterchain.BaseFilter;
import com.fenveto.usecase.filterchain.ClearMileometer;
import com.fenveto.usecase.filterchain.CloseACC;
import com.fenveto.usecase.filterchain.CloseDoor;
import com.fenveto.usecase.filterchain.FindCar;
import com.fenveto.usecase.filterchain.OpenACC;
import com.fenveto.usecase.filterchain.OpenDoor;
import com.fenveto.usecase.filterchain.ReadCarInfo;
import com.fenveto.usecase.filterchain.ReturnCar;
import com.fenveto.usecase.filterchain.StartCar;
import com.fenveto.utils.BluetoothIOHandler;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @des 蓝牙代理
 */
public class BluetoothManagerImp implements Connect.ConnectListener,BluetoothDataListener{

	private static volatile BluetoothManagerImp instance;
	/**
	 * Maps each command id to the tag its caller passed, so callbacks report that tag instead of
	 * the id; static, so shared by every instance.
	 */
	private static final ConcurrentHashMap<Short,Integer> tags = new ConcurrentHashMap<Short, Integer>();
	/**
	 * Pending command ids; being sorted, the lowest id is sent next, not the oldest: with ids 5
	 * and 2 queued, 2 goes first.
	 */
	private static final ConcurrentSkipListSet<Short> sendKeys = new ConcurrentSkipListSet<Short>();	
	/**
	 * Filters per command id; entries stay after a command finishes, so only sendKeys decides what
	 * is pending.
	 */
	private static final ConcurrentHashMap<Short, BaseFilter> filterChain = new ConcurrentHashMap<Short,BaseFilter>();
	private final ReadCarInfo carInfo = new ReadCarInfo(this);
	/**
	 * Filters are submitted here as Runnables, so they run off the caller's thread.
	 */
	private ExecutorService es = Executors.newFixedThreadPool(2);
	/**
	 * Tag of the most recently queued request; onErrorResponse reads it to pick out a refused
	 * tag-4 request.
	 */
	private int tag;
	private ProcBluetoothlistener mListener;
	/**
	 * Bytes of a send that did not complete, kept so sendCurrData can resend them after a
	 * reconnect; cleared once writeSerial returns true.
	 */
	private byte[] curData = null;
	/**
	 * Set by each submitRun and cleared by the first success or error report that follows.
	 */
	private boolean isFirst = false;
	/**
	 * Set to false when a tag-4 request fails with the no-shutdown-while-driving error, and back
	 * to true on other errors; while false, tag-4 successes are not reported.
	 */
	private boolean isCloseAcc = true;
	public static final String head = "f**kcrack";
	//内置过滤器
	private StartCar startCar;
	private OpenDoor openDoor;
	private CloseDoor closeDoor;
	private CloseACC closeACC;
	private OpenACC openACC;
	private ReadCarInfo readCarInfo;
	private ClearMileometer clearMileometer;
	private FindCar findCar;
	private ReturnCar returnCar;
	/**
	 * Set by onProcError while a filter handles a reply; onDataResponse reads it, then resets it.
	 */
	private boolean isError = false;
	/**
	 * onConnectSuccess needs this true and bluetooth_socket non-null; sendData sets it false
	 * before reconnecting.
	 */
	public static boolean connected = false;
	public static boolean isPaired = false;
	/**
	 * Flips on each connection to a device that is not the car; see onConnectSuccess.
	 */
	private boolean pairRight = false;
	public static BluetoothSocket bluetooth_socket = null;
	
	public MainApplication appliacation;
	/**
	 * Every write, close and connection check goes through this handler.
	 */
	private BluetoothIOHandler handler = new BluetoothIOHandler();
	
	/**
	 * Double-checked creation; the volatile field makes the fully built instance visible to other
	 * threads.
	 */
	public static BluetoothManagerImp getInstance(){
		if(instance == null){
			synchronized(BluetoothManagerImp.class){
				if(instance == null){
					instance = new BluetoothManagerImp();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 连接蓝牙
	 */
	private synchronized void connectBlueTooth(){
		// Reads appliacation, so init must have run; a missing car record or empty address ends in
		// onConnectFailed, which also clears the queue.
		if(appliacation.getCarInfo()==null || 
				StringUtils.isEmpty(appliacation.getCarInfo().getCarBluetoothAddress())){
			onConnectFailed("订单数据异常");
			return;
		}
		// Connect reports progress back through this class's ConnectListener callbacks, ending in
		// onConnectSuccess or onConnectFailed.
		Connect  c = Connect.getInstance();
		c.init(appliacation.getCarInfo().getCarBluetoothAddress(), this);
		c.connect();
	}
	
	public void init(MainApplication application,ProcBluetoothlistener listener){
		this.mListener = listener;
		this.appliacation = application;
	}
	
	@Override
	public void onCheckDevice() {
		if(mListener != null ){
			mListener.onParingBluetooth();
		}
	}

	@Override
	public void onConnectingDevice() {
		if(mListener != null ){
			mListener.onConnectingBluetooth();
		}
	}
	
	
	
	@Override
	public void onConnectSuccess() {
		// When the socket is connected to a device other than the car's address, the outcomes
		// alternate. The first time, the user is told to disconnect the other device and the link
		// is closed. The next time, the link is closed and a fresh connect is tried.
		if(connected && bluetooth_socket!=null && handler.initSeral(bluetooth_socket, this)){
				if(!bluetooth_socket.getRemoteDevice().getAddress()
						.equalsIgnoreCase(appliacation.getCarInfo().getCarBluetoothAddress())){
					if(pairRight){
						handler.close();
						connectBlueTooth();
						pairRight = false;
					}else{
						if(mListener != null ){
							mListener.onBluetoothProceFailed(1111,"您的手机已经连接上其他蓝牙设备，请先关闭与其他蓝牙设备的连接！");
						}
						handler.close();
						pairRight = true;
					}
				}else{
					if(mListener != null ){
						MLog.e("onBluetoothIO");
						// Pending bytes are resent only when the listener's onBluetoothIO returns
						// true.
						if(mListener.onBluetoothIO()){
							sendCurrData();
						}
					}
				}
		}else{
			if(mListener != null ){
				mListener.onBluetoothProceFailed(1111,"蓝牙连接失败,请重试!");
			}
			//连接失败清空指令链 
			clearFilerChain();
			handler.close();
		}
	}
	@Override
	public void onConnectFailed(String msg) {
		if(mListener != null ){
			mListener.onBluetoothProceFailed(1111,msg);
		}
		//连接失败清空指令链 
		clearFilerChain();
		handler.close();
	}

	@Override
	public void closepairShow(BluetoothDevice device) {
		mListener.closepairShow(device);
	}
	/**
	 * 关闭蓝牙配对显示
	 */
	public void closepairShow(){
		Connect.getInstance().closePairShow();
	}
	
	/**
	 * Resends bytes kept from a send made while the link was down; does nothing if none are kept.
	 */
	public void sendCurrData() {
		if(curData != null){
			sendData(curData);
		}
	}

	
	public void sendData(String data) {
		if(!StringUtils.isEmpty(data)){
			try {
				// Java always supports UTF-8, so the catch below is not reached.
				curData = data.getBytes("UTF-8");
				sendData(curData);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * With no link the bytes stay in curData and a connect starts; a failed write on a live link
	 * also keeps curData but does not reconnect.
	 */
	public void sendData(byte[] bytes)  {
		if(bytes!=null){
			curData = bytes;
			if(handler!=null && handler.isBluetoothConnected()){
				if(handler.writeSerial(curData)){
					curData = null;
				}
			}else{
				connected = false;
				connectBlueTooth();
			}
		}
	}


	/**
	 * Every command method follows this pattern: record the tag, register filter, tag and pending
	 * id only if the id is not already pending, then submitRun. A repeat while pending keeps the
	 * first tag in tags.
	 */
	public void openDoor(int tag) {
		this.tag = tag;
		// A command is keyed by element 0 of its SerialParms array.
		if(!sendKeys.contains(SerialParms.CID_S_OPEN_DOOR[0])){
			if(openDoor == null){
				openDoor = new OpenDoor(this);
			}
			filterChain.put(SerialParms.CID_S_OPEN_DOOR[0], openDoor);
			tags.put(SerialParms.CID_S_OPEN_DOOR[0], tag);
			sendKeys.add(SerialParms.CID_S_OPEN_DOOR[0]);
		}
		submitRun();
	}
	
	public void readCarInfo(int tag){
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_CAR_INFO[0])){
			if(readCarInfo == null){
				readCarInfo = new ReadCarInfo(this);
			}
			filterChain.put(SerialParms.CID_S_CAR_INFO[0], readCarInfo);
			tags.put(SerialParms.CID_S_CAR_INFO[0], tag);
			sendKeys.add(SerialParms.CID_S_CAR_INFO[0]);
		}
		submitRun();
	}
	
	public void closeDoor(int tag) {
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_CLOSE_DOOR[0])){
			if(closeDoor == null){
				closeDoor = new CloseDoor(this);
			}
			tags.put(SerialParms.CID_S_CLOSE_DOOR[0], tag);
			filterChain.put(SerialParms.CID_S_CLOSE_DOOR[0], closeDoor);
			sendKeys.add(SerialParms.CID_S_CLOSE_DOOR[0]);
		}
		submitRun();
	}
	
	public void startCar(int tag){
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_START_CAR[0])){
			if(startCar == null){
				startCar = new StartCar(this);
			}
			tags.put(SerialParms.CID_S_START_CAR[0], tag);
			filterChain.put(SerialParms.CID_S_START_CAR[0], startCar);
			sendKeys.add(SerialParms.CID_S_START_CAR[0]);
		}
		submitRun();
	}
	
	public void closeACC(int tag) {
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_SHUT_DOWN_CAR[0])){
			if(closeACC == null){
				closeACC = new CloseACC(this);
			}
			tags.put(SerialParms.CID_S_SHUT_DOWN_CAR[0], tag);
			filterChain.put(SerialParms.CID_S_SHUT_DOWN_CAR[0], closeACC);
			sendKeys.add(SerialParms.CID_S_SHUT_DOWN_CAR[0]);
		}
		submitRun();
	}
	
	public void openACC(int tag) {
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_OPEN_ACC[0])){
			if(openACC == null){
				openACC = new OpenACC(this);
			}
			tags.put(SerialParms.CID_S_OPEN_ACC[0], tag);
			filterChain.put(SerialParms.CID_S_OPEN_ACC[0], openACC);
			sendKeys.add(SerialParms.CID_S_OPEN_ACC[0]);
		}
		submitRun();
	}
	
	public void clearMileometer(int tag){
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_CLEAR_MILEOMETER[0])){
			if(clearMileometer == null){
				clearMileometer = new ClearMileometer(this);
			}
			tags.put(SerialParms.CID_S_CLEAR_MILEOMETER[0], tag);
			filterChain.put(SerialParms.CID_S_CLEAR_MILEOMETER[0], clearMileometer);
			sendKeys.add(SerialParms.CID_S_CLEAR_MILEOMETER[0]);
		}
		submitRun();
	}
	
	public void findCar(int tag){
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_FIND_CAR[0])){
			if(findCar == null){
				findCar = new FindCar(this);
			}
			tags.put(SerialParms.CID_S_FIND_CAR[0], tag);
			filterChain.put(SerialParms.CID_S_FIND_CAR[0], findCar);
			sendKeys.add(SerialParms.CID_S_FIND_CAR[0]);
		}
		submitRun();
	}
	
	public void returnCar(int tag){
		this.tag = tag;
		if(!sendKeys.contains(SerialParms.CID_S_RETURN_CAR[0])){
			if(returnCar == null){
				returnCar = new ReturnCar(this);
			}
			filterChain.put(SerialParms.CID_S_RETURN_CAR[0], returnCar);
			tags.put(SerialParms.CID_S_RETURN_CAR[0], tag);
			sendKeys.add(SerialParms.CID_S_RETURN_CAR[0]);
		}
		submitRun();
	}
	
	/**
	 * Nothing is removed here; an id stays pending until onDataResponse or onProcRefused removes
	 * it.
	 */
	private void submitRun() {
		if(sendKeys.size()>0){
			// Returns the smallest pending id, or null if the set was emptied after the size
			// check.
			Short first = sendKeys.ceiling(Short.MIN_VALUE);
			if(first == null){
				return;
			}
			BaseFilter filter = filterChain.get(first);
			isFirst = true;
			es.submit((Runnable)filter);
		}
	}

	@Override
	public void onDataResponse(SerialDataPackage bytes) {
		MLog.i("serialR:" + bytes.toString());
		// A response is handled only if its cid1 is still pending. The filter's receiveData runs
		// before isError is read, because a filter reports a failure through onProcError, which
		// sets isError. The flag is then reset so it never carries over to the next command, and the
		// next queued command goes out once; a reply that is no longer pending submits nothing.
		if(sendKeys.size() > 0 && sendKeys.contains(bytes.cid1)){
			BaseFilter filter = filterChain.get(bytes.cid1);
			if(filter != null){
				filter.receiveData(bytes);
			}
			// Removed after receiveData so the filter runs while its id is still pending.
			sendKeys.remove(bytes.cid1);
			if(!isError){
				onProceSuccess(tags.get(bytes.cid1));
				MLog.e("bluetooth-----> success");
			}else{
				MLog.e("bluetooth-----> fail");
			}
			isError = false;
			MLog.e("处理完成！");
			submitRun();
		}
	}
	
	/**
	 * Drops only pending ids; filters and tags stay and are overwritten by the next request.
	 */
	public  void clearFilerChain(){
		if(sendKeys.size() >= 0){
			sendKeys.clear();
		}
	}
	
	/**
	 * isFirst is cleared on every path, so at most one success is reported per submitRun; a tag-4
	 * success is reported only while isCloseAcc is true.
	 */
	public void onProceSuccess(int tag ){
		MLog.e("bluetooth_proc_success");
		if((mListener != null)){
			if(isFirst){
				if(tag == 4){
					if(isCloseAcc){
						mListener.onBluetoothProceSuccess(tag);
					}
				}else{
					mListener.onBluetoothProceSuccess(tag);
					isFirst = false;
				}
				isFirst = false;
			}
		}
	}
	
	/**关闭蓝牙连接以及数据流
	 */
	public void close() {
		handler.close();
	}

	/**
	 * Called by filters that refuse a command before sending it. The command leaves the queue
	 * without setting isError, so the next response is reported normally.
	 */
	public void onProcRefused(short cid,String errInfo){
		// Removed before the next submitRun so the refused command is not sent again.
		sendKeys.remove(cid);
		if(mListener != null){
			mListener.onBluetoothProceFailed(tags.get(cid),errInfo);
		}
		submitRun();
	}

	/**
	 * Sets isError so onDataResponse skips the success report; removing the id and submitting the
	 * next command are left to onDataResponse after receiveData returns.
	 */
	public void onProcError(short cid,String errInfo){
		MLog.e("bluetooth_proc_failed");
		isError = true;
		if(mListener != null){
			mListener.onBluetoothProceFailed(tags.get(cid),errInfo);
		}
	}

	@Override
	public void onErrorResponse(String errorInfo) {
		MLog.e("onErrorResponse:"+errorInfo);
		// Checksum and length errors resubmit the lowest pending command; it was never removed, so
		// it is sent again.
		if(errorInfo.contains("数据校验异常") || errorInfo.contains("数据长度校验异常")){
			submitRun();
			MLog.e("指令集合:"+sendKeys.toString());
		}else{
			if((mListener != null) && isFirst){
				isFirst = false;
				// A tag-4 request refused with the do-not-switch-off-while-driving message empties
				// the queue and stops later tag-4 success reports; other errors report tag 1111
				// and leave the queue.
				if(tag == 4 && errorInfo.contains("请勿在行驶中熄火")){
					isCloseAcc = false;
					mListener.onBluetoothProceFailed(tag, errorInfo);
					sendKeys.clear();
				}else { 
					isCloseAcc = true;
					mListener.onBluetoothProceFailed(1111, errorInfo);
				}
			}
		}
		
	}
	

	/**
	 * Callbacks to the caller; 1111 is the tag used for connection failures and for errors not
	 * tied to a request.
	 */
	public interface ProcBluetoothlistener {
		public void onBluetoothProceSuccess(int tag);
		public void onBluetoothProceFailed(int tag,String info);
		public void onParingBluetooth();
		public void onConnectingBluetooth();
		public void closepairShow(BluetoothDevice device);
		public boolean onBluetoothIO();
	}
	
}
