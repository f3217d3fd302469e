/*
 * Inflates a cancel/call prompt layout into this view and forwards taps on its two buttons to a
 * CallListener supplied by the caller.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenveto.R;

public class CallPhoneView extends RelativeLayout implements View.OnClickListener {

	private CallListener listener;

	public void setListener(CallListener listener) {
		this.listener = listener;
	}

	public CallPhoneView(Context context) {
		super(context);
		init(context);
	}

	public CallPhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// With this view as root, inflate returns this view; giving it a null click listener still
		// makes it clickable, so taps on the prompt's background are consumed instead of reaching
		// views underneath.
		LayoutInflater.from(context).inflate(R.layout.view_call_phone, this)
				.setOnClickListener(null);
		findViewById(R.id.tv_clear_cancel).setOnClickListener(this);
		findViewById(R.id.tv_clear_ok).setOnClickListener(this);
	}

	public interface CallListener {
		void cancel();

		void call();
	}

	@Override
	public void onClick(View v) {
		// While no listener is set, both buttons do nothing.
		switch (v.getId()) {
		case R.id.tv_clear_cancel://取消
			if (listener != null) {
				listener.cancel();
			}

			break;
		case R.id.tv_clear_ok:// 呼叫
			if (listener != null) {
				listener.call();
			}
			break;

		default:
			break;
		}
	}
}
