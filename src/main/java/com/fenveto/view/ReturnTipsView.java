/*
 * Inflates a tips prompt with cancel and confirm buttons into this view and forwards taps on them
 * to a ReturnTipsListener set by the caller.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenveto.R;

public class ReturnTipsView extends RelativeLayout implements View.OnClickListener {

	private ReturnTipsListener listener;

	public void setListener(ReturnTipsListener listener) {
		this.listener = listener;
	}

	public ReturnTipsView(Context context) {
		super(context);
		init(context);
	}

	public ReturnTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReturnTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// inflate returns this view as the root; a null click listener still makes it clickable,
		// so taps on the prompt's background stop here.
		LayoutInflater.from(context).inflate(R.layout.view_return_tips, this).setOnClickListener(null);
		findViewById(R.id.tv_return_tips_cancel).setOnClickListener(this);
		findViewById(R.id.tv_return_tips_ok).setOnClickListener(this);
	}

	public interface ReturnTipsListener {
		void cancel();

		void confirm();
	}

	@Override
	public void onClick(View v) {
		// While no listener is set, taps on either button are ignored.
		switch (v.getId()) {
		case R.id.tv_return_tips_cancel://取消
			if (listener != null) {
				listener.cancel();
			}

			break;
		case R.id.tv_return_tips_ok:// 确认
			if (listener != null) {
				listener.confirm();
			}
			break;

		default:
			break;
		}
	}
}
