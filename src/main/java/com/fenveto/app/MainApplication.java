/*
 * Holds app-wide session and configuration state in the single Application object. On creation it
 * starts crash reporting, the xUtils helper and the location service, computes the device id, then
 * opens the database and loads the stored user. User, car and park records are cached in fields:
 * they are read from DBUtils on the first get, written to both cache and database on save, and
 * erased from both on clear. initHttp builds one HttpManagerImp and shares it, while activities
 * registered through addActivates are held by soft reference so exitApp can finish the ones still
 * alive. The public fields carry screen, location, payment and login state shared between screens.
 */
package com.fenveto.app;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenveto.app.config.Config;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.callback.bean.data.BillingInfo;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.MsgData;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.db.DBUtils;
import com.fenveto.interfaces.CrashHandler;
import com.fenveto.service.IPushService;
import com.fenveto.service.MyLocationService;
import com.fenveto.service.TimeService;
import com.fenveto.usecase.BluetoothManagerImp;
import com.fenveto.usecase.HttpManagerImp;
import com.fenveto.usecase.bluetooth.BluetoothCarInfo;
import com.fenveto.utils.DeviceUUidFactory;
import com.fenveto.utils.StringUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class MainApplication extends Application implements CrashHandler.OnBeforeHandleExceptionListener {
    /**
     * This class only reads it, through getCID.
     */
    public String cid;    //  推送 clientID

    public String token;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String UserName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Cached records; null means not loaded yet, and the matching getter then fills the field from
     * dbUtils.
     */
    private CarInfo mCarInfo;
    private ParkInfo mParkInfo;
    private UserInfo mUserInfo;
    /**
     * Assigned in initDB during onCreate; the get, save and clear methods call it without a null
     * check, so they rely on onCreate having run.
     */
    private DBUtils dbUtils;

    public boolean isSeeUpdate = false;
    public String apkUrl;
    public boolean isNeedForceUpdate = false;

    /**
     * Static, so it can be read without the Application instance; getUserInfo recomputes it from
     * whether the cached user has a non-empty id, saveUserInfo sets it true and clearUserInfo sets
     * it false.
     */
    public static boolean isLoginSuccess = false;   // 用户是否登录

    private boolean isDownload = false; // 是否开始下载

    public String gps = "0,0";

    public String url = Config.DEBUG ?  "https://api.mobility.example/xcloudtrip-service-interface/i/e/":"https://api.mobility.example/xcloudtrip-service-interface/i/e/";
    public BluetoothCarInfo bCarInfo;
    public String latitude = "0.0";
    public String longitude = "0.0";

    public String latitude1 = "0.0";
    public String longitude1 = "0.0";

    public String curLocationSite = "火星";

    public String curCityCode = "00";   //  定位城市

    public String addressNowCity = "深圳市";

    public String cityCodeNow = "00";   // 家所在城市

    public int screenWidth = 720;
    public int screenHeight = 1080;

    /**
     * Soft references let the garbage collector reclaim activities this list would otherwise keep
     * alive; exitApp skips entries that have already been cleared.
     */
    private List<SoftReference<Activity>> activitys = new ArrayList<>();

    public BillingInfo billingInfo = null;  // 计费信息

    public boolean addMoneyType = true; // true:余额充值 false:押金充值

    public String ip = "203.0.113.254";    // 充值用的ip

    public boolean permission = true;
    /**
     * Static and set once in onCreate from DeviceUUidFactory, so it stays null until the
     * Application has been created.
     */
    public static String UUID = null;

    /**
     * Built during field initialisation with this object as the context, which happens before
     * onCreate runs.
     */
    public final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

    public int addMoneyNum = 0; // 加钱的金额

    public boolean isPayBanlanceOk = false;   // 是否用余额支付成功

    public boolean isCancelOrderCar = false;

    public String enterpriseId;    // 企业id, set by EnterpriseMainPresenter


    public AppInfo appInfo = null;      // 版本更新信息

    public String oauth2_id = null;     // 第三方登录信息

    public String typeLogin = null; // 登录的类型

    public boolean isSystemMsg = false;     // 是否进入系统消息框

    public MsgData msgData = null;     // 系统消息的内容

    /**
     * These public fields are separate from mCarInfo and mParkInfo; none of the get, save or clear
     * methods here read or change them.
     */
    public CarInfo carInfo = null;

    public ParkInfo parkInfo = null;


    @Override
    public void onCreate() {
        super.onCreate();

        /**
         * 启动腾讯Bugly异常日志管理
         */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", Config.DEBUG);

        //初始化XUtils
        x.Ext.init(this);
        // Debug output is turned on whatever Config.DEBUG holds, unlike the crash report call
        // above.
        x.Ext.setDebug(true);
        //启动定位服务
        startService(new Intent(getBaseContext(), MyLocationService.class));

        // 获取设备标识符 uuid
        DeviceUUidFactory factory = new DeviceUUidFactory(getApplicationContext());
        // Stored in the static UUID field so other code can read it without holding a Context.
        UUID = factory.getDeviceUuid().toString();

        bCarInfo = BluetoothCarInfo.getInstance();

        // Runs last, and must run before any getter or save method below is called, because those
        // methods use dbUtils.
        initDB();
    }

    private void initDB() {
        dbUtils = DBUtils.getInstance(getApplicationContext());
        // Called for its side effects: it loads the stored user into mUserInfo and sets
        // isLoginSuccess, so the login state is known from startup.
        getUserInfo();
    }

    /**
     * 退出app
     */
    public void exitApp() {
        // Finishes each activity whose reference still holds, then stops the location, push and
        // timer services, then calls onTerminate directly.
        for (SoftReference<Activity> activity : activitys) {
            Activity temp = activity.get();
            if (null != temp) {
                temp.finish();
            }
        }

        stopService(new Intent(getBaseContext(), MyLocationService.class));
        stopService(new Intent(getBaseContext(), IPushService.class));
        stopService(new Intent(getBaseContext(), TimeService.class));

        onTerminate();
    }


    /**
     * 添加一个新的activity
     *
     * @param activity
     */
    public void addActivates(Activity activity) {
        activitys.add(new SoftReference<Activity>(activity));
    }

    private HttpManagerImp http;

    /**
     * 初始化http
     *
     * @return ：返回http对象
     */
    public synchronized HttpManagerImp initHttp() {
        if (null == http) {
            http = new HttpManagerImp(this, url);
        }

        return http;
    }

    /**
     * 获得推送的CID
     *
     * @return : 返回CID
     */
    public String getCID() {
        return cid;
    }


    /**
     * 获得用户ID
     *
     * @return 用户ID
     */
    public String getMemberID() {
        // If nothing is cached it retries the database load; it returns "" instead of null when
        // there is no user or the id is empty, so callers can compare the result without a null
        // check.
        if (null == mUserInfo) {
            mUserInfo = getUserInfo();
        }
        return (null != mUserInfo && !StringUtils.isEmpty(mUserInfo.getId())) ? mUserInfo.getId() : "";
    }

    /**
     * Uses the same lazy load and "" fallback as getMemberID, applied to the phone number.
     */
    public String getPhone() {
        if (null == mUserInfo) {
            mUserInfo = getUserInfo();
        }
        return (null != mUserInfo && !StringUtils.isEmpty(mUserInfo.getPhone())) ? mUserInfo.getPhone() : "";
    }


    /**
     * 判断网络是否可用
     *
     * @return true:网络可用 false:网络不可用
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and above only the active network counts; below that, it is enough for either
        // the mobile or the Wi-Fi connection to be connected.
        if (Build.VERSION.SDK_INT >= 23) {//对于api23以上的处理方式
            Network network = connectivityManager.getActiveNetwork();
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            return networkInfo != null && networkInfo.isConnected();
        } else {  //api23以下的处理方式
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected());
        }
    }

    public CarInfo getCarInfo() {
        // If the database has no record the field stays null, and the next call queries the
        // database again.
        if (null == mCarInfo) {
            mCarInfo = dbUtils.getCarInfo();
        }

        return mCarInfo;
    }

    public ParkInfo getParkInfo() {
        if (null == mParkInfo) {
            mParkInfo = dbUtils.getParkInfo();
        }

        return mParkInfo;
    }

    /**
     * Recomputes the login flag on every call, for example a stored user whose id is "" is
     * returned non-null but leaves isLoginSuccess false.
     */
    public UserInfo getUserInfo() {
        if (null == mUserInfo) {
            mUserInfo = dbUtils.getUserInfoFromDB();
        }

        if (null == mUserInfo || TextUtils.isEmpty(mUserInfo.getId())) {
            isLoginSuccess = false;
        } else {
            isLoginSuccess = true;
        }
        return mUserInfo;
    }

    /**
     * A null argument is ignored, and the cache, database and login flag stay as they were.
     */
    public void saveUserInfo(UserInfo user) {
        if (null != user) {
            mUserInfo = user;
            dbUtils.saveUserInfo(mUserInfo);    // 存入缓存和数据库

            isLoginSuccess = true;
        }
    }

    /**
     * A null argument is ignored, like in saveUserInfo.
     */
    public void saveParkInfo(ParkInfo info) {
        if (null != info) {
            mParkInfo = info;
            dbUtils.saveParkInfo(info);
        }
    }

    public void saveCarInfo(CarInfo info) {
        if (null != info) {
            mCarInfo = info;
            dbUtils.saveCarInfo(info);
        }
    }

    /**
     * The push alias is unbound with the phone number before clearUserInfo runs, because once the
     * user is cleared getPhone returns "" and the unbind would be skipped.
     */
    public void logOut() {
        if (!TextUtils.isEmpty(getPhone())) {
            PushManager.getInstance().unBindAlias(this, getPhone(), true);   // 个推推送登出

        }

        clearUserInfo();

        clearCarInfo();
        clearParkInfo();
    }

    public void clearCarInfo() {
        mCarInfo = null;
        dbUtils.clearCarInfo();
    }

    public void clearParkInfo() {
        mParkInfo = null;
        dbUtils.clearParkInfo();
    }

    /**
     * Resets the login flag, the cached user, the stored user and the login type.
     */
    public void clearUserInfo() {
        isLoginSuccess = false; // 清除用户
        mUserInfo = null;
        saveCarInfo(null);
        dbUtils.clearUserInfo();

        typeLogin = null;
    }


    /**
     * 关闭蓝牙
     */
    public void closeBlueTooth() {
        // Disables the adapter only when the device has one and it is enabled, but resets both
        // static connection flags in every case, including on devices without Bluetooth.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.disable();
            }
        }
        BluetoothManagerImp.isPaired = false;
        BluetoothManagerImp.connected = false;
    }

    @Override
    public void onBeforeHandleException() {

    }


    public void setDownload(boolean download) {
        isDownload = download;
    }


}
