/*
 * Starts the push SDK, obtains its client ID, and keeps both that ID and the device's IP address
 * on the shared application object. On creation it reconciles the SDK's ID with the one stored in
 * shared preferences, polls for an ID while the network is up, and then registers a connectivity
 * receiver. Each time the network becomes usable, the receiver retries the ID lookup if the ID is
 * still empty and refreshes the IP on a background thread. The isFlag field is shared by the
 * lookup loop and the receiver, and it decides whether a lookup runs.
 */
package com.fenveto.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.fenveto.app.MainApplication;
import com.fenveto.utils.MLog;
import com.fenveto.utils.SharedPreferencesUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class IPushService extends Service {
	private MainApplication application;
	/**
	 * True while getCid should keep polling; the loop clears it on success or when the network is
	 * down.
	 */
	private  boolean isFlag=true;
	/**获取cid之后的观察者**/
    public static CIdHaveObserver cidObserver ;
	private PushManager push;

	@Override
	public IBinder onBind(Intent arg0) {
		// The service cannot be bound; any bind attempt gets this exception.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	

	@Override
	public void onCreate() {
		super.onCreate();
		application = (MainApplication) getApplicationContext();
		//初始化个推服务
		push = PushManager.getInstance();
		push.initialize(application);
		//获取cid
		application.cid=PushManager.getInstance().getClientid(this);
		// If the SDK returned an ID and none is stored, the ID is saved; if the SDK returned null
		// but one is stored, the stored ID is reused. When both exist, the stored value is left
		// unchanged.
		if (application.cid!=null&&TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "cid"))) {
			SharedPreferencesUtils.putString(this, "cid", application.cid);
		}else if (application.cid==null&&!TextUtils.isEmpty(SharedPreferencesUtils.getString(this, "cid"))) {
			application.cid=SharedPreferencesUtils.getString(this, "cid");
		}
		// If the network is down at the first check, the loop ends at once and the ID restored
		// above stays in place.
		getCid();
		
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered only after the first lookup returns, so connectivity broadcasts cannot start
		// a retry before then.
		registerReceiver(mReceiver, mFilter);
	}

	private void getCid(){
		// isFlag is set back to true only by the connectivity receiver before it retries; other
		// calls after the loop has ended skip it and only log.
		while(isFlag){
			// With no network the loop stops instead of polling; the receiver restarts it once
			// connectivity returns.
			if (!application.isNetworkAvailable()) {
				isFlag=false;
			}else{
				application.cid=PushManager.getInstance().getClientid(this);
				// Only a non-null ID ends the loop on this branch; until then getClientid is
				// called again on each pass, with no delay between calls.
				if(application.cid!=null) {
					if(cidObserver!=null) {
						cidObserver.afterCid();
					}
					// Observers are notified before initHttp runs, and each successful pass of the
					// loop does both exactly once.
					application.initHttp();
					isFlag=false;
				}
			}
		}
		MLog.e("--------------------------之后------------------------cid="+application.cid);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override 
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate, then stops the push SDK that onCreate
		// initialized.
		unregisterReceiver(mReceiver);
		push.stopService(application);
	}
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					ConnectivityManager.CONNECTIVITY_ACTION)) {
				// 监听网络状态
				ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				// A null NetworkInfo means there is no active network at all.
				if (info != null && info.isAvailable()) {
					// The ID lookup is retried only while no ID is known; the IP is refreshed on
					// every change that leaves a usable network.
					if (TextUtils.isEmpty(application.cid)) {
						isFlag=true;
						getCid(); 
					}
					getNetIp();
				} else {
					Log.e("mark", "没有可用网络");
				}
			}
		}
	};

	public static String int2ip(int ipInt) {
		StringBuilder sb = new StringBuilder();
		sb.append(ipInt & 0xFF).append(".");
		sb.append((ipInt >> 8) & 0xFF).append(".");
		sb.append((ipInt >> 16) & 0xFF).append(".");
		sb.append((ipInt >> 24) & 0xFF);
		return sb.toString();
	}

	/**
	 * Reads the Wi-Fi interface address; on any exception, the returned string is an error message
	 * instead of an address, and callers get no other signal.
	 */
	public static String getLocalIpAddress(Context context) {
		String result = "";
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			result = int2ip(ipAddress);
		} catch (Exception ex) {
			result = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + ex.getMessage();
		}
		return result;
	}

	private void getNetIp() {
		// The request runs on its own thread because onReceive calls this on the main thread,
		// where Android rejects network I/O.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL infoUrl = new URL("http://www.cmyip.com");
					URLConnection connection = infoUrl.openConnection();
					HttpURLConnection httpConnection = (HttpURLConnection) connection;
					try {
					int responseCode = httpConnection.getResponseCode();
					// Any status other than 200 leaves application.ip unchanged.
					if (responseCode == HttpURLConnection.HTTP_OK) {
						InputStream inStream = httpConnection.getInputStream();
						StringBuilder strber = new StringBuilder();
						String line = null;
						try {
							BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
							while ((line = reader.readLine()) != null)
								strber.append(line);
						} finally {
							inStream.close();
						}

						// 从反馈的结果中提取出IP地址
						int start = strber.indexOf("My IP Address is ") + "My IP Address is ".length();
						int end = start + 16;
						line = strber.substring(start, end);
						line = line.replaceAll(" ", "");// 移除所有的空格
						line = line.replaceAll("<", "");// 移除所有的<
						line = line.replaceAll("a", "");// 移除所有的a
						line = line.replaceAll("c", "");// 移除所有的c
						line = line.replaceAll("l", "");// 移除所有的l
						line = line.replaceAll("s", "");// 移除所有的s
						line = line.replaceAll("=", "");// 移除所有的=
						line = line.replaceAll("i", "");
						application.ip = line;
					}
					} finally {
						// Disconnects whether or not reading the response succeeded.
						httpConnection.disconnect();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Falls back to the Wi-Fi address only when no IP has ever been stored; otherwise
				// an earlier value is kept, even if this request failed.
				if (application.ip == null) {
					application.ip = getLocalIpAddress(application);
				}
				MLog.e("本手机iP地址:" + application.ip);
			}
		}).start();
	}
}
