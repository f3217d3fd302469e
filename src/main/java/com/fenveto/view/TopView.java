/*
 * Detects an upward drag on this view and calls ChangeListener.goUp once per gesture; drags in the
 * other three directions are only logged. Both onTouch, which every constructor registers on the
 * view itself, and the onTouchEvent override run the same tests and share the down point and the
 * mGoneUp flag, so whichever path sees the event, goUp fires at most once until the next
 * ACTION_DOWN. A direction counts only when drift on the other axis stays under 10 px.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenveto.utils.MLog;

public class TopView extends RelativeLayout implements View.OnTouchListener{

	private ChangeListener listener;

	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}

	public TopView(Context context) {
		super(context);
		setOnTouchListener(this);
	}

	public TopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setOnTouchListener(this);
	}

	public TopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(this);
	}

	public interface ChangeListener {
		void goUp();
	}
	/**
	 * Down point, latest pointer position, and whether goUp has already fired in this gesture; all
	 * are view-local pixels truncated to int.
	 */
	private int mPosX;
	private int mPosY;
	private int mCurrentPosX;
	private int mCurrentPosY;
	private boolean mGoneUp;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// A new gesture records its start and re-arms goUp.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			mPosX = (int) event.getX();
			mPosY = (int) event.getY();
			mGoneUp = false;
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			mCurrentPosX = (int) event.getX();
			mCurrentPosY = (int) event.getY();
			// Tests run in the order right, left, down, up, and the first match wins; e.g. down at
			// (100,300) and move to (104,250) gives dx 4 and dy -50, so only the up test matches,
			// while a move to (115,250) has 15 px of horizontal drift and matches none.
			if(mCurrentPosX - mPosX > 0 && (Math.abs(mCurrentPosY - mPosY) < 10))
			{
				MLog.e("onTouchEvent", "向右的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosX - mPosX < 0 && (Math.abs(mCurrentPosY - mPosY)< 10))
			{
				MLog.e("onTouchEvent", "向左的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY > 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				MLog.e("onTouchEvent", "向下的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY < 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				// This matches on every MOVE event of an upward drag, but goUp is called only once
				// per gesture.
				MLog.e("onTouchEvent", "向上的按下位置"+mPosX+"移动位置"+mCurrentPosX);
				if (listener != null && !mGoneUp) {
					mGoneUp = true;
					listener.goUp();
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Runs before onTouchEvent during dispatch; it returns the base class's onTouchEvent result,
	 * and when that is false the dispatcher then calls the override above for the same event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		//接收onTouch方法
		Log.e("Demo:", "父View的onTouchEvent方法执行了");
		
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			mPosX = (int) event.getX();
			mPosY = (int) event.getY();
			mGoneUp = false;
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			mCurrentPosX = (int) event.getX();
			mCurrentPosY = (int) event.getY();
			if(mCurrentPosX - mPosX > 0 && (Math.abs(mCurrentPosY - mPosY) < 10))
			{
				MLog.e("onTouchEvent", "向右的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosX - mPosX < 0 && (Math.abs(mCurrentPosY - mPosY)< 10))
			{
				MLog.e("onTouchEvent", "向左的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY > 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				MLog.e("onTouchEvent", "向下的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY < 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				MLog.e("onTouchEvent", "向上的按下位置"+mPosX+"移动位置"+mCurrentPosX);
				if (listener != null && !mGoneUp) {
					mGoneUp = true;
					listener.goUp();
				}
			}
		}
		// UP repeats the test with the release point; goUp is called there only if the gesture
		// has not called it yet.
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			mCurrentPosX = (int) event.getX();
			mCurrentPosY = (int) event.getY();
			if(mCurrentPosX - mPosX > 0 && (Math.abs(mCurrentPosY - mPosY) < 10))
			{
				MLog.e("onTouchEvent", "向右的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosX - mPosX < 0 && (Math.abs(mCurrentPosY - mPosY)< 10))
			{
				MLog.e("onTouchEvent", "向左的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY > 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				MLog.e("onTouchEvent", "向下的按下位置"+mPosX+"移动位置"+mCurrentPosX);
			}else if(mCurrentPosY - mPosY < 0 && (Math.abs(mCurrentPosX - mPosX)< 10))
			{
				MLog.e("onTouchEvent", "向上的按下位置"+mPosX+"移动位置"+mCurrentPosX);
				if (listener != null && !mGoneUp) {
					mGoneUp = true;
					listener.goUp();
				}
			}
		}
		
		return super.onTouchEvent(event);
	}
	
}
