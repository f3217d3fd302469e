/*
 * Stand-in for a new process, the host's part: Robolectric creates this application (its test
 * twin of MainApplication) for each test and each phone start, but it loads the app's classes once,
 * so the statics that a real phone drops with the process are dropped here before the app starts.
 */
package com.fenveto.app;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

public class TestMainApplication extends MainApplication {

    private static final String[] SINGLETONS = {
            "com.fenveto.db.XX_DB", "com.fenveto.db.DBUtils", "com.fenveto.db.NDDatabaseUtil",
            "com.fenveto.usecase.BluetoothManagerImp", "com.fenveto.usecase.bluetooth.Connect",
            "com.fenveto.usecase.bluetooth.CheckAndPair", "com.fenveto.usecase.bluetooth.BluetoothCarInfo",
            "com.fenveto.utils.ActivityStackControlUtil", "com.fenveto.push.PushManagerImp",
            "com.tencent.tauth.Tencent"};

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLETONS) {
                set(Class.forName(name), "instance", null);
            }
            Class<?> link = Class.forName("com.fenveto.usecase.BluetoothManagerImp");
            for (String name : new String[]{"tags", "sendKeys", "filterChain"}) {
                Field f = link.getDeclaredField(name);
                f.setAccessible(true);
                Object o = f.get(null);
                if (o instanceof Map) {
                    ((Map<?, ?>) o).clear();
                } else if (o instanceof Collection) {
                    ((Collection<?>) o).clear();
                }
            }
            set(link, "connected", false);
            set(link, "isPaired", false);
            set(link, "bluetooth_socket", null);
            set(Class.forName("com.fenveto.view.MarkerData"), "singleton", null);
            set(Class.forName("com.fenveto.fragment.main.MapViewFragment"), "mapChangeState", true);
            set(Class.forName("com.fenveto.service.IPushService"), "cidObserver", null);
            set(Class.forName("com.fenveto.service.MyLocationService"), "observer", null);
            set(Class.forName("com.fenveto.service.TimeService"), "listener", null);
            set(Class.forName("org.xutils.x$Ext"), "app", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
