/*
 * Runs the startup sequence. With a network, it requests the server app version and, for a
 * logged-in user with a stored phone, refreshes the user and may restore car and park data. The
 * flags isCheckApp and isReadPersonInfo record when each of these two branches finishes, and every
 * callback checks both, so loadView.onJumpMain() waits until both are set. With no network it
 * jumps to main at once. init and onCreate must be called before start.
 */
package com.fenveto.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.fenveto.app.MainApplication;
import com.fenveto.app.UserState;
import com.fenveto.callback.AppInfoCallback;
import com.fenveto.callback.CarInfoCallback;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.LoginCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.CarParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.AppInfoListener;
import com.fenveto.interfaces.presenter.CarInfoListener;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.LoginPreListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.interfaces.view.LoadView;
import com.fenveto.request.bean.common.S_APPVersionData;
import com.fenveto.request.bean.common.S_CancelOrderCarData;
import com.fenveto.request.bean.common.S_LoginData;
import com.fenveto.utils.DateUtils;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ToastUtils;

import java.util.Date;

public class LoadPresenter extends BasePresenter implements CarInfoListener {
	
	
	
	/**
	 * Filled in by checkUpdate. Its versionCode is sent to the server and later compared with the
	 * record the server returns.
	 */
	PackageInfo pi = null;
 
	public LoadView loadView;
	/**
	 * Set by the first start() call; later calls do nothing until onPause clears it.
	 */
	private boolean isStarted = false;

	/**
	 * Set when the user/car branch has finished, whether it succeeded or failed.
	 */
	private boolean isReadPersonInfo = false;
	/**
	 * Set once the version check has answered, whether it succeeded or failed.
	 */
	private boolean isCheckApp = false;
	
