/*
 * Splash screen that decides where the app goes first. onCreate registers this screen as the push
 * client-id observer, starts IPushService and asks for the phone-state permission. onStart first
 * handles pending jumps that other screens flag on the shared application object: system message,
 * payment and cancelled order. It then sets up the LoadPresenter callbacks and starts the
 * presenter after one second. jumpNext is reached two ways: the presenter's onJumpMain runs a
 * 1.5-second timer ending in loadMainUI, and a 5-second fallback posted in onResume calls it
 * directly. Either way, fine-location permission must be granted before MainActivity or
 * GuideActivity opens.
 */
package com.fenveto.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.fenveto.R;
import com.fenveto.activity.leftMenu.MessageActivity;
import com.fenveto.activity.money.RechargeBalanceActivity;
import com.fenveto.activity.money.RechargeDepositiActivity;
import com.fenveto.interfaces.view.LoadView;
import com.fenveto.presenter.LoadPresenter;
import com.fenveto.service.CIdHaveObserver;
import com.fenveto.service.IPushService;
import com.fenveto.service.TimeService;
import com.fenveto.utils.MLog;
import com.fenveto.utils.ScreenUtils;
import com.fenveto.utils.SharedPreferencesUtils;

public class LoadActivity extends BaseActivity implements CIdHaveObserver
{

