/*
 * Update prompt that lists lines of text through an UpdateAdapter in a ListView and forwards its
 * cancel and confirm buttons to an UpdateListener. The caller supplies the lines with setBugList
 * after construction.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenveto.R;
import com.fenveto.adapter.UpdateAdapter;

import java.util.List;

public class UpdateView extends RelativeLayout implements View.OnClickListener {

	private UpdateAdapter adapter;

	private List<String> bugList;// 版本更新bug 信息

	private UpdateListener listener;

	/**
	 * Keeps the list and hands it to the adapter.
	 */
	public void setBugList(List<String> bugList) {
		this.bugList = bugList;
		adapter.setBuglist(bugList);
	}

	public void setListener(UpdateListener listener) {
		this.listener = listener;
	}

	public UpdateView(Context context) {
		super(context);
		init(context);
	}

	public UpdateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// A null click listener still makes the inflated root clickable, so taps on its background
		// are consumed here.
		LayoutInflater.from(context).inflate(R.layout.view_main_update, this).setOnClickListener(null);
		findViewById(R.id.tv_update_tips_cancel).setOnClickListener(this);
		findViewById(R.id.tv_update_tips_ok).setOnClickListener(this);

		if (adapter == null) {
			adapter = new UpdateAdapter(context);
		}

		// bugList has not been assigned while the constructor runs, so the adapter is first given
		// null; the real list comes through setBugList.
		adapter.setBuglist(bugList);
		((ListView) findViewById(R.id.lv_bug_list)).setAdapter(adapter);

	}

	public interface UpdateListener {
		void cancel();

		void confirm();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_update_tips_cancel://取消
			if (listener != null) {
				listener.cancel();
			}
			break;
		case R.id.tv_update_tips_ok:// 确认
			if (listener != null) {
				listener.confirm();
			}
			break;

		default:
			break;
		}
	}

}