	public void init(LoadView loadView){
		this.loadView = loadView;
	}
	
	
	public synchronized void start(){
		if(!isStarted){
			isStarted = true;
			if(application.isNetworkAvailable()){
				checkUpdate();
				// Without an earlier successful login and a stored phone there is nothing to
				// refresh, so this branch counts as done at once.
				if(MainApplication.isLoginSuccess&& !TextUtils.isEmpty(application.getUserInfo().getPhone()) ){
					
		        	readMemberInfo();
		        }else {
					isReadPersonInfo = true;
				}
			}else {
				// Offline: a toast is shown only to a logged-in user, and navigation happens
				// without waiting for either flag.
				if(MainApplication.isLoginSuccess){
					//非第一次登录//本地有手机号码
					ToastUtils.show(application, "网络异常!请连接网络!");
					if(!TextUtils.isEmpty(application.getUserInfo().getPhone() ) ){
						String leng = application.getUserInfo().getStatus();
						if(UserState.isNeetRevival(leng)){
						}
					}
				} 
				loadView.onJumpMain();
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Clearing isStarted lets start() run the whole sequence again after the next resume.
		isStarted = false;
	}

	/**
	 * Cancels the current order on the server. Success or failure both mark the user branch done,
	 * but only success clears the local car and resets the user to ready.
	 */
	public void cancelCarOrder(){
		S_CancelOrderCarData data = new S_CancelOrderCarData();
		data.setOrderNo(application.getCarInfo().getOrderNo());
		application.initHttp().CancelCarOrder(data, new GeneralStringCallback(new GeneralStringListener() {
			
			@Override
			public void onResponseSuccess(String response) {
				cancelCarSuc();
				isReadPersonInfo = true;
				if(isReadPersonInfo && isCheckApp){
					loadView.onJumpMain();
				}
			}
			
			@Override
			public void onResponseFailed(String msg) {
				isReadPersonInfo = true;
				if(isReadPersonInfo && isCheckApp){
					loadView.onJumpMain();
				}
			}
		}));
	}
	
	/**
	 * 监听取消自动取消订单
	 */
	private void cancelCarSuc(){
		// Drops the stored car, then marks the user "ready" and saves it, so the local state no
		// longer shows an order.
		application.clearCarInfo();
		application.getUserInfo().setStatus("ready");
		application.saveUserInfo(application.getUserInfo());
		
	}
	
	public void checkUpdate(){
		// The installed versionCode is sent as a string, and the response decides whether a forced
		// update is flagged.
		PackageManager pm = application.getPackageManager();
		try {
			pi = pm.getPackageInfo(application.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		S_APPVersionData data = new S_APPVersionData(pi.versionCode+"");
		application.initHttp().getServerAppVersion(data, new AppInfoCallback(new AppInfoListener() {
			
			@Override
			public void onGetAppInfoFailed(String msg) {
				isCheckApp = true;
				
				if(isReadPersonInfo && isCheckApp){
					loadView.onJumpMain();
				}
				
			}
			
			@Override
			public void needUpdateApp(AppInfo appInfo) {
				isCheckApp = true;
				
				int records = appInfo.getCurrentRecord();
				
				// A forced update is flagged only when the server record is newer and
				// isForceUpdate is exactly "true". For example, record 12 against an installed 10
				// with "true" sets the flag and the download URL; with "false" it does not.
				if(records > pi.versionCode && "true".equals(appInfo.getIsForceUpdate())){
					application.isNeedForceUpdate = true;
					application.apkUrl = appInfo.getDownloadUrl();
				} 
				
				if(isReadPersonInfo && isCheckApp){
					loadView.onJumpMain();
				}
				
				// The returned AppInfo is stored on the application in every success case, whether
				// or not an update is needed.
				application.appInfo = appInfo;
				
			}
		}));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume also clears any billingInfo held on the application.
		application.billingInfo = null;
	}
	
	public void readMemberInfo(){
		application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {
			
			@Override
			public void onUserInfoResponse(UserInfo userInfo) {
				Log.e("LOG", userInfo.toString() + "个人信息");
				// The server copy replaces the stored user entirely, unlike
				// BasePresenter.checkMemberInfo, which merges only the phone.
				application.saveUserInfo(userInfo);   
				 //有预约 用车状态或者ready状态 直接跳转
				
				if(userInfo.getStatus().equals("ready")){
					// A "ready" user has no order, so any cached park and car data are dropped.
					application.clearParkInfo();
					application.clearCarInfo();
				}
				 
				// If the status passes UserState.isNeetRevival, car and park data are fetched, and
				// the branch then finishes in onCarParkInfoSuccess, onCarInfoSuccess or
				// onCarInfoFail instead of here.
				if(UserState.isNeetRevival(userInfo.getStatus())){
					application.initHttp().revivalData(callback);
				}else{
					isReadPersonInfo = true;

					if(isReadPersonInfo && isCheckApp){
						loadView.onJumpMain();
					}
				}
			}
			
			@Override
			public void onUserInfoFailed(String msg) {
				isReadPersonInfo = true;
				if(isReadPersonInfo && isCheckApp){
					loadView.onJumpMain();
				}
			}
		}));
	}
	
 /**
  * Shared callback that routes revival results back to this presenter's CarInfoListener methods.
  * It is created with the instance, so it exists before any request is made.
  */
 private CarInfoCallback callback = new CarInfoCallback(this);
 
	/**
	 * 上次登陆手机号码 无usertoken时 登录
	 * @param phone
	 */
	public void readUserInfo(String phone){
		// The password is the phone with its first five characters removed; for example
		// "0123456789" gives "56789". A phone shorter than five characters makes substring throw.
		S_LoginData loginData = new S_LoginData(phone, phone.substring(5));
		application.initHttp().login(loginData, new LoginCallback(new LoginPreListener() {
			
			@Override
			public void onLoginSuccess(UserInfo userInfo) {
				application.setToken(userInfo.getToken());
				application.saveUserInfo(userInfo);
				// On success the token and user are stored before onJumpUpdate. A failed login is
				// ignored, so no navigation follows.
				loadView.onJumpUpdate();
			}
			
			@Override
			public void onLoginFailed(String msg) {
				
			}
		}));
	}

 

	@Override
	public void onCarParkInfoSuccess(CarParkInfo data) {
		
		if(application.getUserInfo().getStatus().equals("ordered")){		//订单时间超时自动取消
 
		// Both times come from the server response and are parsed with DateUtils.strToDateLong, so
		// the device clock plays no part.
		String systemtime  = data.getCarinfo().getSystemTime();
		String orderTime = data.getCarinfo().getOrderTime();
		Date date    = DateUtils.strToDateLong(systemtime);   
		Date date1    = DateUtils.strToDateLong(orderTime);  
		int  time = DateUtils.getTwoSecondL(date, date1);
		
		MLog.e("订单开始时间 ="+time);
		
		// The value from DateUtils.getTwoSecondL is compared with 20*60 = 1200. For example, 1250
		// cancels the order and returns; 600 starts the timer with 600 and the method goes on to
		// save data.
		if(time >= 20*60)   { 
	 					cancelCarOrder();
	 					// Returning here skips saving car and park data; the callbacks of
	 					// cancelCarOrder finish the user branch instead.
	 					return;
			}else {
				loadView.startTimeService(time);
			}
		}
		
		// Only parts that are present get saved, so a missing park leaves the previously stored
		// park in place.
		if(data.getCarinfo() != null){
			application.saveCarInfo(data.getCarinfo());
		}
		if(data.getParkinfo() != null){
			application.saveParkInfo(data.getParkinfo());
		}
		
		isReadPersonInfo = true;

		if(isReadPersonInfo && isCheckApp){
			loadView.onJumpMain();
		}
		
	}
	@Override
	public void onCarInfoSuccess(CarInfo data) {
		// If the car lookup returns only a car, it is saved when non-null and the user branch is
		// marked done.
		if(data != null){
			application.saveCarInfo(data);
		}
		isReadPersonInfo = true;

		if(isReadPersonInfo && isCheckApp){
			loadView.onJumpMain();
		}
	}

	@Override
	public void onCarInfoFail(String msg) {
		// A failed car lookup still finishes the branch, so startup does not wait on it.
		isReadPersonInfo = true;

		if(isReadPersonInfo && isCheckApp){
			loadView.onJumpMain();
		}
	}
	
	/**
	 * 取消订单 并保留车辆信息
	 */
	public void  clearCarInfo(){
		// Clears the stored car, then reads it back, blanks its order number and order JSON, and
		// saves it again.
		application.clearCarInfo();
		
		CarInfo car = application.getCarInfo();
		car.setOrderNo("");
		car.setCarOrderJson("");
		application.saveCarInfo(car);
		
		// As in cancelCarSuc, the user becomes "ready" and is saved, and a toast then reports the
		// server-side cancellation.
		application.getUserInfo().setStatus("ready");
		application.saveUserInfo(application.getUserInfo());
	  
		
		ToastUtils.show(application, "超过十分钟,服务器已取消您的订单!");

	}

	
}
