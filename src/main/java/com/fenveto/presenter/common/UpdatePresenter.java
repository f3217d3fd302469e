/*
 * Asks the server whether a newer build exists, tells an UpdateView what to do, and downloads the
 * new APK and opens it for installation. init stores the view and application, then calls
 * checkUpdate when the network is up. The server's AppInfo is kept in appInfo, and the download
 * task later reads its URL from there, so startDownloadAPK depends on a finished check.
 * startDownloadAPK sets apkPath before it starts the background task.
 */
package com.fenveto.presenter.common;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.fenveto.app.MainApplication;
import com.fenveto.callback.AppInfoCallback;
import com.fenveto.callback.bean.data.AppInfo;
import com.fenveto.interfaces.presenter.AppInfoListener;
import com.fenveto.presenter.BasePresenter;
import com.fenveto.request.bean.common.S_APPVersionData;
import com.fenveto.utils.DownloadUtils;
import com.fenveto.utils.ToastUtils;

import java.io.File;

public class UpdatePresenter extends BasePresenter {
	public UpdateView view;
	private DownLoadNewVersionTask mDownLoadNewVersionTask;
	private String apkPath;
	public AppInfo appInfo;
	private boolean isStarted = false;

	public void init(UpdateView view, MainApplication application, PackageInfo pi) {
		this.view = view;
		this.application = application;
		this.isStarted = true;
		// With no network nothing is requested, and the toast appears only for a logged-in user.
		if (application.isNetworkAvailable()) {
			checkUpdate(pi);
		} else if (MainApplication.isLoginSuccess) {
			ToastUtils.show(application, "请连接网络!");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		this.isStarted = false;
	}

	public void checkUpdate(final PackageInfo pi) {
		S_APPVersionData data = new S_APPVersionData("" + pi.versionCode);
		application.initHttp().getServerAppVersion(data, new AppInfoCallback(new AppInfoListener() {
			@Override
			public void onGetAppInfoFailed(String msg) {
				UpdatePresenter.this.view.AppInfoFail(msg);
			}

			@Override
			public void needUpdateApp(AppInfo appInfo) {
				UpdatePresenter.this.appInfo = appInfo;
				int records = UpdatePresenter.this.appInfo.getCurrentRecord();
				// An update is offered only when the server record is strictly greater: installed
				// 12 with record 13 updates, while record 12 or lower calls APPIsNew. If
				// isForceUpdate is neither exactly "true" nor "false", no view method is called.
				if (records > pi.versionCode) {
					if (UpdatePresenter.this.appInfo.getIsForceUpdate().equals("true")) {
						UpdatePresenter.this.view.APPNeedUpdate(UpdatePresenter.this.appInfo);
					} else if (UpdatePresenter.this.appInfo.getIsForceUpdate().equals("false")) {
						UpdatePresenter.this.view.AppInfoSuc(UpdatePresenter.this.appInfo);
					}
				} else {
					UpdatePresenter.this.view.APPIsNew();
				}

			}
		}));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
	 * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application, not from an
	 * Activity.
	 */
	private void install(File file) {
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		application.startActivity(intent);
	}

	/**
	 * When getFile throws, mFileAPK stays null, and onPostExecute treats that as a failed
	 * download.
	 */
	private class DownLoadNewVersionTask extends AsyncTask<Void, Void, Void> {

		private File mFileAPK;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Reads the presenter's appInfo and apkPath, so both must be set before execute.
				mFileAPK = DownloadUtils.getFile(appInfo.getDownloadUrl(), apkPath, UpdatePresenter.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread, so it can install directly or report the failure to an
			// attached view.
			if (mFileAPK != null) {
				install(mFileAPK);
			} else {
				if (view != null) {
					view.onCheckUpdateFailed("APP下载失败,请确定连接网络,重试请重启APP");
				}
			}
		}

	}

	public void startDownloadAPK() {
		// Without mounted external storage, only a toast is shown and no task starts.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File mVersionUpdate = new File(Environment.getExternalStorageDirectory(), "/security/update");
			if (!mVersionUpdate.exists()) {
				// Creates the folder so the fixed APK path has a parent directory.
				mVersionUpdate.mkdirs();
			}
			apkPath = Environment.getExternalStorageDirectory() + "/security/update/xzydForPhone.apk";

			// Any earlier task is asked to cancel first, because both tasks would write to the
			// same file.
			if (mDownLoadNewVersionTask != null) {
				mDownLoadNewVersionTask.cancel(true);
				mDownLoadNewVersionTask = null;
			}

			mDownLoadNewVersionTask = new DownLoadNewVersionTask();
			mDownLoadNewVersionTask.execute();
		} else {
			Toast.makeText(application, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * APPIsNew means no newer build. AppInfoSuc is an optional update and APPNeedUpdate a forced
	 * one. AppInfoFail means the check failed, onCheckUpdateFailed means the download failed, and
	 * downloadPrecentUpdate carries progress.
	 */
	public interface UpdateView {
		void APPIsNew();

		void AppInfoSuc(AppInfo appInfo);

		void AppInfoFail(String msg);

		void APPNeedUpdate(AppInfo info);

		void downloadPrecentUpdate(double precent);

		void onCheckUpdateFailed(String msg);
	}

	/**
	 * This presenter is passed to DownloadUtils.getFile. The method forwards a percentage only
	 * while a view is attached.
	 */
	public void onPregressUpdate(double precent) {
		if (view != null) {
			view.downloadPrecentUpdate(precent);
		}
	}

}