    /**
     * Fallback that calls jumpNext if the screen stays in front for 5 seconds; it is posted on
     * each onResume and removed in onPause.
     */
    private Runnable runnable;
    /**
     * Set by onJumpMain or by loadMainUI when offline; loadMainUI navigates only while this is
     * true.
     */
    private boolean isNetJump = false;
    /**
     * The phone-state request in onCreate passes the same value 1 as its request code.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    @Bind(R.id.iv_splash)
    ImageView ivSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The presenter is assigned ahead of super.onCreate; keep that order when changing the
        // base class or this method.
        presenter = new LoadPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        ButterKnife.bind(this);

        runnable = new Runnable()
        {
            @Override
            public void run()
            {
                jumpNext();
            }
        };

        // Static hook that lets the push service reach afterCid; onDestroy only clears it if it
        // still points here.
        IPushService.cidObserver = this;
        startService(new Intent(this, IPushService.class));

        // Handles a pending system-message jump at once; because the flag is cleared, the repeat
        // call in onStart does nothing unless the flag is set again.
        jumpSystemMsg();



        Context context = getApplicationContext();
        PackageManager pkgManager = context.getPackageManager();

        // read phone state用于获取用户手机的IMEI
        int rP = pkgManager.checkPermission(
                Manifest.permission.READ_PHONE_STATE,
               context.getPackageName());

        // When granted, the device id is only logged, inside a try because getDeviceId can throw
        // at runtime; otherwise the permission is requested and nothing here waits on the answer.
        if(rP == PackageManager.PERMISSION_GRANTED ) {
            TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            try {
                Log.e("test", "" + tm.getDeviceId());
            } catch (RuntimeException e) {
                Log.e("test", e.toString());
            }
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }

    }

    private void startAnimation()
    {
        // Start and end alpha are both 1.0, so nothing visibly fades; the animation acts as a
        // 1.5-second timer whose end calls loadMainUI.
        AlphaAnimation alphaAnima = new AlphaAnimation(1.0f, 1.0f);
        alphaAnima.setDuration(1500l);
        alphaAnima.setFillEnabled(true);
        alphaAnima.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                loadMainUI();
            }
        });
        ivSplash.startAnimation(alphaAnima);
    }

    private void loadMainUI()
    {
        // Being offline counts as clear to proceed. Example: reached through onJumpMain, the flag
        // is already true, so jumpNext runs whether or not the network is up.
        if (!application.isNetworkAvailable())
        {
            isNetJump = true;
        }

        if (isNetJump)
        {
            jumpNext();
        }
    }

    private void jumpNext() {
        // True once the guide has been shown, which leads to MainActivity; false, also the
        // default, leads to GuideActivity.
        boolean shouldUserGuide = SharedPreferencesUtils.getBoolean(application, "is_user_guide_showed", false);

        // Without fine location, only the request is made and this screen stays; navigation waits
        // for a later jumpNext call, such as the runnable posted again on the next onResume.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        } else {
            if (shouldUserGuide) {
                activityUtil.jumpTo(MainActivity.class);
                finish();
            } else {
                activityUtil.jumpTo(GuideActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The three pending-jump checks run before the presenter is set up; only the
        // system-message one finishes this screen.
        jumpSystemMsg();
        jumpPay();
        jumpCancel();
        // User info is read only when a phone number is stored.
        if(!application.getPhone().equals(""))
        {
            ((LoadPresenter) presenter).readUserInfo(application.getPhone());
        }
        ((LoadPresenter)presenter).init(new LoadView()
        {
            @Override
            public void onJumpMain()
            {
                isNetJump = true;
                startAnimation();
            }

            @Override
            public void onJumpUpdate()
            {
                activityUtil.jumpTo(MainActivity.class);
            }

            @Override
            public void startTimeService(int flag)
            {
                startService(new Intent(application, TimeService.class));
                TimeService.setTime(flag);
            }
        });
        // The presenter starts one second after onStart; afterCid can call start again once the
        // push client id arrives.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LoadPresenter)presenter).start();
            }
        }, 1000);
        // Only shows a toast when the GPS provider is off; it neither opens settings nor blocks
        // navigation.
        openGPSSettings();
    }

    private void jumpSystemMsg() {
        if (application.isSystemMsg) {
            ((LoadPresenter) presenter).checkMemberInfo();
            // The flag is cleared before jumping, so each time it is set the message screen opens
            // once.
            application.isSystemMsg = false;
            activityUtil.jumpTo(MessageActivity.class);
            finish();
        }
    }

    private synchronized void jumpCancel() {
        if (application.isCancelOrderCar) {
            activityUtil.jumpTo(MainActivity.class);
        }
    }

    private synchronized void jumpPay() {
        if (application.isPayBanlanceOk) {
            // addMoneyType true chooses the balance recharge screen and false the deposit one;
            // neither jump finishes this screen.
            if (application.addMoneyType) {
                activityUtil.jumpTo(RechargeBalanceActivity.class);
            } else {
                activityUtil.jumpTo(RechargeDepositiActivity.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        application.screenWidth = ScreenUtils.getScreenWidth(mContext);
        application.screenHeight = ScreenUtils.getScreenHeight(mContext);
        // isSeeUpdate sends the user straight on to MainActivity; onDestroy resets it to false.
        if (application.isSeeUpdate) {
            activityUtil.jumpTo(MainActivity.class);
            finish();
        }
        uiHandler.postDelayed(runnable, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHandler.removeCallbacks(runnable);
    }

    private void openGPSSettings() {
        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return;
        }

        Toast.makeText(this, "请开启GPS！", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // With a forced update pending, this screen closes when it returns to the front.
        if (application.isNeedForceUpdate) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        application.isSeeUpdate = false;
        // The check keeps a newer LoadActivity that registered itself from being unhooked by an
        // older one's destroy.
        if (IPushService.cidObserver == this) {
            IPushService.cidObserver = null;
        }
    }

    @Override
    public void afterCid()
    {
        // A failure in start is logged, not thrown, so the alias binding below still runs.
        try
        {
            ((LoadPresenter)presenter).start();
        }
        catch(Exception e)
        {
            MLog.e(e.toString());
        }
        // The push alias is bound to the stored phone number only when one exists.
        if(!TextUtils.isEmpty(application.getPhone())){
            PushManager.getInstance().bindAlias(application,application.getPhone());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back-press event exits the app and is consumed; repeats from a held key
        // and all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitapplication();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
