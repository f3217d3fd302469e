/*
 * Posts a status-bar notification with the given title and text, the app icon and a fixed ticker,
 * removed when tapped.
 */
package com.fenveto.view;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.fenveto.R;

public class NotificationView {

	public static void show(Context context, String title, String text) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.mipmap.icon) // 设置通知小ICON
				.setContentTitle(title).setContentText(text).setTicker("星河租车系统消息").setAutoCancel(true);
		NotificationManager mNotifiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 11 makes each call replace the previous notification instead of adding
		// another.
		mNotifiManager.notify(11, mBuilder.build());

	}
}
