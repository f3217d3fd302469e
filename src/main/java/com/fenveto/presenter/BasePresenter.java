/*
 * Base class for presenters. It holds the MainApplication passed to onCreate and a visibility flag
 * that onResume and onPause switch. onCreate must run before anything else, because every request
 * goes through application.initHttp(). checkMemberInfo refreshes only the stored phone number from
 * the server. uploadCarInfo builds a snapshot from the application's live car readings, location
 * and order state, then sends it.
 */
package com.fenveto.presenter;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.GeneralStringCallback;
import com.fenveto.callback.UserInfoCallback;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.interfaces.presenter.GeneralStringListener;
import com.fenveto.interfaces.presenter.UserInfoListener;
import com.fenveto.request.bean.common.S_UploadCarInfoData;
import com.fenveto.utils.MLog;
import com.fenveto.utils.StringUtils;

public class BasePresenter {
	
	protected MainApplication application;
	
	/**
	 * True between onResume and onPause, false otherwise.
	 */
	protected boolean isVisible = false;
	
	
	public void onCreate(MainApplication application){
	
		this.application = application;
	}
	
	public void onResume(){
		isVisible = true;
	}
	
	public void onPause(){
		isVisible = false;
	}

	public void checkMemberInfo(){
		application.initHttp().getUserInfo(new UserInfoCallback(new UserInfoListener() {

			@Override
			public void onUserInfoResponse(UserInfo userInfo) {
				
				// Only the phone number is merged into the locally stored user; every other local
				// field stays as it was, and the whole object is then saved back.
				UserInfo oldUserInfo = application.getUserInfo();
				
				oldUserInfo.setPhone(userInfo.getPhone());
				
				application.saveUserInfo(oldUserInfo);
			}

			// A failed fetch leaves the stored user untouched.
			@Override
			public void onUserInfoFailed(String msg) {

			}
		}));
	}
	
	
	
	
	/*
	 * 数据上传
	 */
	/**
	 * 车辆信息上传
	 */
	public void uploadCarInfo() {
		// bCarInfo holds the live car readings; without it there is nothing to build the upload
		// from, so the method returns quietly.
		if (application.bCarInfo == null) {
			return;
		}
		if(StringUtils.isEmpty(application.getCarInfo().getLpn())){ //车辆信息不完整 
			return;
		}
		S_UploadCarInfoData carInfoData = new S_UploadCarInfoData();
		
		carInfoData.setLpn(application.getCarInfo().getLpn());
		
		CarInfo carInfo =   application.getCarInfo();
		
		// With an order number, it is sent together with the user's ID card number; without one,
		// both fields are sent as the literal string "empty".
		if(carInfo != null && !StringUtils.isEmpty(carInfo.getOrderNo())){

		carInfoData.setOrderNo(carInfo.getOrderNo());
		carInfoData.setIdentifyNo(application.getUserInfo().getIdcard());
		
		}else{		//若是订单号为空则全部为空传送
			carInfoData.setOrderNo("empty");
			carInfoData.setIdentifyNo("empty");

		}
		
		
		// A user in "ready" status overrides the branch above. For example, with status "ready"
		// and an order number "A1" still cached, both fields are still sent as "empty".
		if(application.getUserInfo().getStatus().equals("ready")){

			carInfoData.setOrderNo("empty");
			carInfoData.setIdentifyNo("empty");
		}
		
		
		
		
		
		// Each reading is turned into its string form through + "" before it is set.
		carInfoData.setCarSignal(application.bCarInfo.getACCON_int() + "");
		carInfoData.setChargeStatus(application.bCarInfo.getInCharge_int() + "");
		carInfoData.setDoorStatus( application.bCarInfo.getDoorState_int() + "");
		carInfoData.setLatitude( application.latitude );
		carInfoData.setLongitude( application.longitude );
		carInfoData.setMileage( application.bCarInfo.getMileage() + "");
		carInfoData.setRestBattery( application.bCarInfo.getlBattery() + "");
		carInfoData.setSpeed( application.bCarInfo.getSpeed() + "");
		carInfoData.setTotalRunMileage(application.bCarInfo.getOrderMileage() + "");
		
		
		carInfoData.setEnduranceMileage(application.bCarInfo.getEnduranceMileage() + "");
		// The small battery's charge status is always sent as an empty string; only its voltage is
		// reported.
		carInfoData.setSmallBatteryChargeStatus("");
		carInfoData.setSmallBatteryVoltage(application.bCarInfo.getsBattery() + "");
		// When curLocationSite is null, an empty address is sent in its place.
		if(application.curLocationSite != null){
			carInfoData.setAddress(application.curLocationSite);
		}else {
			carInfoData.setAddress("");
		}
		
		
		
		// The upload is fire-and-forget: success only writes a log line, failure is ignored, and
		// no local state changes either way.
		application.initHttp().uploadCarInfo(carInfoData, new GeneralStringCallback(new GeneralStringListener() {

			@Override
			public void onResponseSuccess(String response) {
				MLog.e("里程上传成功~~~");
			 
			}

			@Override
			public void onResponseFailed(String msg) {

			}
		}));
	}
	
	
}
