/*
 * A Runnable whose constructor and run method do nothing; building it creates a Handler for the
 * current thread's Looper.
 */
package com.fenveto.runnable;

import android.os.Handler;

public class OpenDoorRunnable implements Runnable{

    private Handler handler = new Handler();
    public OpenDoorRunnable(){

    }

    @Override
    public void run() {

    }
}
