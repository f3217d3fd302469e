/*
 * Runs the AMap location client as a service, copies each successful fix into the shared
 * application object, and adjusts how often fixes are requested. It starts at the 2-second
 * interval, drops to 5 minutes after the first fix, and moves to 12 seconds when the city code
 * changes. EventBus events set the interval to 2 seconds, 1 minute or 5 minutes. All client
 * creation and reconfiguration is posted to the main thread through getLocationManager, which
 * reads curinterval only when the posted task runs. The service posts a MoveEvent on the first fix
 * and after each LocationEvent, and notifies a static observer when the city changes.
 */
package com.fenveto.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.fenveto.app.MainApplication;
import com.fenveto.event.LocationEvent;
import com.fenveto.event.LocationPointEvent;
import com.fenveto.event.MoveEvent;
import com.fenveto.event.StopLocationEvent;
import com.fenveto.utils.MLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyLocationService extends Service implements AMapLocationListener,
		LocationSource {
	private MainApplication application;
	/**
	 * Intervals are in milliseconds: 12 s for normal tracking, 1 min, 5 min for power saving, and
	 * 2 s, the shortest, used at start-up and on LocationEvent.
	 */
	public static final long NORMAL_LOCATION_INTERVAL = 1000 * 12;
	public static final long POINT_LOCATION_INTERVAL = 1000 * 60;
	public static final long POWER_SAVING_LOCATION_INTERVAL = 1000 * 60 * 5;
	public static final long MAYDAY_LOCATION_INTERVAL = 1000 * 2;
	/**城市改变观察者*/
	public static LocationChangeObserver observer ;
	/**当前定位频率**/
	private long curinterval;
	/**
	 * Main-looper handler used by getLocationManager, so client work happens on the main thread
	 * whichever thread triggers it.
	 */
	private Handler mainHandler;
	public AMapLocationClient mLocationClient = null;
	/**定位配置**/
	public AMapLocationClientOption mLocationOption = null;
	/**
	 * When true, the next successful fix posts a MoveEvent and clears this flag; it starts true so
	 * the first fix moves the map.
	 */
	private boolean isMoveMap=true;
	/**
	 * Cleared by the first successful fix, which then drops the interval to five minutes.
	 */
	private boolean isFirst=true;
	
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		application = (MainApplication) getApplication();
		// The handler and starting interval must be set before setClientInfo, because it posts a
		// task that uses both.
		mainHandler = new Handler(getMainLooper());
		curinterval = MAYDAY_LOCATION_INTERVAL;
		setClientInfo();
		// Registered after the option is built, so the event handlers always find mLocationOption
		// in place.
		EventBus.getDefault().register(this);
	}
	
	public  void setClientInfo() {
		// The option is built only once; later calls just reapply it.
		if (mLocationOption == null) {
			mLocationOption = new AMapLocationClientOption();
			mLocationOption
					.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			mLocationOption.setNeedAddress(true);
			// Requests continuous fixes rather than a single one, so onLocationChanged keeps being
			// called at the set interval.
			mLocationOption.setOnceLocation(false);
			mLocationOption.setWifiActiveScan(true);
			mLocationOption.setMockEnable(false);
		}
		getLocationManager();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * These event handlers change curinterval and reapply it through getLocationManager. A
	 * LocationEvent also has the next fix move the map, as the first fix does.
	 */
	@Subscribe
	public void onEvent(LocationEvent event){
		MLog.e("定位密度更新为2秒钟");
		curinterval = MAYDAY_LOCATION_INTERVAL;
		isMoveMap = true;
		getLocationManager();
	}
	@Subscribe
	public void onEvent(StopLocationEvent event){
		MLog.e("定位密度更新为5分钟");
		curinterval = POWER_SAVING_LOCATION_INTERVAL;
		getLocationManager();
	}
	@Subscribe
	public void onEvent(LocationPointEvent event){
		MLog.e("定位密度更新为1分钟");
		curinterval = POINT_LOCATION_INTERVAL;
		getLocationManager();
	}
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Error code 0 marks a usable fix; other codes are logged and change nothing.
		if (amapLocation != null && amapLocation.getErrorCode() == 0) {
			application.latitude = amapLocation.getLatitude() + "";
			application.longitude = amapLocation.getLongitude() + "";
			// gps puts longitude first: for example, longitude 116.4 and latitude 39.9 give
			// "116.4,39.9".
			application.gps = application.longitude + "," + application.latitude;
			String curloc = amapLocation.getAddress();
			if (curloc != null && curloc.length() > 0)
				application.curLocationSite = curloc;
			// A new city code updates the city fields and asks for the 12-second interval; an
			// unchanged code skips this block.
			if (!amapLocation.getCityCode().equals(application.curCityCode)) {
				application.addressNowCity = amapLocation.getCity();
				application.curCityCode = amapLocation.getCityCode();
				String citycode = amapLocation.getAdCode();
				// Replaces the last two digits of the district ad code with 00, so 110105 becomes
				// 110100; the code must have at least two characters.
				application.cityCodeNow = citycode.substring(0, citycode.length()-2) + "00";
				if (observer != null) {
					observer.afterLocation();
				}
				// resetLocationInterval ignores this when the interval is already 12 seconds or
				// the latitude is still "0.0".
				resetLocationInterval(NORMAL_LOCATION_INTERVAL);
			}
			if(isMoveMap){
				EventBus.getDefault().post(new MoveEvent());
				isMoveMap=false;
			}
			MLog.e("location-------------------------->>>latitude="
					+ application.latitude + ",longitude="
					+ application.longitude + ",gps=" + application.gps
					+ ",addressNowCity=" + application.addressNowCity
					+ ",cityCodeNow=" + application.cityCodeNow);
			// The posted task reads curinterval when it runs, so the value set here can replace
			// the one set by resetLocationInterval above before that one takes effect.
			if(isFirst){
				curinterval = POWER_SAVING_LOCATION_INTERVAL;
				isFirst=false;
				getLocationManager();
			}
		}else if (amapLocation != null) {
			Log.e("AmapErr", "Location ERR:" + amapLocation.getErrorCode());
		}
	}
	@Override
	public void activate(OnLocationChangedListener listener) {
		getLocationManager();
	}
	
	@Override
	public void deactivate() {
		// Nulling the client makes the next getLocationManager call build a new one with the
		// current interval.
		if (mLocationClient != null) {
			mLocationClient.stopLocation();
			mLocationClient.onDestroy();
			mLocationClient = null;
		}
	}
	private void getLocationManager() {
		mainHandler.post(new Runnable() {
			public void run() {
				MLog.e("更改定位间隔配置curinterval=" + curinterval);
				if (mLocationClient == null) {
					mLocationClient = new AMapLocationClient(
							getApplicationContext());
					// 设置定位回调监听
					mLocationClient.setLocationListener(MyLocationService.this);
					mLocationOption.setInterval(curinterval);
					mLocationClient.setLocationOption(mLocationOption);
					mLocationClient.startLocation();
				} else {
					// For intervals below one minute (2 s and 12 s), the running client is stopped
					// before the new option is applied and it is restarted; for 1 and 5 minutes,
					// it is restarted without a stop.
					if (curinterval < POINT_LOCATION_INTERVAL) {
						mLocationClient.stopLocation();
					}
					mLocationOption.setInterval(curinterval);
					mLocationClient.setLocationOption(mLocationOption);
					mLocationClient.startLocation();
				}
			}
		});
	}
	
	
	private void resetLocationInterval(long newinterval) {
		// Nothing changes when the interval already matches or no real latitude has been recorded
		// yet.
		if (newinterval == curinterval||application.latitude.equals("0.0"))
			return;
		MLog.d("resetLocationInterval:" + curinterval + "->" + newinterval);
		curinterval = newinterval;
		// Destroys the client, so getLocationManager creates a fresh one instead of reconfiguring
		// the old one.
		deactivate();
		getLocationManager();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and releases the client, then unregisters from EventBus so that no later event
		// reconfigures it.
		deactivate();
		EventBus.getDefault().unregister(this);
	}
}
