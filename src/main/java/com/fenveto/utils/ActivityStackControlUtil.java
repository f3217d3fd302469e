package com.fenveto.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.xutils.x;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities in the order they were created (BaseActivity and BaseFragment report
 * them through onCreate) and moves between screens from the top one. Finished or destroyed
 * activities drop out of the stack by themselves.
 */
public class ActivityStackControlUtil {
    private static ActivityStackControlUtil instance;
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityStackControlUtil() {
    }

    public static synchronized ActivityStackControlUtil getInstance() {
        if (instance == null) {
            instance = new ActivityStackControlUtil();
        }
        return instance;
    }

    /**
     * Puts the activity on top of the stack; an activity already there moves to the top.
     */
    public void onCreate(Activity activity) {
        prune();
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    /**
     * Opens the screen from the top activity.
     */
    public void jumpTo(Class<? extends Activity> cls) {
        jumpTo(cls, null);
    }

    /**
     * Opens the screen from the top activity with the bundle as its extras; with no live activity
     * left it is opened from the application in a new task.
     */
    public void jumpTo(Class<? extends Activity> cls, Bundle bundle) {
        Activity top = top();
        Intent intent = new Intent(top != null ? top : x.app(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            x.app().startActivity(intent);
        }
    }

    /**
     * Goes back to the newest activity of the class, finishing every activity above it. If the
     * stack holds none, the screen is opened as a new one (e.g. LoginActivity after the login
     * expired).
     */
    public void jumpBackTo(Class<? extends Activity> cls) {
        prune();
        int index = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (cls.isInstance(stack.get(i).get())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            jumpTo(cls);
            return;
        }
        for (int i = stack.size() - 1; i > index; i--) {
            Activity activity = stack.remove(i).get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private Activity top() {
        prune();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get() == activity) {
                stack.remove(i);
            }
        }
    }

    private void prune() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                stack.remove(i);
            }
        }
    }
}
