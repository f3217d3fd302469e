/*
 * Each instance registers itself on the default EventBus when built and receives BaseStringEvent
 * posts on a background thread until onClose unregisters it; skipping onClose leaves it
 * registered.
 */
package com.fenveto.callback.push;

import com.fenveto.callback.bean.BaseStringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推送消息回调
 */
public class PushMessageCallback {
	public PushMessageCallback() {
		EventBus.getDefault().register(this);
	}
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEventBackgroundThread(BaseStringEvent event) {
	}
	/**
	 * 关闭资源
	 */
	public void onClose(){
		EventBus.getDefault().unregister(this);
	}
}
