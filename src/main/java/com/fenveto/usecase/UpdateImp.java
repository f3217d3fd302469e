/*
 * Uploads one image file with a JSON-encoded request object as a multipart POST, then passes the
 * parsed reply to a listener. Callers set the file, method and file-use values through the setters
 * before calling upLoad, because the background task reads those fields while it runs. upLoad
 * cancels any earlier task and starts a new one. Its before and after callbacks bracket the
 * request, and a reply with code "00" also saves its result as the application's user info.
 */
package com.fenveto.usecase;

import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.SecData;
import com.fenveto.request.bean.common.S_VerifyInfoData;
import com.fenveto.utils.AbFileUtil;
import com.fenveto.utils.MLog;

import java.io.File;
import java.util.HashMap;

public class UpdateImp {

	private MainApplication application;
	private UpLoadPhotoTask mUpLoadPhotoTask = null;
	private UpdateImgListener listener;
	private File mPicFile; // 修改图片文件
	private String method;
	private String fileUse;
	public UpdateImp(UpdateImgListener listener, MainApplication application) {
		this.application = application;
		this.listener = listener;
	}
	
	public static interface UpdateImgListener {
		public void before();
		public void after(SecData response);
	}

	public void setmPicFile(File mPicFile) {
		this.mPicFile = mPicFile;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setFileUse(String fileUse) {
		this.fileUse = fileUse;
	}

	/**
	 * The earlier task is cancelled with interrupt before its reference is replaced, so only the
	 * newest task is kept. AsyncTask does not deliver onPostExecute to a cancelled task, so the
	 * old task's after callback does not fire.
	 */
	public void upLoad(S_VerifyInfoData data) {
		if (mUpLoadPhotoTask != null) {
			mUpLoadPhotoTask.cancel(true);
			mUpLoadPhotoTask = null;
		}
		mUpLoadPhotoTask = new UpLoadPhotoTask(data);
		mUpLoadPhotoTask.execute();
	}
	
	private class UpLoadPhotoTask extends AsyncTask<Void, Void, Void> {

		private String mReturnJsonData;
		private SecData response;
		private S_VerifyInfoData data;
		
		public UpLoadPhotoTask(S_VerifyInfoData data) {
			this.data = data;
		}
		
		@Override
		protected void onPreExecute() {
			listener.before();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// The form fields combine the session values held by the application with the values
			// set on the outer object, and the whole request object becomes one JSON string under
			// "param".
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("authorization", "Token " + application.getToken());
			map.put("cId", application.getCID());
			map.put("memberId", application.getUserInfo().getId());
			map.put("method", method);
			map.put("phone", application.getUserInfo().getPhone());
			map.put("version", "1.0");
			map.put("type", "Android");
			map.put("param", JSON.toJSONString(data));
			map.put("fileFormat", "jpg");
			map.put("fileName", mPicFile.getName());
			map.put("fileUse", fileUse);
			// The upload URL comes from the application's base URL with a trailing "i/e/" replaced
			// by "i/b/". For example, ".../i/e/" becomes ".../i/b/", and a URL without that ending
			// is used unchanged.
			String urlPath = application.url.replaceAll("i/e/$", "i/b/");
			HashMap<String, File> files = new HashMap<String, File>();
			files.put("file", mPicFile);
			try {
				Log.e("LOG", "authorization set---");
				// The token goes both into a form field and into a separate postFile argument. If
				// this call throws, mReturnJsonData is never assigned, the second try block
				// catches whatever the parse step does with that, and the listener receives a null
				// response.
				mReturnJsonData = AbFileUtil.postFile(urlPath, map, files, "Token " + application.getToken());
				MLog.e("返回信息="+mReturnJsonData);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				response = JSON.parseObject(mReturnJsonData, SecData.class);
				if(response.getCode().equals("00")){
					application.saveUserInfo(response.getResult());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the main thread after doInBackground, so listeners must handle a null
			// response as well as codes other than "00".
			listener.after(response);;
		}
	}
}
