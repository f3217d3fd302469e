// Stand-in for the Tencent QQ login SDK's com.tencent.tauth.Tencent: no registry serves the SDK.
// login() completes for one fixed QQ account of its own (openid below), answering on the main
// thread the JSON the SDK answers; no QQ app or activity is involved, so there is no activity result.
// The session lasts while the process does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    public static final String OPENID = "STANDINQQOPENID0000000000000001";
    public static final String ACCESS_TOKEN = "STANDINQQACCESSTOKEN00000000001";

    /** As the SDK does, one instance is kept, so a session outlives the screen that opened it. */
    private static Tencent instance;

    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    /** The openid of the session that login() opened, or null before it. */
    public String getOpenId() {
        return sessionValid ? OPENID : null;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", OPENID);
            response.put("access_token", ACCESS_TOKEN);
            response.put("pay_token", "STANDINQQPAYTOKEN00000000000001");
            response.put("expires_in", 7776000);
            response.put("pf", "openmobile_android");
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sessionValid = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
        return 0;
    }

    /** login() answers its listener directly, so no activity result belongs to this SDK. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
