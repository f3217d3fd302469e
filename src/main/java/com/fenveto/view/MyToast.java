package com.fenveto.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast with a duration in milliseconds: up to 2000 ms shows as a short toast, longer as a long
 * one.
 */
public class MyToast {

    private Toast toast;

    private MyToast(Context context, CharSequence text, int duration) {
        toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        return new MyToast(context, text, duration);
    }

    public void show() {
        toast.show();
    }
}
