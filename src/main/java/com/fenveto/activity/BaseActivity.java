/*
 * Sets up state shared by the app's activities in onCreate: no title bar, the app theme, the
 * application reference, registration with the activity stack and the application, a main-looper
 * handler and presenter startup. Resume and pause are forwarded to the presenter. A "Test version"
 * label is added on first start and shown on each resume only while Config.isInTestState is set.
 * Dialog helpers post to the UI handler and call the empty doSthNext/doCancel hooks that
 * subclasses override, and onPause dismisses the progress dialog. Subclasses must assign presenter
 * before calling super.onCreate.
 */
package com.fenveto.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenveto.R;
import com.fenveto.app.MainApplication;
import com.fenveto.app.config.Config;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.utils.ActivityStackControlUtil;
import com.fenveto.utils.MLog;
import com.fenveto.view.CallPhoneView;
import com.fenveto.view.MyToast;

public class BaseActivity extends FragmentActivity {
    /**
     * Bound to the main looper in onCreate, so runnables posted here run on the UI thread even
     * when the caller is on another thread.
     */
    public Handler uiHandler;
    public MainApplication application;
    public Context mContext;
    /**
     * True only during the two-second window after a first back press; exitapplication exits the
     * app only when it is already set.
     */
    private boolean isOnKeyBack;
    private Toast mExitToast;
    public BasePresenter presenter;
    /**
     * Guards onStart, which runs on every return to the foreground, so testView is added to the
     * content only once; adding a view that already has a parent throws.
     */
    private boolean isAdded = false;
    public ActivityStackControlUtil activityUtil;
    /**
     * True between onResume and onPause, so subclasses can tell whether the activity is in the
     * foreground.
     */
    protected boolean isVisable = false;
    public RelativeLayout.LayoutParams layoutParams;
    public ProgressDialog mProgressDialog;
    public TextView testView;

    /**
     * Scheduled by exitapplication to close the double-press window: clears the flag and hides the
     * exit hint.
     */
    public Runnable onBackExitRunnable = new Runnable() {
        public void run() {
            isOnKeyBack = false;
            if (mExitToast != null)
                mExitToast.cancel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(R.style.MyAppTheme);
        mContext = this;
        application = (MainApplication) getApplication();
        activityUtil = ActivityStackControlUtil.getInstance();
        activityUtil.onCreate(this);
        application.addActivates(this);
        uiHandler = new Handler(mContext.getMainLooper());
        // Throws if presenter is still null, so a subclass must set it before calling
        // super.onCreate, as GuideActivity does.
        presenter.onCreate(application);
        // Only created when a subclass has not preset it before calling super.onCreate.
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        testView = new TextView(this);
        testView.setText("Test version");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isAdded) {
            isAdded = true;
            addContentView(testView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisable = true;
        presenter.onResume();
        // Checked on every resume, so a change to Config.isInTestState takes effect the next time
        // any activity comes back to the foreground.
        if (Config.isInTestState) {
            testView.setVisibility(View.VISIBLE);
        } else {
            testView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        isVisable = false;
        // Runs before super.onPause so a progress dialog does not stay open over an activity that
        // is leaving the foreground.
        dismissTipsDialogs();
        if (builder != null) {
            // Drops the reference to the last alert builder; a dialog that is already showing is
            // not dismissed here.
            builder = null;
        }
        super.onPause();
        presenter.onPause();

    }

    public boolean isNetOK() {
        return application.isNetworkAvailable();
    }

    private AlertDialog.Builder builder;

    public void dismissTipsDialogs() {
        MLog.e("dismissTipsDialogs:", "run");
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Reuses one ProgressDialog instance: any open one is dismissed first, then it is retitled and
     * shown. It is not posted to uiHandler, so it must be called on the UI thread.
     */
    public void showTipsDialogs(String title, String info) {
        dismissTipsDialogs();
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
        }
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(info);
        mProgressDialog.setIndeterminate(true);
        // Touches outside the dialog do not close it, so it stays open until dismissTipsDialogs
        // runs, for example from onPause.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Single-button alert with a fixed title; it is posted to uiHandler, so it can be called from
     * any thread.
     */
    public void showBuider(final String info) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped once the activity is finishing, since a dialog needs a live window to
                // attach to.
                if (!BaseActivity.this.isFinishing()) {
                    builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示");
                    builder.setMessage(info);
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
            }
        });
    }

    public void doSomeThing() {

    }

    /**
     * Two-button alert whose buttons pass position to the overridable hooks: OK calls
     * doSthNext(position) and Cancel calls doCancel(position).
     */
    public void showBuider(final String title, final String info, int type,
                           final int position) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!BaseActivity.this.isFinishing()) {
                    builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(title);
                    builder.setMessage(info);
                    builder.setCancelable(false);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the hook runs, so a hook that
                                    // opens another alert does not stack it under this one.
                                    doSthNext(position);
                                }
                            });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doCancel(position);
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                }
            }
        });
    }

    // 两次按返回键退出应用程序
    protected void exitapplication() {
        // Second press inside the window: the pending reset is removed so it cannot fire after
        // exit starts, then the app exits.
        if (isOnKeyBack) {
            uiHandler.removeCallbacks(onBackExitRunnable);
            if (mExitToast != null) {
                mExitToast.cancel();
            }
            application.exitApp();
        } else {
            isOnKeyBack = true;
            if (mExitToast == null) {
                // A duration of 0 is Toast.LENGTH_SHORT, and the toast is created once and reused
                // on later presses.
                mExitToast = Toast.makeText(mContext, "再按一次返回键退出应用", 0);
            }
            mExitToast.show();
            // 2 * 10 * 100 = 2000 ms, so a second back press must come within two seconds of the
            // first.
            uiHandler.postDelayed(onBackExitRunnable, 2 * 10 * 100);
        }
    }

    /**
     * Empty hook called with the Cancel button's position from the two-button showBuider;
     * subclasses override it.
     */
    public void doCancel(int position) {
    }


    /**
     * Empty hook called with the OK button's position from the two-button showBuider; subclasses
     * override it.
     */
    public void doSthNext(int position) {
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Without the CALL_PHONE permission this only starts the permission request with code 1 and
     * does not dial, so the caller has to call again once permission is granted.
     */
    public void callPhone(String content) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            Intent intent = new Intent();
            // ACTION_CALL dials directly without a dialer confirmation, which is why the
            // permission check above is required.
            intent.setAction(Intent.ACTION_CALL);
            // For example, content "123" becomes the URI "tel:123".
            intent.setData(Uri.parse("tel:" + content));
            startActivity(intent);
        }
    }

    public CallPhoneView viewPhone;

    protected void showProgress() {

    }

    protected void dismissProgress() {

    }

    protected void updateProgressTips(String message) {

    }

    public void showToast(Context context, String info) {
        MyToast.makeText(context, info, 1500).show();
    }
}
