/*
 * Shows an about screen with the app's version name and asks the presenter to check for a newer
 * release. onCreate sets the presenter, inflates and binds the layout, reads the package info and
 * then calls initData. initData registers a view callback and asks the presenter to read app info.
 * The callback either shows a toast that the app is current or opens the update screen. Tapping
 * the icon five times shows a toast with the version name and code. Back, whether by the button,
 * the text or the system key, leads to the settings screen.
 */
package com.fenveto.activity.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.interfaces.view.common.AboutView;
import com.fenveto.presenter.common.AboutPresenter;
import com.fenveto.utils.AppInfoManage;
import com.fenveto.utils.ToastUtils;

/**
 * Describe:关于我们
 */
public class AboutActivity extends BaseActivity {

    @Bind(R.id.btn_go_back)
    ImageView btnGoBack;
    @Bind(R.id.tv_go_back)
    TextView tvGoBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_goods_pay_money)
    RelativeLayout rlGoodsPayMoney;
    @Bind(R.id.iv_btn)
    ImageView ivBtn;
    @Bind(R.id.tv_appname)
    TextView tvAppname;
    @Bind(R.id.tv_versioncode)
    TextView tvVersioncode;

    /**
     * Counts icon taps and goes back to 0 each time it reaches 5.
     */
    private int count = 0;
    /**
     * Filled from the package manager in onCreate and read when the fifth tap shows the version.
     */
    private PackageInfo pi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate; initData later casts it to AboutPresenter to call init
        // and readAPPInfo.
        presenter = new AboutPresenter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        PackageManager pm = application.getPackageManager();
        try {
            pi = pm.getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        ((AboutPresenter) presenter).init(new AboutView() {
            @Override
            public void onUpdateSuccessResponse(AppInfo result) {
                // A local version code at or above the server's current record counts as up to
                // date. For example, local 12 with record 12 shows the toast, while record 13
                // opens UpdateActivity.
                if (AppInfoManage.getVersionCode(mContext) >= result.getCurrentRecord()) {
                    ToastUtils.show(mContext, "当前已经是最新版本");
                } else {
                    activityUtil.jumpTo(UpdateActivity.class);
                }
            }

            @Override
            public void onUpdateFailResponse(String msg) {

            }
        }, application);
        ((AboutPresenter) presenter).readAPPInfo();
        // Shows the version name from AppInfoManage after a fixed prefix, e.g. "版本 1.2.0".
        tvVersioncode.setText("版本 " + AppInfoManage.getVersionName(this));
    }

    @OnClick({R.id.btn_go_back, R.id.tv_go_back})
    void back() {
        activityUtil.jumpBackTo(SettingActivity.class);
        finish();
    }

    /**
     * 版本信息
     */
    @OnClick(R.id.iv_btn)
    void aboutVersion() {
        count++;
        // The test is for equality and the counter resets, so the message appears on taps 5, 10,
        // 15 and so on.
        if (count == 5) {
            ToastUtils.show(mContext, "版本名称:" + pi.versionName + ",版本代数:" + pi.versionCode);
            count = 0;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, it also opens SettingActivity and finishes this
        // activity, just as back() does.
        activityUtil.jumpBackTo(SettingActivity.class);
        finish();
    }
}
