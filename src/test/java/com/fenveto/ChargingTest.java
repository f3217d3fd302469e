/*
 * Drives the app's charging flows, from finding stations on the map and list through scanning a
 * pile, watching and stopping a charge, paying and the history, through a Phone and its Backend,
 * checking screen text and Backend records. withClock ties the Backend's clock to the phone's
 * uptime so energy and cost grow with the seconds the phone waits; tests that measure a running
 * charge wrap their phone with it. map, pin and card reach into the main activity's map fragment
 * and bottom pager to read pins and the visible station card, and startCharge goes from the left
 * menu through the scanner to ChargeIngActivity. charge returns the last charge in the Backend's
 * map, which the tests treat as the newest.
 */
package com.fenveto;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.charge.BeginChargeActivity;
import com.fenveto.activity.charge.ChargeIngActivity;
import com.fenveto.activity.charge.ChargeOrderDetailActivity;
import com.fenveto.activity.charge.ChargePointActivity;
import com.fenveto.activity.charge.PayChargeActivity;
import com.fenveto.activity.charge.PayChargeOverActivity;
import com.fenveto.activity.leftMenu.ChargeHistoryActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.callback.bean.data.SelectStationData;
import com.fenveto.fragment.main.CarChargeParkFragment;
import com.fenveto.fragment.main.MapViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.backend.Backend;
import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The charging jobs, from the app's start through the phone, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /** The backend's clock follows the phone's, so a charge grows by the seconds the phone waits. */
    private static Phone withClock(Phone phone) {
        // base is wall-clock time minus uptime now, so base + uptime starts at the current time
        // and then moves only with uptime: a 600-second wait moves the Backend's clock 600 s.
        final long base = System.currentTimeMillis() - SystemClock.uptimeMillis();
        phone.backend.setClock(() -> base + SystemClock.uptimeMillis());
        return phone;
    }

    private static MapViewFragment map(Phone phone) {
        // Looks in whatever activity is current, so callers use it only while the main screen is
        // showing.
        return (MapViewFragment) ((FragmentActivity) phone.activity()).getSupportFragmentManager().findFragmentById(R.id.fragment_main_map);
    }

    /** The person pans the map over the two stations; the station's pin among those on screen. */
    private static Marker pin(Phone phone, String name) {
        // One camera position at zoom 12 puts both stations on screen; the two-second wait lets
        // the station fetch add their pins.
        map(phone).aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.538, 114.041), 12));
        phone.waitSeconds(2);
        for (Marker m : map(phone).aMap.getMapScreenMarkers()) {
            // Only pins titled "charge" carry a SelectStationData, so the title is checked before
            // the cast.
            if ("charge".equals(m.getTitle()) && name.equals(((SelectStationData) m.getObject()).getName())) {
                return m;
            }
        }
        // null when no pin of that name is on screen, which job1 asserts against.
        return null;
    }

    /** A text on the station card that the bottom pager shows. */
    private static String card(Phone phone, int id) {
        ViewPager pager = (ViewPager) phone.find("vp_main_car");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The pager keeps neighbouring pages as children; only the page whose left edge equals
            // currentItem times width is the one shown, e.g. item 2 of a 1080-pixel pager sits at
            // 2160.
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth() && page.findViewById(id) != null) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /** The left menu's charge entry, then the scanner reads the pile's code, then start. */
    private static void startCharge(Phone phone, String code) {
        phone.tap("btn_go_back");
        phone.tap("rl_left_charge");
        phone.waitSeconds(1);
        assertTrue(phone.screen(), phone.activity() instanceof QrScanActivity);
        // The scanned code goes to QrScanActivity as if read from a QR code.
        phone.scan(code);
        phone.waitSeconds(1);
        phone.tap("tv_begin_charge");
        phone.waitSeconds(1);
        assertTrue(phone.screen(), phone.activity() instanceof ChargeIngActivity);
    }

    /** Stop, once the last poll has come back (a poll still on its way after the stop would answer "ended"). */
    private static void stop(Phone phone) {
        phone.waitSeconds(1);
        phone.tap("tv_stop_charge");
    }

    private static Backend.Charge charge(Phone phone) {
        // Walks the whole map and keeps the last value, so the result is the newest charge only if
        // the map keeps insertion order.
        Backend.Charge last = null;
        for (Backend.Charge c : phone.backend.charges.values()) {
            last = c;
        }
        return last;
    }

    @Test
    public void job1StationMapCardListRefreshAndCall() {
        Phone phone = Jobs.startAtMain();
        try {
            Marker cbd = pin(phone, "福田CBD充电站");
            assertNotNull(phone.screen(), cbd);
            assertNotNull(pin(phone, "车公庙充电站"));
            // The marker click is called directly, as the map takes no tap from the test.
            map(phone).onMarkerClick(cbd);
            phone.settle();
            assertEquals("福田CBD充电站", card(phone, R.id.charge_name));
            assertEquals("直流桩:1", card(phone, R.id.tv_charge_ndc));
            assertEquals("交流桩:1", card(phone, R.id.tv_charge_nac));
            // The leading space is part of the rate text as the card shows it.
            assertEquals(" 费率:1.5 元/度", card(phone, R.id.tv_charge_rate));
            // the card's scan button asks a guest to log in first
            phone.tap("tv_charge_saoyisao");
            assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
            // Back from the login screen to the map before the list is checked.
            phone.back();

            phone.gps(22.5359, 114.0300);
            phone.waitSeconds(1);
            phone.tap("iv_main_change");
            String list = phone.screen();
            // With this fix the rows are ordered by distance, metres below a kilometre and km
            // above, e.g. 401.00m before 2.74km.
            assertTrue(list, list.contains("[0] 车公庙充电站 401.00m") && list.contains("[1] 福田CBD充电站 2.74km"));
            // Choosing a row centres the map on that station and turns the card to it.
            phone.item("lv_main_list", 1);
            LatLng target = map(phone).aMap.getCameraPosition().target;
            assertEquals(22.5401, target.latitude, 0.001);
            assertEquals("福田CBD充电站", card(phone, R.id.charge_name));
            assertEquals("2.74km", card(phone, R.id.charge_adress_instance));

            // a new station appears after a pull on the list
            Backend.Station st = new Backend.Station();
            st.id = "S009";
            st.name = "新洲充电站";
            st.address = "深圳市福田区新洲路";
            st.lat = "22.5380";
            st.lng = "114.0400";
            st.price = 1.0;
            phone.backend.stations.put(st.id, st);
            phone.tap("iv_main_change");
            CarChargeParkFragment park = (CarChargeParkFragment) ((FragmentActivity) phone.activity()).getSupportFragmentManager().findFragmentById(R.id.fragment_car_charge_park);
            ((SwipeRefreshLayout) phone.find("swipe_container")).setRefreshing(true);
            // setRefreshing(true) before calling onRefresh lets the assertion below prove that
            // loading turns the spinner off again.
            park.onRefresh();
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("新洲充电站"));
            int pins = 0;                                            // one pin a station, however often fetched
            for (Marker m : map(phone).aMap.getMapScreenMarkers()) {
                pins += "charge".equals(m.getTitle()) && "福田CBD充电站".equals(((SelectStationData) m.getObject()).getName()) ? 1 : 0;
            }
            assertEquals(1, pins);
            // The pull must also stop the spinner once the new list has arrived.
            assertFalse(((SwipeRefreshLayout) phone.find("swipe_container")).isRefreshing());

            phone.tap("iv_main_change");
            phone.tap("iv_Location");
            phone.tap("ibtn_tobar_cal");
            phone.tap("tv_clear_ok");
            // Clearing out from the list side ends back on the main screen.
            assertTrue(phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job2NavigateToTheTappedStation() {
        Phone phone = Jobs.startAtMain();
        try {
            // The user's fix is the route's start point in the navigation link.
            phone.gps(22.5400, 114.0300);
            Marker cgm = pin(phone, "车公庙充电站");
            map(phone).onMarkerClick(cgm);
            phone.settle();
            assertEquals("车公庙充电站", text(phone, "tv_main_charge_position"));
            phone.tap("ll_main_navi");
            // no AMap app here: the web route from the user to the station
            Intent web = phone.outside;
            // phone.outside is the intent the app sent out of itself, here the browser route since
            // no AMap app is installed.
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            // Coordinates are longitude first and URL-encoded: from is the fix 114.03,22.54 and to
            // is the station.
            assertTrue(web.getDataString(), web.getDataString().contains("from%5Blnglat%5D=114.03%2C22.54&"));
            assertTrue(web.getDataString(), web.getDataString().endsWith("&to%5Blnglat%5D=114.0261%2C22.5359&refwd=0"));
            // The greedy regex drops everything up to the last "toast: ", leaving the latest
            // toast's text.
            assertEquals("未装高德地图，将跳转至网页导航", phone.screen().replaceAll("(?s).*toast: ", "").trim());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job3StartAChargeFromTheLeftMenu() {
        Phone phone = Jobs.loggedIn();
        try {
            startCharge(phone, "SZ0002");
            // Code SZ0002 belongs to pile 1002 in the Backend.
            assertEquals("1002", charge(phone).pileId);
            // While charging, the pile holds the running charge's id; job5 checks it is cleared on
            // stop.
            assertEquals(charge(phone).id, phone.backend.piles.get("1002").chargeId);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job4WatchARunningChargeFromTheLeftMenu() {
        Phone phone = withClock(Jobs.loggedIn());
        try {
            startCharge(phone, "SZ0001");
            // Leaving the charging screen and confirming leaves the charge running.
            phone.back();
            phone.tap("tv_go_back");
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            phone.tap("btn_go_back");
            // With a charge running, the left-menu entry opens the charging screen again instead
            // of the scanner.
            phone.tap("rl_left_charge");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof ChargeIngActivity);
            phone.waitSeconds(600);
            Backend.Charge c = charge(phone);
            // The Backend keeps cost in fen and energy in 0.01 kWh; the screen shows each divided
            // by 100 as Java prints a double, e.g. 1234 gives "12.34".
            assertEquals(c.cost / 100.0 + "", text(phone, "tv_charge_money"));
            assertEquals(c.energy / 100.0 + "", text(phone, "tv_charge_power_cost"));
            // The timer may read 9 or 10 minutes depending on when the last poll came back.
            assertTrue(text(phone, "tv_charge_time_cost"), text(phone, "tv_charge_time_cost").startsWith("00:09:") || text(phone, "tv_charge_time_cost").startsWith("00:10:"));
            assertEquals("500", text(phone, "tv_charge_dianya_cost"));
            assertEquals("120", text(phone, "tv_charge_dianliu_cost"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job5StopAChargeThenTheSummaryAndItsButtons() {
        Phone phone = withClock(Jobs.loggedIn());
        try {
            // Read before the charge so the deduction can be checked exactly.
            long balance = phone.backend.member(Jobs.MEMBER).balance;
            startCharge(phone, "SZ0001");
            phone.waitSeconds(600);
            stop(phone);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof PayChargeOverActivity);
            Backend.Charge c = charge(phone);
            assertTrue(c.stopped > 0);
            assertEquals("", phone.backend.piles.get("1001").chargeId);
            // With enough balance, stopping deducts exactly the charge's cost and the summary
            // screen follows.
            assertEquals(balance - c.cost, phone.backend.member(Jobs.MEMBER).balance);
            assertEquals("福田CBD充电站", text(phone, "tv_charge_cost_address"));
            // The summary's pay-ok button returns to the main screen.
            phone.tap("btn_pay_ok");
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job6ChargeHistoryPagedAndADetail() {
        Phone phone = Jobs.loggedIn();
        try {
            // Twelve past charges on pile 1003, one a day apart, more than one page of the
            // history.
            for (int i = 0; i < 12; i++) {
                Backend.Charge c = new Backend.Charge();
                c.id = "H" + i;
                c.pileId = "1003";
                c.phone = Jobs.MEMBER;
                c.started = 1500000000000L + i * 86400000L;
                // 5,400,000 ms is 1.5 hours, shown as "1.50小时".
                c.stopped = c.started + 5400000;
                phone.backend.charges.put(c.id, c);
            }
            phone.tap("btn_go_back");
            phone.tap("rl_menu_charge");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof ChargeHistoryActivity);
            ListView list = (ListView) phone.find("lv_charge_list");
            // The adapter holds one row more than the charges, so the first page shows 10 of the
            // 12.
            assertEquals(10, list.getAdapter().getCount() - 1);
            // Scrolling to the end and reporting the idle state asks for the next page, bringing
            // all 12.
            list.scrollListBy(5000);
            ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            phone.waitSeconds(1);
            assertEquals(12, list.getAdapter().getCount() - 1);
            phone.item("lv_charge_list", 11);
            assertTrue(phone.screen(), phone.activity() instanceof ChargeOrderDetailActivity);
            assertEquals("车公庙充电站", text(phone, "tv_charge_cost_address"));
            assertEquals("1.50小时", text(phone, "tv_charge_cost_time"));
            assertEquals("10.5千瓦时", text(phone, "tv_charge_cost_num"));
            assertEquals("12.6", text(phone, "tv_returncar_money"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job7StationAndPileBrowserStartsAChargeOnAPile() {
        Phone phone = Jobs.loggedIn();
        try {
            phone.waitSeconds(1);
            phone.tap("iv_main_change");
            // Row 0 of the station list, then the card top opens its piles.
            phone.item("lv_main_list", 0);
            phone.tap("rl_car_detail_top");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof ChargePointActivity);
            assertTrue(phone.screen(), phone.screen().contains("[0] 福田CBD充电站 直流桩:1  交流桩:1"));
            assertTrue(phone.screen(), phone.screen().contains("[1] 充电桩:1002"));
            // Choosing the second station replaces the pile list rather than adding to it, so pile
            // 1002 is gone.
            phone.item("lv_charge_list", 1);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("[0] 充电桩:1003") && !phone.screen().contains("1002"));
            phone.item("lv_point_list", 0);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof BeginChargeActivity);
            // The chosen pile's number reaches the start screen.
            assertEquals("您当前桩号：1003", text(phone, "tv_pileId"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job8AChargeTheBalanceDoesNotCoverIsPaidOnThePayScreen() {
        Phone phone = withClock(Jobs.loggedIn());
        try {
            // A balance of 100 fen is less than ten minutes of charging will cost.
            phone.backend.member(Jobs.MEMBER).balance = 100;
            startCharge(phone, "SZ0001");
            phone.waitSeconds(600);
            stop(phone);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof PayChargeActivity);
            Backend.Charge c = charge(phone);
            // The Backend deducts the full cost even when the balance goes below zero, and the app
            // then shows the pay screen.
            assertTrue(phone.backend.member(Jobs.MEMBER).balance < 0);
            // This screen shows two decimals, unlike the plain double text of the charging screen
            // in job4.
            assertEquals(String.format("%.2f", c.energy / 100.0), text(phone, "tv_charge_num"));
            assertEquals(String.format("%.2f", c.cost / 100.0), text(phone, "tv_charge_money"));
            phone.tap("tv_charge_pay_now");
            phone.waitSeconds(2);
            // The only payment made, which must be for the whole charge cost and stay unpaid while
            // the app reports the payment unfinished.
            Backend.Payment pay = phone.backend.payments.values().iterator().next();
            assertEquals(c.cost, pay.money);
            assertFalse(pay.paid);
            assertTrue(phone.screen(), phone.screen().contains("toast: 支付未完成"));
            assertTrue(phone.activity() instanceof PayChargeActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void energyAndCostShowAlikeWhileChargingOnTheSummaryInTheHistoryAndTheDetail() {
        Phone phone = withClock(Jobs.loggedIn());
        try {
            startCharge(phone, "SZ0002");
            phone.waitSeconds(3600);
            // while charging: the poll's 0.01 kWh and fen, in kWh and yuan (1.5 yuan a kWh here)
            double kwhNow = Double.parseDouble(text(phone, "tv_charge_power_cost"));
            // After an hour on this pile the shown energy is near 6.9 kWh; the tolerance allows
            // for poll timing.
            assertEquals(6.9, kwhNow, 0.15);
            // At 1.5 yuan a kWh, kWh times 150 is fen: 6.9 kWh gives 1035 fen, shown as 10.35.
            assertEquals(Math.round(kwhNow * 150), Math.round(Double.parseDouble(text(phone, "tv_charge_money")) * 100));
            stop(phone);
            // Read after the stop, so energy and cost are the final values the screens must show.
            Backend.Charge c = charge(phone);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof PayChargeOverActivity);
            // The summary formats with two decimals, while the history row and the detail use the
            // plain double text.
            String kwh = String.format("%.2f", c.energy / 100.0);
            String yuan = String.format("%.2f", c.cost / 100.0);
            assertEquals(kwh + "千瓦时", text(phone, "tv_charge_cost_num"));
            assertEquals(yuan, text(phone, "tv_returncar_money"));
            phone.tap("btn_go_look");
            phone.waitSeconds(1);
            // btn_go_look opens the history, whose newest row is this charge.
            assertTrue(phone.screen(), phone.screen().contains("[0] 福田CBD充电站 ") && phone.screen().contains("小时  " + c.cost / 100.0 + "元"));
            phone.item("lv_charge_list", 0);
            assertEquals(c.energy / 100.0 + "千瓦时", text(phone, "tv_charge_cost_num"));
            assertEquals(c.cost / 100.0 + "", text(phone, "tv_returncar_money"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theStationListFollowsTheUsersPositionNearestFirst() {
        Phone phone = Jobs.startAtMain();
        try {
            // Close to one station: its distance is about 82 metres and the other about 3 km.
            phone.gps(22.5401, 114.0555);
            phone.waitSeconds(1);
            phone.tap("iv_main_change");
            String near = phone.screen();
            assertTrue(near, near.contains("[0] 福田CBD充电站 82.") && near.contains("[1] 车公庙充电站 3.0"));
            phone.gps(22.5359, 114.0270);
            // Toggling the view away and back reloads the list with the new position.
            phone.tap("iv_main_change");
            phone.tap("iv_main_change");
            String moved = phone.screen();
            assertTrue(moved, moved.contains("[0] 车公庙充电站 92.") && moved.contains("[1] 福田CBD充电站 3.0"));
            // the rows and the map agree on the order: the second row centres the map on its station
            phone.item("lv_main_list", 1);
            // Row 1 must be the station the row shows, which the map centres on.
            assertEquals(22.5401, map(phone).aMap.getCameraPosition().target.latitude, 0.001);
            assertEquals("福田CBD充电站", card(phone, R.id.charge_name));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void refusalsOnTheWayAFailedScanAndARefusedStop() {
        Phone phone = withClock(Jobs.loggedIn());
        try {
            // an unknown code: the message, then the scanner again in place of the start screen
            phone.tap("btn_go_back");
            phone.tap("rl_left_charge");
            phone.waitSeconds(1);
            // XX9999 matches no pile, so the Backend refuses it.
            phone.scan("XX9999");
            phone.waitSeconds(1);
            // The app stays on the scanner with the refusal toast instead of opening the start
            // screen.
            assertTrue(phone.screen(), phone.activity() instanceof QrScanActivity);
            assertTrue(phone.screen(), phone.screen().contains("toast: 充电桩不存在"));
            phone.tap("tv_go_back");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);

            startCharge(phone, "SZ0001");

            // the pile ended the charge meanwhile: the stop is refused, the screen says so and polls
            // again, and the next poll brings the bill to pay
            phone.waitSeconds(60);
            Backend.Charge c = charge(phone);
            // The charge is marked ended and the pile freed in the Backend, so the app's stop
            // request is refused.
            c.stopped = phone.backend.now();
            phone.backend.piles.get(c.pileId).chargeId = "";
            stop(phone);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("结束充电失败!"));
            assertTrue(phone.activity() instanceof ChargeIngActivity);
            // The failure dialog is closed so polling can carry on.
            ShadowDialog.getLatestDialog().dismiss();
            // The next poll sees the ended charge and opens the pay screen.
            phone.waitSeconds(10);
            assertTrue(phone.screen(), phone.activity() instanceof PayChargeActivity);
        } finally {
            phone.stop();
        }
    }
}
