/*
 * Runs the app-update screen. On every resume it reads the installed package info and passes it,
 * with this view, to UpdatePresenter. The presenter's callbacks then either close the screen
 * because the app is current, or show the update choice. Tapping update-now swaps the choice for a
 * download panel and starts the download, with isInDowload allowing only one at a time. Progress
 * callbacks are drawn on a bar and a percent label through the UI handler. A failure clears the
 * flag and brings the choice back so the user can retry.
 */
package com.fenveto.activity.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.presenter.common.UpdatePresenter;
import com.fenveto.utils.ToastUtils;

import java.text.DecimalFormat;

public class UpdateActivity extends BaseActivity implements UpdatePresenter.UpdateView {

	@Bind(R.id.tv_update_now)TextView tvUpdateNow;
	@Bind(R.id.layout_chose_update)RelativeLayout layoutChoseUpdate;
	@Bind(R.id.tv_dowloading_progress)TextView tvDowloadingProgress;
	@Bind(R.id.progress_dowload_precent)ProgressBar progressDowloadPrecent;
	@Bind(R.id.layout_download_app)RelativeLayout layoutDownloadApp;
	@Bind(R.id.layout_update_content)RelativeLayout layoutUpdateContent;
	private boolean isInDowload=false;
	private PackageInfo pi = null;
	/**
	 * Bar maximum of 10000 gives hundredths of a percent: a 100% download maps to 10000, 1% to
	 * 100.
	 */
	private int progressMax = 10000;
	private DecimalFormat decimalFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The presenter is assigned before super.onCreate, so it already exists while the base
		// class's onCreate runs.
		presenter = new UpdatePresenter();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_layout);
		ButterKnife.bind(this);
		initViews();
		isInDowload=false;
		// The "##0.00" pattern always prints two decimals and at least one integer digit, for
		// example 5.5 becomes "5.50" and 0 becomes "0.00".
		decimalFormat=new DecimalFormat("##0.00");
	}

	private void initViews() {
		progressDowloadPrecent.setMax(progressMax);
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		application.isSeeUpdate=true;
		PackageManager pm=application.getPackageManager();
		try {
			// If the lookup throws, pi keeps its previous value, which is null on the first
			// resume, and init is still called with it.
			pi=pm.getPackageInfo(application.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((UpdatePresenter) presenter).init(this, application, pi);
	}

	/**
	 * One download at a time: the choice gives way to the progress bar until the download ends.
	 */
	@OnClick(R.id.tv_update_now)
	void updateNow() {
		// While a download runs, further taps do nothing until onCheckUpdateFailed clears the
		// flag.
		if (!isInDowload) {
			isInDowload = true;
			layoutChoseUpdate.setVisibility(View.GONE);
			layoutDownloadApp.setVisibility(View.VISIBLE);
			((UpdatePresenter) presenter).startDownloadAPK();
		}
	}

	@Override
	public void APPIsNew() {
		ToastUtils.show(mContext, "当前已经是最新版本");
		// When the app is already the newest version, the screen shows a toast and closes itself.
		finish();
	}

	@Override
	public void AppInfoSuc(AppInfo appInfo) {
		layoutChoseUpdate.setVisibility(View.VISIBLE);
	}

	@Override
	public void AppInfoFail(String msg) {
		ToastUtils.show(mContext, msg);
	}

	@Override
	public void APPNeedUpdate(AppInfo info) {
		layoutChoseUpdate.setVisibility(View.VISIBLE);
	}

	/**
	 * The download reports whole percents, 0 to 100.
	 */
	@Override
	public void downloadPrecentUpdate(double precent) {
		// Turns a percent into a fraction. Example: 42 becomes 0.42, so updateProgress sets the
		// bar to 4200 and the label to "42.00%".
		updateProgress(precent / 100);
	}

	@Override
	public void onCheckUpdateFailed(String msg) {
		// Clearing the flag lets updateNow start a new download after the failure.
		isInDowload = false;
		layoutDownloadApp.setVisibility(View.GONE);
		layoutChoseUpdate.setVisibility(View.VISIBLE);
		ToastUtils.show(mContext, msg);
	}


	
	private void updateProgress(final double precent) {
		// Posting to uiHandler runs both view changes on the thread that handler serves, whatever
		// thread reported the progress.
		uiHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The int cast truncates toward zero, so 0.123456 gives a progress of 1234.
				progressDowloadPrecent.setProgress((int) (precent*progressMax ));
				tvDowloadingProgress.setText(decimalFormat.format(precent*100)+"%");
			}
		});
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, not its auto-repeats, closes the screen; any other key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			UpdateActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
