package com.fenveto.activity.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenveto.R;
import com.fenveto.activity.BaseActivity;
import com.fenveto.presenter.common.UpdatePresenter;

import java.text.DecimalFormat;

public class UpdateActivity extends BaseActivity {

	@Bind(R.id.tv_update_now)TextView tvUpdateNow;
	@Bind(R.id.layout_chose_update)RelativeLayout layoutChoseUpdate;
	@Bind(R.id.tv_dowloading_progress)TextView tvDowloadingProgress;
	@Bind(R.id.progress_dowload_precent)ProgressBar progressDowloadPrecent;
	@Bind(R.id.layout_download_app)RelativeLayout layoutDownloadApp;
	@Bind(R.id.layout_update_content)RelativeLayout layoutUpdateContent;
	private boolean isInDowload=false;
	private PackageInfo pi = null;
	/**
	 * 10000 steps give the bar 0.01% resolution: a fraction of 0.5 sets progress 5000 of 10000.
	 */
	private int progressMax = 10000;
	private DecimalFormat decimalFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		presenter = new UpdatePresenter();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_layout);
		ButterKnife.bind(this);
		initViews();
		isInDowload=false;
		// Always two decimals and at least one integer digit, so 0.5 * 100 shows as "50.00".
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
			// If the lookup throws, pi stays null.
			pi=pm.getPackageInfo(application.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * precent is a fraction from 0 to 1. Posting to uiHandler runs the view updates on that
	 * handler's thread, whatever thread calls this.
	 */
	private void updateProgress(final double precent) {
		uiHandler.post(new Runnable() {
			
			@Override
			public void run() {
				progressDowloadPrecent.setProgress((int) (precent*progressMax ));
				tvDowloadingProgress.setText(decimalFormat.format(precent*100)+"%");
			}
		});
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event finishes the screen. Held-key repeats fall through to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			UpdateActivity.this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
