// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager: no registry serves the SDK.
// initialize() gives the app a fixed client id and tells the app's receiver of it by the broadcast
// Getui sends (action ACTION, extras "action"=10002 and "clientid"); deliver() hands the receiver
// a push payload the same way (extras "action"=10001, "payload", "taskid", "messageid").
// The receiver is the one the manifest registers for ACTION. Alias and receipt calls are kept here.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    /** The broadcast action the app's push receiver is registered for in the manifest. */
    public static final String ACTION = "com.igexin.sdk.action.standin";
    /** The client id this stand-in gives the app. */
    public static final String CLIENT_ID = "5d1f0c3b9a8e7d6c5b4a39281706f5e4";

    private static final int GET_MSG_DATA = 10001;
    private static final int GET_CLIENTID = 10002;

    private static final PushManager INSTANCE = new PushManager();

    private String clientid;
    private boolean started;
    private String alias;
    private int taskCount;
    private final List<String> feedbacks = new ArrayList<String>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the push service: the client id is known at once and is broadcast to the receiver. */
    public synchronized void initialize(Context context) {
        started = true;
        clientid = CLIENT_ID;
        Bundle bundle = new Bundle();
        bundle.putInt("action", GET_CLIENTID);
        bundle.putString("clientid", clientid);
        broadcast(context, bundle);
    }

    /** The client id, or null before initialize(). */
    public synchronized String getClientid(Context context) {
        return clientid;
    }

    public synchronized void stopService(Context context) {
        started = false;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /** Unbinds the alias; isSeft true unbinds it for this client only, which is the only client here. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return true;
    }

    /** Records the receipt "taskid/messageid/actionid". */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        feedbacks.add(taskid + "/" + messageid + "/" + actionid);
        return true;
    }

    /**
     * Delivers a push as the Getui service does: a broadcast to the app's receiver carrying the
     * payload bytes of json. Called by the phone stand-in's push command.
     */
    public void deliver(Context context, String json) {
        int task;
        synchronized (this) {
            task = ++taskCount;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("action", GET_MSG_DATA);
        bundle.putByteArray("payload", json.getBytes());
        bundle.putString("taskid", "TASK-" + task);
        bundle.putString("messageid", "MSG-" + task);
        broadcast(context, bundle);
    }

    /** Whether the push service runs (initialize() and no stopService() since). */
    public synchronized boolean isStarted() {
        return started;
    }

    /** The alias bound now, or null. */
    public synchronized String getAlias() {
        return alias;
    }

    /** The receipts sent so far, each "taskid/messageid/actionid". */
    public synchronized List<String> getFeedbacks() {
        return new ArrayList<String>(feedbacks);
    }

    private static void broadcast(Context context, Bundle bundle) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers != null && !receivers.isEmpty()) {
            intent.setClassName(context.getPackageName(), receivers.get(0).activityInfo.name);
        }
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
}
