/*
 * Opens each screen of the app under Robolectric with a logged-in member and checks its
 * ButterKnife bindings: every view field ButterKnife filled must be a view inside that screen, and
 * a screen with a generated binder must bind at least one. Fragments found in an activity are
 * checked against the activity's window, while fragments built on their own and list row holders
 * are bound to a freshly inflated layout and checked against it; layouts that nothing binds are
 * only inflated. The count of bound views comes from unbinding: each field that ButterKnife.unbind
 * empties is one it had bound, and its value is put back afterwards.
 */
package com.fenveto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.fenveto.activity.GuideActivity;
import com.fenveto.activity.LoadActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.ReturnParkActivity;
import com.fenveto.activity.ShowCarCostActivity;
import com.fenveto.activity.charge.BeginChargeActivity;
import com.fenveto.activity.charge.ChargeOrderDetailActivity;
import com.fenveto.activity.charge.ChargePointActivity;
import com.fenveto.activity.charge.PayChargeActivity;
import com.fenveto.activity.charge.PayChargeOverActivity;
import com.fenveto.activity.common.AboutActivity;
import com.fenveto.activity.common.ChangPSWActivity;
import com.fenveto.activity.common.CouponActivity;
import com.fenveto.activity.common.FindPSWActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.common.MyTimeTypeActivity;
import com.fenveto.activity.common.RegisterFirActivity;
import com.fenveto.activity.common.RegisterPhoneActivity;
import com.fenveto.activity.common.RegisterSecActivity;
import com.fenveto.activity.common.TermServiceActivity;
import com.fenveto.activity.common.UpdateActivity;
import com.fenveto.activity.common.WebActivity;
import com.fenveto.activity.enterprise.EPNoAuditActivity;
import com.fenveto.activity.enterprise.EnterPriceMainActivity;
import com.fenveto.activity.enterprise.EnterpriceCouponActivity;
import com.fenveto.activity.leftMenu.ChargeHistoryActivity;
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.activity.leftMenu.MessageActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.activity.leftMenu.OrderCarHistoryActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.activity.money.MoneyDetailActivity;
import com.fenveto.activity.money.RechargeBackActivity;
import com.fenveto.activity.money.RechargeBalanceActivity;
import com.fenveto.activity.money.RechargeDepositiActivity;
import com.fenveto.activity.order.CarOrderDetailInfoActivity;
import com.fenveto.activity.order.CommentsActivity;
import com.fenveto.activity.order.OrderCancelActivity;
import com.fenveto.activity.order.OrderNoEvaluateActivity;
import com.fenveto.adapter.CarCommentsAdapter;
import com.fenveto.adapter.CarOrderHistoryAdapter;
import com.fenveto.adapter.EPNoAuditListAdapter;
import com.fenveto.adapter.MoneyDetailAdapter;
import com.fenveto.adapter.MsgAllAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.bean.data.Datas;
import com.fenveto.callback.bean.data.FinishChargingOrderInfo;
import com.fenveto.callback.bean.data.PriceData;
import com.fenveto.fragment.ParkDetailFragment;
import com.fenveto.fragment.main.ControlCarFragment;
import com.fenveto.fragment.main.OrderCarFragment;
import com.fenveto.fragment.main.bottom.CarDetailFragment;
import com.fenveto.fragment.wallet.DepositFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each screen opens with its layout, and every view that ButterKnife binds is found, of its type,
 * inside the screen; so are the bound rows of the lists that a group shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Backend backend;
    private MainApplication app;

    @Before
    public void logIn() {
        // Before each test the app is pointed at a backend of its own and logged in; the backend
        // is stopped again after the test.
        backend = Backend.start();
        app = BackendTest.appOfThisTest();
        app.url = backend.url();
        BackendTest.logIn(app);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void startAndMainScreens() {
        open(LoadActivity.class);
        open(GuideActivity.class);
        open(MainActivity.class);
        bind(new OrderCarFragment(), R.layout.fragment_order_car);
        bind(new ControlCarFragment(), R.layout.fragment_control_car);
        bind(new CarDetailFragment(), R.layout.item_car_vp);
        bind(new ParkDetailFragment(null), R.layout.item_park_vp);
        // These layouts have no bound fields checked here; each only has to inflate.
        inflate(R.layout.item_car_listview, R.layout.item_charge_list, R.layout.item_park_tran_list,
                R.layout.item_charge_vp, R.layout.item_park_bottom, R.layout.layout_map_charge,
                R.layout.view_call_phone, R.layout.view_main_update);
    }

    @Test
    public void carOrderScreens() throws Exception {
        open(ReturnParkActivity.class);
        open(ShowCarCostActivity.class);
        Intent order = new Intent().putExtra("orderNo", "O1").putExtra("brand", "比亚迪").putExtra("lpn", "粤B12345");
        open(CarOrderDetailInfoActivity.class, order);
        open(OrderCancelActivity.class, order);
        open(OrderNoEvaluateActivity.class, order);
        // new Intent(order) copies the order extras, so adding type and priceData leaves the
        // shared order intent unchanged.
        open(CommentsActivity.class, new Intent(order).putExtra("type", "1").putExtra("priceData", new PriceData()));
        open(OrderCarHistoryActivity.class);
        // The adapters are built with empty lists; only their row holders are checked, each
        // against a row inflated on its own.
        holder(new CarOrderHistoryAdapter(app, new ArrayList<>()), R.layout.car_order_list_item);
        holder(new CarCommentsAdapter(app), R.layout.item_car_comments);
        inflate(R.layout.item_car_comments_lable, R.layout.item_park_return_list, R.layout.layout_map_park,
                R.layout.view_return_tips, R.layout.view_car_comments);
    }

    @Test
    public void chargingScreens() {
        open(QrScanActivity.class);
        open(BeginChargeActivity.class, new Intent().putExtra("2d_code", "P0001"));
        open(com.fenveto.activity.charge.ChargeIngActivity.class, new Intent().putExtra("chargepointinfoid", "1"));
        open(ChargePointActivity.class);
        FinishChargingOrderInfo finished = new FinishChargingOrderInfo();
        open(PayChargeActivity.class, new Intent().putExtra("finishChargingOrderInfo", finished));
        open(PayChargeOverActivity.class, new Intent().putExtra("finishChargingOrderInfo", finished));
        open(ChargeOrderDetailActivity.class, new Intent().putExtra("selectChargingOrderInfo", new Datas.DatasBean()));
        open(ChargeHistoryActivity.class);
        inflate(android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_2);
    }

    @Test
    public void accountScreens() throws Exception {
        open(RegisterPhoneActivity.class);
        open(RegisterFirActivity.class);
        open(RegisterSecActivity.class);
        open(FindPSWActivity.class);
        open(ChangPSWActivity.class);
        open(MemberInfoActivity.class);
        open(AboutActivity.class);
        open(UpdateActivity.class);
        open(TermServiceActivity.class);
        open(WebActivity.class, new Intent().putExtra("url", "about:blank"));
        open(MyTimeTypeActivity.class);
        open(LoginActivity.class);      // last: it logs the member out
        inflate(R.layout.view_up_head_photo, R.layout.view_share_dialog, R.layout.item_share_platform);
    }

    @Test
    public void leftMenuScreens() throws Exception {
        open(MessageActivity.class);
        open(SettingActivity.class);
        open(MyWalletActivity.class);
        holder(new MsgAllAdapter(app), R.layout.item_message_all);
    }

    @Test
    public void walletScreens() throws Exception {
        open(RechargeBalanceActivity.class);
        open(RechargeDepositiActivity.class);
        open(RechargeBackActivity.class);
        open(MoneyDetailActivity.class);
        open(CouponActivity.class);
        bind(new DepositFragment(), R.layout.fragment_deposit);
        holder(new MoneyDetailAdapter(app, new ArrayList<>()), R.layout.item_money_detail);
        inflate(R.layout.item_coupon, R.layout.view_money_detail);
    }

    @Test
    public void enterpriseScreens() throws Exception {
        open(EnterPriceMainActivity.class);
        open(EPNoAuditActivity.class);
        open(EnterpriceCouponActivity.class);
        holder(new EPNoAuditListAdapter(app, new ArrayList<>(), null), R.layout.item_no_audit_list);
        inflate(R.layout.item_coupon);
    }

    private void open(Class<? extends Activity> screen) {
        // A screen opened without extras gets an empty intent.
        open(screen, new Intent());
    }

    /** Opens the screen, checks its bound views and those of its fragments, and closes it. */
    private void open(Class<? extends Activity> screen, Intent extras) {
        // The extras are copied into a new intent aimed at the screen, and setup() takes the
        // activity through create, start, resume and becoming visible.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen, new Intent(extras).setClass(app, screen)).setup();
        // Idling the main looper runs the work the screen posted while starting, so views it adds
        // are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // A screen with a generated binder must bind at least one view and a screen without one
        // must bind none; bound() also fails if any bound view lies outside the window.
        assertEquals(screen.getSimpleName() + " binds", binds(screen), bound(activity, root) > 0);
        if (activity instanceof FragmentActivity) {
            // Fragments are checked against the activity's decor view, so their bound views must
            // sit in the activity's window, not merely in a detached view of their own.
            fragments(((FragmentActivity) activity).getSupportFragmentManager(), root);
        }
        // The screen is closed before the next one is opened, so each check runs on one live
        // screen.
        controller.pause().stop().destroy();
    }

    private static boolean binds(Class<?> type) {
        try {
            // ButterKnife generates a class named after the bound class with the suffix
            // $$ViewBinder; finding it means the class binds views.
            Class.forName(type.getName() + "$$ViewBinder");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void fragments(FragmentManager manager, View root) {
        // Null entries and fragments with no view are skipped; child fragment managers are
        // searched too, so nested fragments are checked against the same root.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.getView() != null) {
                bound(fragment, root);
                fragments(fragment.getChildFragmentManager(), root);
            }
        }
    }

    /** Binds a list adapter's row holder to its inflated row layout. */
    private void holder(Object adapter, int layout) throws Exception {
        // The row is inflated with a FrameLayout parent so its layout params are resolved, but it
        // is not attached, which makes the row itself the root its bound views must lie in.
        View row = LayoutInflater.from(app).inflate(layout, new FrameLayout(app), false);
        // The holder is the adapter's nested class ViewHolder, made through its first declared
        // constructor; a two-parameter constructor is given the adapter first, the form an inner
        // class's constructor takes with its enclosing instance, and any other is given the row
        // alone.
        Constructor<?> made = Class.forName(adapter.getClass().getName() + "$ViewHolder").getDeclaredConstructors()[0];
        made.setAccessible(true);
        Object holder = made.getParameterTypes().length == 2 ? made.newInstance(adapter, row) : made.newInstance(row);
        // Creating the holder must have bound at least one of its fields to views of this row.
        assertTrue(bound(holder, row) > 0);
    }

    /** Binds a fragment's fields to its inflated layout, as its onCreateView does. */
    private void bind(Object fragment, int layout) {
        View view = LayoutInflater.from(app).inflate(layout, new FrameLayout(app), false);
        // Unlike a holder, the fragment is bound here explicitly before the count.
        ButterKnife.bind(fragment, view);
        assertTrue(bound(fragment, view) > 0);
    }

    private void inflate(int... layouts) {
        for (int layout : layouts) {
            assertNotNull(LayoutInflater.from(app).inflate(layout, new FrameLayout(app), false));
        }
    }

    /**
     * The views that ButterKnife bound into target (ButterKnife.bind has thrown already where a
     * required one is missing): unbind empties exactly those fields. Each must lie inside root.
     * Returns their count.
     */
    private static int bound(Object target, View root) {
        Map<Field, Object> before = new HashMap<>();
        // View fields are gathered from the class and its superclasses while their names start
        // with com.fenveto, so fields of framework and library base classes are left out; static
        // fields are skipped.
        for (Class<?> c = target.getClass(); c.getName().startsWith("com.fenveto"); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // The values before unbinding are kept so the fields that unbind empties can
                    // be told apart and then restored.
                    before.put(field, get(field, target));
                }
            }
        }
        ButterKnife.unbind(target);
        // Every field gets its old value back after its check, so the target keeps working, for
        // instance when the activity is torn down afterwards.
        List<String> lost = new ArrayList<>();
        int count = 0;
        for (Map.Entry<Field, Object> entry : before.entrySet()) {
            // A field counts only if it held a view and unbind emptied it; a view field filled by
            // other code keeps its value through unbind and is not counted.
            if (entry.getValue() != null && get(entry.getKey(), target) == null) {
                count++;
                if (!inside((View) entry.getValue(), root)) {
                    lost.add(entry.getKey().getName());
                }
            }
            set(entry.getKey(), target, entry.getValue());
        }
        // Comparing the list of stray field names with "[]" makes a failure message name each
        // field bound outside root.
        assertEquals(target.getClass().getSimpleName() + " binds views that are not on screen", "[]", lost.toString());
        return count;
    }

    /**
     * Fields are made accessible before they are read or written here, so an access error is
     * rethrown unchecked.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks up the parent chain from view; reaching root means inside, and view equal to root
     * counts as inside at once. The chain ends at a parent that is not a View, such as the top of
     * a window or the null parent of a detached view, which means outside.
     */
    private static boolean inside(View view, View root) {
        if (view == null) {
            return false;
        }
        View v = view;
        while (v != root) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            v = (View) parent;
        }
        return true;
    }
}
