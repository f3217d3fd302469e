/*
 * Runs the settings screen. It shows the cache size and lets the user clear the cache or sign out
 * through confirmation sheets that slide up over the main panel. It also toggles a two-image
 * switch and opens the password, help and about screens. onCreate sets the layout, binds views,
 * sets the initial state and asks SettingsPresenter for share data, keeping the first item.
 * onStart shows or hides the sign-out controls from MainApplication.isLoginSuccess each time the
 * screen becomes visible. After a clear, a delayed cache-size refresh is posted on uiHandler and
 * removed in onStop.
 */
package com.fenveto.activity.leftMenu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.common.AboutActivity;
import com.fenveto.activity.common.ChangPSWActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.common.MyTimeTypeActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.ShareInfo;
import com.fenveto.presenter.common.SettingsPresenter;
import com.fenveto.utils.AnimUtils;
import com.fenveto.utils.DataClearManger;
import com.fenveto.utils.ShareMsg;

import java.util.List;

public class SettingActivity extends BaseActivity {

    private static final int LOGIN = 0;
    private static final int LOGIN_OUT = 1;
    private static final String TAG = "SettingActivity";
    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.tv_clear_phone_msg)
    TextView tvClearPhoneMsg;
    @Bind(R.id.iv_right_arrow_1)
    ImageView ivRightArrow1;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    @Bind(R.id.rl_clear_settings)
    RelativeLayout rlClearSettings;
    @Bind(R.id.tv_order_car_help)
    TextView tvOrderCarHelp;
    @Bind(R.id.iv_right_arrow_2)
    ImageView ivRightArrow2;
    @Bind(R.id.tv_out_safe)
    TextView tvOutSafe;
    @Bind(R.id.rl_setttings_all)
    RelativeLayout rlSetttingsAll;
    @Bind(R.id.tv_clear_cancel)
    TextView tvClearCancel;
    @Bind(R.id.tv_clear_ok_tips)
    TextView tvClearOkTips;
    @Bind(R.id.rl_setttings_hide)
    RelativeLayout rlSetttingsHide;
    @Bind(R.id.tv_integral_choose)
    TextView tvIntegralChoose;
    @Bind(R.id.my_switch_button_on)
    ImageView mySwitchButtonOn;
    @Bind(R.id.my_switch_button_off)
    ImageView mySwitchButtonOff;
    @Bind(R.id.rl_setttings_out)
    RelativeLayout rlSetttingsOut;
    @Bind(R.id.rl_activity_setting)
    RelativeLayout rlActivitySetting;
    @Bind(R.id.tv_out_ok)
    TextView tvOutOk;
    @Bind(R.id.tv_out_ok_tips)
    TextView tvOutOkTips;
    @Bind(R.id.view_safe)
    View viewSafe;
    @Bind(R.id.tv_about_us)
    TextView tvAboutUs;
    @Bind(R.id.v_1)
    View v1;
    @Bind(R.id.v_2)
    View v2;
    @Bind(R.id.tv_clear_ok)
    TextView tvClearOk;
    @Bind(R.id.tv_pwd)
    TextView tvPwd;
    @Bind(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @Bind(R.id.iv_right_arrow_4)
    ImageView ivRightArrow4;
    @Bind(R.id.rt_ClearCache)
    RelativeLayout rtClearCache;
    @Bind(R.id.rt_SignOut)
    RelativeLayout rtSignOut;
    @Bind(R.id.v_clickable)
    View vClickable;
    @Bind(R.id.tv_out_cancel)
    TextView tvOutCancel;
    private ShareInfo shareInfo;
    private ShareMsg shareMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set before super.onCreate so it is already in place while the base
        // class's onCreate runs.
        presenter = new SettingsPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initViews, which reads bound fields; a field still null there
        // would throw.
        ButterKnife.bind(this);
        initViews();
        // Initialised here and stopped in onDestroy, so the SDK's lifetime matches the activity's.
        ShareSDK.initSDK(this);
        ((SettingsPresenter) presenter).init(new SettingsPresenter.SettingsView() {
            @Override
            public void getShareFail(String msg) {
            }

            @Override
            public void getShareSucc(List<ShareInfo> data) {
                // A null or empty list clears shareInfo instead of keeping an earlier value. With
                // three items, only the first is kept.
                if (data != null && data.size() > 0) {
                    shareInfo = data.get(0);
                } else {
                    shareInfo = null;
                }
            }
        }, application);
    }

    private void initViews() {
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsHide.setVisibility(View.GONE);
        setCacheSize();

    }

    /**
     * Any exception while reading the cache size shows "0" instead of leaving the old text.
     */
    private void setCacheSize() {//缓存大小
        try {
            tvCacheSize.setText(DataClearManger.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
            tvCacheSize.setText("0");
        }
    }

    /**
     * The two images act as one switch. Only their visibility changes: each tap hides the tapped
     * image and shows the other one.
     */
    @OnClick(R.id.my_switch_button_on)
    void noUserInter() {
        mySwitchButtonOn.setVisibility(View.GONE);
        mySwitchButtonOff.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.my_switch_button_off)
    void userInter() {
        mySwitchButtonOff.setVisibility(View.GONE);
        mySwitchButtonOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_change_pwd)
    void changePwd() {
        activityUtil.jumpTo(ChangPSWActivity.class);
    }

    @OnClick(R.id.tv_order_car_help)
    void help() {
        activityUtil.jumpTo(MyTimeTypeActivity.class);
    }

    @OnClick(R.id.tv_about_us)
    void about() {
        activityUtil.jumpTo(AboutActivity.class);
    }


    /**
     * Slides the clear sheet up using the screen height and shows the rlSetttingsHide overlay
     * behind it; cancel and clearOK undo both.
     */
    @OnClick(R.id.rl_clear_settings)
    void clear() {
        AnimUtils.downToUp(application.screenHeight, rtClearCache);
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsHide.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_clear_cancel)
    void cancel() {
        AnimUtils.uptodown(application.screenHeight, rtClearCache);
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsHide.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_clear_ok)
    void clearOK() {
        AnimUtils.uptodown(application.screenHeight, rtClearCache);
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsHide.setVisibility(View.GONE);
        // The cache is cleared after the sheet starts closing. The label is refreshed 1000 ms
        // later through run rather than immediately.
        DataClearManger.clearAllCache(mContext);
        uiHandler.postDelayed(run, 1000);
    }

    /**
     * Kept in a field so onStop can remove this same instance from uiHandler.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            setCacheSize();
        }
    };
    @OnClick(R.id.tv_out_cancel)
    void cancelOut() {
        AnimUtils.uptodown(application.screenHeight, rtSignOut);
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsOut.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_out_ok)
    void outOK() {
        // Logs out first so the login screen opens with no session; this activity is not finished
        // here.
        application.logOut();
        activityUtil.jumpTo(LoginActivity.class);
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    /**
     * Recomputed on every start, so coming back from LoginActivity after signing in shows the
     * sign-out row without recreating the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (MainApplication.isLoginSuccess) {
            tvOutOk.setVisibility(View.VISIBLE);
            tvOutSafe.setVisibility(View.VISIBLE);
            viewSafe.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        } else {
            tvOutOk.setVisibility(View.GONE);
            tvOutSafe.setVisibility(View.GONE);
            viewSafe.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        }
    }

    /**
     * When signed in, slides up the sign-out sheet; otherwise it opens the login screen instead.
     */
    @OnClick(R.id.tv_out_safe)
    void out() {
        if (MainApplication.isLoginSuccess) {
            AnimUtils.downToUp(application.screenHeight,rtSignOut);
            rlSetttingsAll.setVisibility(View.VISIBLE);
            rlSetttingsOut.setVisibility(View.VISIBLE);
        } else {
            activityUtil.jumpTo(LoginActivity.class);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        uiHandler.removeCallbacks(run);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
    }

    /**
     * Also calls jumpBackTo(MainActivity) so the system back key returns to the same place as the
     * on-screen back buttons.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityUtil.jumpBackTo(MainActivity.class);
        finish();
    }

    /**
     * Tapping v_clickable dismisses the sign-out sheet exactly as cancelOut does; it does not
     * close the clear sheet.
     */
    @OnClick(R.id.v_clickable)
    public void onClick() {
        AnimUtils.uptodown(application.screenHeight, rtSignOut);
        rlSetttingsAll.setVisibility(View.VISIBLE);
        rlSetttingsOut.setVisibility(View.GONE);
    }
}
