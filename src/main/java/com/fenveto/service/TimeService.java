package com.fenveto.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Booking countdown. A booked car is held for twenty minutes; setTime gives the seconds already
 * gone since booking, and every second the listener gets the seconds left until 0. The count runs
 * on the main looper, so it keeps going whether or not the service has been created yet.
 */
public class TimeService extends Service {

    /**
     * How long a booking is held, in seconds.
     */
    public static final int ORDER_HOLD_SECONDS = 20 * 60;

    /**
     * Gets each tick; the most recently set listener only.
     */
    public static TimeCountListener listener;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int timeLeft = 0;

    public static interface TimeCountListener {
        /**
         * @param time seconds left until the booking is cancelled
         */
        void timeGo(int time);
    }

    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (timeLeft <= 0) {
                return;
            }
            timeLeft--;
            if (listener != null) {
                listener.timeGo(timeLeft);
            }
            if (timeLeft > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Starts (or restarts) the countdown with the seconds already gone since booking.
     */
    public static void setTime(int time) {
        handler.removeCallbacks(tick);
        timeLeft = Math.max(0, ORDER_HOLD_SECONDS - time);
        if (listener != null) {
            listener.timeGo(timeLeft);
        }
        if (timeLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public static void stopTime() {
        handler.removeCallbacks(tick);
        timeLeft = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }
}
