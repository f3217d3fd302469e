/*
 * Runs an Alipay payment on a new background thread and reports the outcome through the caller's
 * handler. The SDK's PayTask call blocks on that thread, then its result string is parsed into a
 * PayResult on the handler's thread, and a toast shows the memo unless the status is the paid
 * code.
 */
package com.fenveto.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

public class AliPayUtils {

	public  static void pay(Context mContext,String payInfo, Handler uiHandler){
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {

				// The context must actually be an Activity, or this cast throws on the payment
				// thread.
				PayTask alipay = new PayTask((Activity) mContext);
				final String result = alipay.pay(payInfo);
				MLog.d("result---------------------->"+result);
				uiHandler.post(new Runnable(){
					@Override
					public void run() {
						PayResult payResult = new PayResult(result);
						Log.e("支付宝返回信息:",payResult.getMemo());
						Log.e("支付宝返回信息:",payResult.getResult());
						Log.e("支付宝返回信息:",payResult.getResultStatus());
						// 9000 is paid; any other answer (e.g. 6001 cancelled) is shown to the user.
						if (!"9000".equals(payResult.getResultStatus())) {
							ToastUtils.show(mContext, "支付未完成:" + payResult.getMemo());
						}
					}
				});
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
		
}
