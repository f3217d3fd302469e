/*
 * Drives the app end to end on a Robolectric phone through messages, pushes, location updates, the
 * about and update screens, sharing, leaving the main screen and the first-run guide. It then
 * checks three rules directly: the push parser, the start-up version check and the message
 * callback. Each screen test gets a Phone from Jobs or Phone.start and acts through view ids,
 * visible texts and simulated seconds. It stops the phone in a finally block, so a failing
 * assertion still releases it. phone.app exposes the application's flags, and phone.backend holds
 * server data that tests change mid-run. assertInstalls is shared by the two tests that end in a
 * package install.
 */
package com.fenveto;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.fenveto.activity.GuideActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.charge.PayChargeOverActivity;
import com.fenveto.activity.common.AboutActivity;
import com.fenveto.activity.common.UpdateActivity;
import com.fenveto.activity.common.WebActivity;
import com.fenveto.activity.leftMenu.MessageActivity;
import com.fenveto.activity.money.RechargeBalanceActivity;
import com.fenveto.callback.SystemMsgLogCallback;
import com.fenveto.callback.bean.data.MsgData;
import com.fenveto.interfaces.push.GeneralPushListener;
import com.fenveto.push.ParseGeneralData;
import com.fenveto.push.pushdata.GeneralPush;
import com.fenveto.service.IPushService;
import com.fenveto.service.MyLocationService;
import com.fenveto.service.TimeService;
import com.fenveto.utils.FileUtils;
import com.fenveto.utils.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages, push, location, about and update, sharing, leaving the app and the guide. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    /**
     * A system-message push as the push channel delivers it: an envelope of code, eventCode and
     * result. The push test feeds it to the phone, and the parser test expects code 00 and this
     * eventCode back from it.
     */
    private static final String MSG_PUSH = "{\"code\":\"00\",\"eventCode\":\"push_server_system_msg_log\","
            + "\"result\":{\"msgTitle\":\"停车场通知\",\"msgContent\":\"市民中心停车场今晚维护。\"}}";

    @Test
    public void messagesListTheMembersThenEveryonesAndALinkOpensTheWebPage() {
        // The list must show three rows, text and picture. Row 0 keeps the list, while row 2 opens
        // WebActivity with its address in the url extra. After a link is followed and the app goes
        // away and comes back, the web view keeps the last address. Going back reloads the list
        // once: the old rows stay on screen while it loads, and no row [3] appears afterwards, so
        // a reload replaces rows instead of appending them.
        Phone phone = Jobs.loggedIn();
        try {
            phone.tap("btn_go_back");
            phone.tap("rl_menu_msg");
            phone.waitSeconds(2);
            String screen = phone.screen();
            // The phone's screen dump writes each list row as its index in brackets followed by
            // its title.
            assertTrue(screen, screen.contains("[0] 欢迎使用") && screen.contains("[1] 系统通知") && screen.contains("[2] 充值有礼"));
            assertTrue(screen, screen.contains("2017-03-05 09:30:00"));   // a picture message's time
            phone.item("lv_all_list", 0);                           // a text row opens nothing
            assertTrue(phone.activity() instanceof MessageActivity);
            phone.item("lv_all_list", 2);
            assertTrue(phone.screen(), phone.activity() instanceof WebActivity);
            assertEquals("http://127.0.0.1/act", phone.activity().getIntent().getExtras().getString("url"));
            WebView web = (WebView) phone.find("wb_recharge");
            web.loadUrl("http://127.0.0.1/act/rules");               // a link on the page, then a moment away
            Jobs.leaveAndReturn(phone);
            assertEquals("http://127.0.0.1/act/rules", shadowOf(web).getLastLoadedUrl());
            phone.back();                                            // the list loads again, once,
            assertTrue(phone.screen(), phone.screen().contains("[2] 充值有礼"));   // showing the old rows meanwhile
            phone.waitSeconds(2);
            screen = phone.screen();
            assertTrue(screen, phone.activity() instanceof MessageActivity && screen.contains("[2] 充值有礼") && !screen.contains("[3]"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void pushesSetTheirFlagsAndTheNextStartGoesWhereTheyLead() {
        // Each of three pushes sets a flag on the application, and the next launch routes by that
        // flag and then clears it. A system message opens MessageActivity and posts its title in a
        // notification. A cancelled order shows its text as a toast and again on the main screen.
        // A paid recharge opens RechargeBalanceActivity with its finished panel visible.
        Phone phone = Jobs.startAtMain();
        try {
            assertEquals(PushManager.CLIENT_ID, phone.app.cid);
            assertNull(IPushService.cidObserver);                   // the closed splash let go of it
            phone.push(MSG_PUSH);
            assertTrue(phone.app.isSystemMsg);
            assertEquals("停车场通知", phone.app.msgData.getMsgTitle());
            NotificationManager nm = (NotificationManager) phone.app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 11 is the one the system-message push posts; any other id returns
            // null here and fails the next line.
            Notification n = shadowOf(nm).getNotification(11);
            assertEquals("停车场通知", shadowOf(n).getContentTitle().toString());
            phone.launch();
            // The member's messages need a login, so a signed-out phone may show Login above them.
            assertTrue(phone.screen(), phone.showing(MessageActivity.class));
            assertFalse(phone.app.isSystemMsg);
            phone.back();

            phone.push("{\"code\":\"00\",\"eventCode\":\"server_push_member_delete_order\",\"result\":{}}");
            assertTrue(phone.app.isCancelOrderCar);
            assertTrue(phone.screen(), phone.screen().contains("toast: 超过二十分钟,服务器已取消您的订单!"));
            phone.launch();
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertTrue(phone.screen(), phone.screen().contains("超过二十分钟,服务器已取消您的订单!"));
            assertFalse(phone.app.isCancelOrderCar);
            phone.back();

            phone.push("{\"code\":\"00\",\"eventCode\":\"server_push_pay_ok\",\"result\":{}}");
            assertTrue(phone.app.isPayBanlanceOk);
            phone.launch();
            assertTrue(phone.screen(), phone.activity() instanceof RechargeBalanceActivity);
            assertTrue(phone.screen(), phone.find("rl_recharge_balance_over").isShown());
            phone.activity().finish();                               // one recharge screen was opened
            phone.settle();
            // Had the launch stacked two recharge screens, one would still be showing after the
            // single finish above.
            assertFalse(phone.screen(), phone.showing(RechargeBalanceActivity.class));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aFixMovesTheAppsPlaceCityAndMap() {
        // After one location reading, the coordinates must be stored as text with exactly these
        // digits, both city codes must be set, and the AMap camera must be centred on the point
        // within 1e-4 degrees.
        Phone phone = Jobs.startAtMain();
        try {
            phone.gps(22.5431, 114.0579);
            assertEquals("22.5431", phone.app.latitude);
            assertEquals("114.0579", phone.app.longitude);
            assertEquals("0755", phone.app.curCityCode);
            assertEquals("440300", phone.app.cityCodeNow);
            LatLng centre = ((MapView) phone.find("mapView")).getMap().getCameraPosition().target;
            assertEquals(22.5431, centre.latitude, 1e-4);
            assertEquals(114.0579, centre.longitude, 1e-4);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aboutShowsTheVersionAndANewerOneDownloads() throws IOException {
        // With equal versions, the about screen shows the version label and the up-to-date toast.
        // Once the backend's currentRecord is raised to 2, the same tap opens UpdateActivity
        // instead, and its update button downloads the package and hands it to the installer.
        Phone phone = Jobs.startAtMain();
        try {
            phone.tap("btn_go_back");
            phone.tap("item_mine_settings");
            phone.tap("tv_about_us");
            phone.waitSeconds(1);
            assertTrue(phone.activity() instanceof AboutActivity);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("tv_versioncode \"版本 1.0\"") && screen.contains("toast: 当前已经是最新版本"));
            phone.back();
            // Changing the backend's version record mid-test makes the next tap see a newer build
            // without restarting the phone.
            phone.backend.appVersion.put("currentRecord", "2");
            phone.tap("tv_about_us");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof UpdateActivity);
            phone.tap("立即更新");
            phone.waitSeconds(2);
            assertInstalls(phone);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theChargeSummaryShares() {
        // Runs a whole charge session to reach PayChargeOverActivity: a scan of station SZ0001,
        // then start, then stop. It then opens the share panel, checks its cancel button is
        // showing, and picks a platform.
        Phone phone = Jobs.loggedIn();
        try {
            phone.tap("btn_go_back");
            phone.tap("rl_left_charge");
            phone.waitSeconds(2);
            phone.scan("SZ0001");
            phone.waitSeconds(2);
            phone.tap("tv_begin_charge");
            phone.waitSeconds(3);
            phone.tap("tv_stop_charge");
            phone.waitSeconds(3);
            assertTrue(phone.screen(), phone.activity() instanceof PayChargeOverActivity);
            phone.tap("iv_share");
            assertTrue(phone.screen(), phone.screen().contains("btn_share_cancel"));
            // Grid index 1 is the platform whose success toast is checked next; the share picture
            // must also have been written to the app's file directory.
            phone.item("gv_share_platform", 1);
            assertTrue(phone.screen(), phone.screen().contains("toast: 微信分享成功"));
            assertTrue(new File(FileUtils.getFilePath(), "xxcx.png").length() > 0);     // copied from the asset share.png
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aDoubleBackOnTheMainScreenLeavesAndStopsTheServices() {
        // The first back press on MainActivity only shows the press-again toast and keeps the
        // screen. The second press closes it and must stop the location, push and time services.
        Phone phone = Jobs.startAtMain();
        try {
            // Robolectric queues stopped-service intents, and getNextStoppedService takes one off
            // per call, so this loop empties the queue.
            while (shadowOf(phone.app).getNextStoppedService() != null) {
                // only what leaving stops counts below
            }
            phone.back();
            assertTrue(phone.activity() instanceof MainActivity);
            assertTrue(phone.screen(), phone.screen().contains("toast: 再按一次返回键退出应用"));
            phone.back();
            assertNull(phone.screen(), phone.activity());
            Set<String> stopped = new HashSet<>();
            Intent i;
            while ((i = shadowOf(phone.app).getNextStoppedService()) != null) {
                stopped.add(i.getComponent().getClassName());
            }
            assertTrue(stopped.toString(), stopped.contains(MyLocationService.class.getName())
                    && stopped.contains(IPushService.class.getName()) && stopped.contains(TimeService.class.getName()));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theGuidesNextAndTryNowEndOnTheMainScreenAndItIsNotShownAgain() {
        // A fresh install shows GuideActivity once the start-up wait is over. The next button
        // moves one page ahead from wherever the pager stands, so after a swipe to page 1 it lands
        // on 2. From page 0, two taps bring it to page 2, whose try-now button opens the main
        // screen and stores is_user_guide_showed as true. A restart then goes straight to
        // MainActivity.
        Phone phone = Phone.start();
        try {
            phone.waitSeconds(6);
            assertTrue(phone.activity() instanceof GuideActivity);
            ViewPager pages = (ViewPager) phone.find("vp_guide");
            pages.setCurrentItem(1);                                 // a swipe to the second page
            phone.tap("下一步");
            assertEquals(2, pages.getCurrentItem());
            pages.setCurrentItem(0);
            phone.tap("下一步");
            phone.tap("下一步");
            phone.tap("立即体验");
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertTrue(SharedPreferencesUtils.getBoolean(phone.app, "is_user_guide_showed", false));
            phone.restart();
            phone.waitSeconds(6);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void pushPayloadsParseIntoEventsAndEmptyOnesAreDropped() {
        // Both hooks append to got, so its size and order show which hook ran and how often; run()
        // is called directly, so parsing happens on the test thread.
        final List<Object> got = new ArrayList<>();
        ParseGeneralData parser = new ParseGeneralData(new GeneralPushListener() {
            @Override
            public void onPushSuccess(GeneralPush response) {
                got.add(response);
            }

            @Override
            public void onPushFailed(String msg) {
                got.add(msg);
            }
        });
        parser.setParserData(MSG_PUSH);
        parser.run();
        GeneralPush push = (GeneralPush) got.get(0);
        assertEquals("00", push.getCode());
        assertEquals("push_server_system_msg_log", push.getEventCode());
        assertNotNull(push.getResult());
        // An empty payload must call neither hook, which the size check of 1 below proves. The
        // text null instead fails parsing and delivers the failure message as the second entry.
        parser.setParserData("");
        parser.run();
        assertEquals(1, got.size());
        parser.setParserData("null");
        parser.run();
        assertEquals("解析失败", got.get(1));
    }

    @Test
    public void onlyAForcedNewerVersionIsForcedAtStart() throws IOException {
        // The start-up check sets isNeedForceUpdate only when the backend's version is newer and
        // isForceUpdate is true. Equal versions, or a newer optional one, leave the flag false and
        // no force-update button. Both conditions together keep the main screen with the tips
        // dialog, whose OK button starts the install.
        Phone phone = Jobs.startAtMain();
        try {
            assertFalse(phone.app.isNeedForceUpdate);                      // same version
            phone.backend.appVersion.put("currentRecord", "2");
            // restart relaunches the app, so the version check runs again against the changed
            // backend record.
            phone.restart();
            phone.waitSeconds(6);
            assertFalse(phone.app.isNeedForceUpdate);                      // newer, not forced
            assertNull(phone.find("tv_update_tips_ok"));
            phone.backend.appVersion.put("isForceUpdate", "true");
            phone.restart();
            phone.waitSeconds(6);
            assertTrue(phone.app.isNeedForceUpdate);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            phone.tap("tv_update_tips_ok");
            phone.waitSeconds(2);
            assertInstalls(phone);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aFailedMessageRequestReportsOnce() {
        // One network error followed by the finished call must reach onSystemMsgLogFailed exactly
        // once. A callback that reported the failure both in onError and in onFinished would fail
        // the size check.
        final List<String> failures = new ArrayList<>();
        SystemMsgLogCallback callback = new SystemMsgLogCallback(new SystemMsgLogCallback.SystemMsgLogListener() {
            @Override
            public void onSystemMsgLogSuc(List<MsgData> msgs) {
            }

            @Override
            public void onSystemMsgLogFailed(String error) {
                failures.add(error);
            }
        });
        callback.onError(new IOException("connection refused"), false);    // as the HTTP client reports it
        callback.onFinished();
        assertEquals(1, failures.size());
    }

    /**
     * The phone must have sent an outside VIEW intent typed as an Android package archive. The
     * file at its data path must hold exactly the expected text, read as UTF-8.
     */
    private static void assertInstalls(Phone phone) throws IOException {
        assertNotNull(phone.screen(), phone.outside);
        assertEquals(Intent.ACTION_VIEW, phone.outside.getAction());
        assertEquals("application/vnd.android.package-archive", phone.outside.getType());
        File apk = new File(phone.outside.getData().getPath());
        assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
