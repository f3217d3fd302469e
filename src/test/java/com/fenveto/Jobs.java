package com.fenveto;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import standin.phone.Phone;

/** Gets the app, through the phone, to where most jobs begin. */
final class Jobs {

    static final String MEMBER = "13800000000";
    static final String PASSWORD = "123456";

    private Jobs() {
    }

    /** Starts the app and passes the splash and the guide. */
    static Phone startAtMain() {
        Phone phone = Phone.start();
        phone.waitSeconds(6);
        phone.tap("tv_skip");
        return phone;
    }

    /** Starts the app and logs the seeded member in through the left menu and the login screen. */
    static Phone loggedIn() {
        Phone phone = startAtMain();
        phone.tap("btn_go_back");
        phone.tap("rl_item_info");
        phone.type("login_phonenumber", MEMBER);
        phone.type("login_psd", PASSWORD);
        phone.tap("login_btn");
        phone.waitSeconds(2);
        return phone;
    }

    /** The person leaves the app for a moment, to read an SMS for instance, and comes back to the same screen. */
    static void leaveAndReturn(Phone phone) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Activity screen = phone.activity();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnRestart(screen);
        instrumentation.callActivityOnStart(screen);
        instrumentation.callActivityOnResume(screen);
        phone.settle();
    }
}
