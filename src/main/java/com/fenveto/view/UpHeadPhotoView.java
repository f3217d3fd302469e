package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenveto.R;

/**
 * Head photo chooser shown over a screen: camera, album or cancel. A tap on the dimmed area
 * outside the buttons cancels too. The host adds and removes the view; the listener says which
 * was chosen.
 */
public class UpHeadPhotoView extends RelativeLayout implements View.OnClickListener {

    private ChoosePhotoListener listener;

    public interface ChoosePhotoListener {
        /**
         * 从相册选择
         */
        void photo();

        /**
         * 拍照
         */
        void camera();

        void cancel();
    }

    public UpHeadPhotoView(Context context) {
        super(context);
        init(context);
    }

    public UpHeadPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_up_head_photo, this);
        findViewById(R.id.rl_choose_photo).setOnClickListener(this);
        findViewById(R.id.btn_up_photo_camera).setOnClickListener(this);
        findViewById(R.id.btn_up_photo_album).setOnClickListener(this);
        findViewById(R.id.btn_up_photo_cancel).setOnClickListener(this);
    }

    public void setListener(ChoosePhotoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_up_photo_camera:
                listener.camera();
                break;
            case R.id.btn_up_photo_album:
                listener.photo();
                break;
            default:
                listener.cancel();
                break;
        }
    }
}
