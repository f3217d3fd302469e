/*
 * A bound client calls DownloadBinder.start, which runs at most one download at a time into a
 * fixed update.apk file; a missing URL or a failed download shows a toast, and the service stops
 * itself once the attempt ends.
 */
package com.fenveto.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenveto.app.MainApplication;
import com.fenveto.utils.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads the new version from MainApplication.apkUrl once DownloadBinder.start is called, then
 * hands the file to the package installer.
 */
public class UpdateService extends Service {

    private DownloadBinder binder = new DownloadBinder();
    /**
     * Guards against a second start while a request runs; it is cleared only in onFinished.
     */
    private boolean isDownloading = false;

    public class DownloadBinder extends Binder {
        public void start() {
            download();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void download() {
        String apkUrl = ((MainApplication) getApplication()).apkUrl;
        if (isDownloading) {
            return;
        }
        // A null or empty apkUrl stops the service before any request, leaving isDownloading
        // false.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils.show(this, "APP下载失败,请确定连接网络,重试请重启APP");
            stopSelf();
            return;
        }
        isDownloading = true;
        // This is null when shared storage is unavailable, so the app's internal files folder is
        // used instead.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        RequestParams params = new RequestParams(apkUrl);
        params.setSaveFilePath(new File(dir, "update.apk").getAbsolutePath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                install(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(UpdateService.this, "APP下载失败,请确定连接网络,重试请重启APP");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // xUtils calls this after success, error or cancellation, so the flag resets and the
            // service stops after every attempt.
            @Override
            public void onFinished() {
                isDownloading = false;
                stopSelf();
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed to start an activity from a Service, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
