/*
 * Drives the app's car rental flows through a Phone whose Backend holds orders, cars, parks and
 * members in memory. Each test starts at the main screen or logged in, taps views by id name,
 * waits, and then checks both the screen dump and the Backend's records. The helpers build on each
 * other in order: booked logs in and books the first car, atReturn opens its door and reaches
 * ReturnParkActivity, and returnAt picks a park and waits for the bill. finished puts completed
 * trips straight into the Backend for the history and review screens. Every test stops its Phone
 * in a finally block, so a failed assertion still shuts the app down.
 */
package com.fenveto;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.fenveto.activity.LoadActivity;
import com.fenveto.activity.MainActivity;
import com.fenveto.activity.ReturnParkActivity;
import com.fenveto.activity.ShowCarCostActivity;
import com.fenveto.activity.enterprise.EPNoAuditActivity;
import com.fenveto.activity.leftMenu.OrderCarHistoryActivity;
import com.fenveto.activity.order.CarOrderDetailInfoActivity;
import com.fenveto.activity.order.CommentsActivity;
import com.fenveto.activity.order.OrderCancelActivity;
import com.fenveto.activity.order.OrderNoEvaluateActivity;
import com.fenveto.callback.bean.data.BillingInfo;
import com.fenveto.interfaces.ShakeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import standin.backend.Backend;
import standin.phone.Phone;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The car rental jobs from the main screen, against the backend and car stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CarRentalTest {

    /**
     * Plate that order(), the return helpers and most assertions look up in the Backend; tests
     * that book another car, such as the arrow test, name that plate inline.
     */
    private static final String LPN = "粤B12345";           // the first free car: 0.1 元/1分钟, 0.5 元/公里, at P001

    private static Phone booked() {
        // Uses the plain order button; job10 passes the enterprise order button to the overload
        // instead.
        return booked("tv_car_detail_order");
    }

    /** Logs in with a location fix at the car's park (P001) and books the car from the bottom list's detail. */
    private static Phone booked(String button) {
        Phone phone = Jobs.loggedIn();
        // The location fix is set before the card is tapped, so the detail and booking see the
        // user at the car's park.
        phone.gps(22.541730, 114.059570);
        phone.waitSeconds(1);
        phone.tap("rl_car_detail_top");
        phone.tap(button);
        // Two seconds let the booking request come back and the detail switch to the countdown
        // that job2 checks.
        phone.waitSeconds(2);
        return phone;
    }

    private static Backend.Order order(Phone phone) {
        // Goes through the car's current orderNo, so it only finds the order while the car still
        // holds it; after a cancel or a return that field is "" (asserted in job3 and job5), which
        // is why tests keep the returned object before such steps.
        return phone.backend.order(phone.backend.car(LPN).orderNo);
    }

    private static Phone atReturn() {
        return atReturn(booked());
    }

    /** Opens the door of the booked car over Bluetooth (the car is then in use, 还车 offered) and opens the return screen. */
    private static Phone atReturn(Phone phone) {
        // The number is read before the door opens so the status check below can still reach the
        // order.
        String orderNo = phone.backend.car(LPN).orderNo;
        phone.tap("iv_car_detail_open");
        // Polls at most 100 times at 0.2 s, about 20 seconds in all, for the return button; on
        // timeout the loop just ends and the assertions below report the screen.
        for (int i = 0; i < 100 && !phone.screen().contains("tv_car_detail_return"); i++) {
            phone.waitSeconds(0.2);
        }
        // The screen dump is the assertion message throughout, so a failure shows what the phone
        // displayed.
        assertEquals(phone.screen(), "useCar", phone.backend.order(orderNo).status);
        assertFalse(phone.screen(), phone.screen().contains("tv_car_detail_order_cancel"));
        ((ViewPager) phone.find("vp_car_order_control")).setCurrentItem(0);   // swipes back to the order page
        // settle lets the pager finish moving back to page 0, so the return button is laid out
        // before it is tapped.
        phone.settle();
        phone.tap("tv_car_detail_return");
        phone.waitSeconds(2);
        assertTrue(phone.screen(), phone.activity() instanceof ReturnParkActivity);
        return phone;
    }

    /** Returns the car at the park in row n of the list and waits for the bill. */
    private static void returnAt(Phone phone, int n) {
        // Opens the park list; n is a 0-based row in it, e.g. job5 first taps row 2, the last of
        // its three parks.
        phone.tap("iv_return_change");
        phone.item("lv_main_list", n);
        phone.tap("tv_return_car");
        // Confirms the return tip dialog that the return button raises.
        phone.tap("tv_return_tips_ok");
        // Same 20-second poll as atReturn, waiting for the activity to change; when the return is
        // refused (full park, moving car) it times out and the caller reads the screen still on
        // ReturnParkActivity.
        for (int i = 0; i < 100 && phone.activity() instanceof ReturnParkActivity; i++) {
            phone.waitSeconds(0.2);
        }
    }

    /** A finished trip of the seeded member in the backend: 30 minutes, 12.5 km, 3 元 + 6.25 元. */
    private static Backend.Order finished(Phone phone, String orderNo, boolean rated) {
        // Costs are in fen: 30 minutes at 10 fen a minute gives timeCost 300, and 12.5 km at 50
        // fen gives mileageCost 625, so orderCost 300 + 625 = 925 shows as ¥9.25 in job8.
        Backend.Order o = new Backend.Order();
        o.orderNo = orderNo;
        o.phone = Jobs.MEMBER;
        o.lpn = LPN;
        o.parkId = "P001";
        o.returnParkId = "P002";
        o.status = "finish";
        // The trip starts 40 minutes before the Backend's clock and lasts 30, so it ended ten
        // minutes before the test reads it.
        o.orderTime = o.beginTime = phone.backend.now() - 40 * 60000;
        o.endTime = o.beginTime + 30 * 60000;
        o.minutes = 30;
        o.timeCost = 300;
        o.mileage = 12.5;
        o.mileageCost = 625;
        o.orderCost = o.actualCost = 925;
        o.evaluated = rated;
        // An unrated trip gets 0 stars and empty label and content; a rated one gets 4 stars,
        // which job8 reads back from the RatingBar, and the review text job9 looks for.
        o.evaluateStar = rated ? 4 : 0;
        o.evaluateLabel = rated ? "车内整洁,电量充足" : "";
        o.evaluateContent = rated ? "车很干净" : "";
        // Stored in the Backend's map under the order number, so seeding the same number twice
        // replaces the earlier order.
        phone.backend.orders.put(o.orderNo, o);
        return o;
    }

    /** The back key as the system delivers it, through onKeyDown. */
    private static void backKey(Phone phone) {
        // Only the down event is sent; settle then lets any activity switch it starts finish
        // before the caller checks the screen.
        phone.activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        phone.settle();
    }

    private static void shake(Phone phone) throws InterruptedException {
        // Reads the manager the app registered its listeners with; job4 adds the accelerometer
        // before the screen starts listening.
        SensorManager manager = (SensorManager) phone.app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Two readings with x jumping from 0 to 100 give a listener comparing successive readings
        // one large change; the Thread.sleep puts real elapsed time between them.
        for (float x : new float[]{0, 100}) {
            shadowOf(manager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 0, 0}).build());
            Thread.sleep(100);
        }
        // Gives the hoot request time to reach the Backend before job4 counts hoots.
        phone.waitSeconds(2);
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void job1_freeCarsShowOnTheMainScreenWithTheirPrices() {
        // Started without logging in, so the list and prices are what a guest sees.
        Phone phone = Jobs.startAtMain();
        try {
            phone.waitSeconds(1);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("tv_list_car_lpn \"粤B12345\""));
            // The list shows both a per-minute and a per-hour time price, so each amount is
            // checked together with its unit text.
            assertTrue(screen, screen.contains("carlist_cost4time \"0.1\"") && screen.contains("tv_time_unit \"元/1分钟\""));
            assertTrue(screen, screen.contains("carlist_cost4time \"15\"") && screen.contains("tv_time_unit \"元/小时\""));
            assertTrue(screen, screen.contains("carlist_cost4km \"0.5\"") && screen.contains("tv_km_unit \"元/公里\""));
            // Tapping the card top opens the car detail, which joins brand and plate in one text.
            phone.tap("rl_car_detail_top");
            screen = phone.screen();
            assertTrue(screen, screen.contains("tv_main_car_lpn_brand \"北汽EV160 粤B12345\""));
            assertTrue(screen, screen.contains("tv_main_car_money_unit \"元/1分钟\"") && screen.contains("tv_main_car_plus \"0.5\""));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job1_theArrowsChooseTheCarThatIsBooked() {
        Phone phone = Jobs.loggedIn();
        try {
            phone.waitSeconds(1);
            // Right twice then left once leaves the list one step from the first car, which the
            // detail confirms by the second plate.
            phone.tap("iv_list_icon_right");
            phone.tap("iv_list_icon_right");
            phone.tap("iv_list_icon_left");
            phone.tap("rl_car_detail_top");
            assertTrue(phone.screen(), phone.screen().contains("tv_main_car_lpn_brand \"比亚迪E6 粤B23456\""));
            phone.tap("tv_car_detail_order");
            phone.waitSeconds(2);
            // The order is looked up through the plate just checked, proving the chosen car was
            // booked and not the first one.
            assertEquals("ordered", phone.backend.order(phone.backend.car("粤B23456").orderNo).status);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job2_bookingSavesTheOrderAndShowsTheCountdown() {
        Phone phone = booked();
        try {
            Backend.Order o = order(phone);
            assertEquals("ordered", o.status);
            // The app's cached member status and car info follow the new order as well as the
            // Backend.
            assertEquals("ordered", phone.app.getUserInfo().getStatus());
            assertEquals(o.orderNo, phone.app.getCarInfo().getOrderNo());
            String screen = phone.screen();
            assertTrue(screen, screen.contains("秒后订单自动取消"));
            assertTrue(screen, screen.contains("tv_car_detail_order_cancel"));
            // Matching the id with a space and quote keeps the cancel button, whose id starts with
            // the same name, from counting; so the order button is gone once booked.
            assertFalse(screen, screen.contains("tv_car_detail_order \""));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job3_cancelFromTheDialogAndTheAutomaticCancelAtStart() {
        Phone phone = booked();
        try {
            // Kept before cancelling because order() can no longer find it once the car's orderNo
            // is cleared.
            Backend.Order o = order(phone);
            phone.tap("tv_car_detail_order_cancel");
            phone.tap("tv_car_tips_ok");
            phone.waitSeconds(1);
            assertEquals("cancel", o.status);
            assertEquals("", phone.backend.car(LPN).orderNo);
            assertEquals("ready", phone.app.getUserInfo().getStatus());
            assertTrue(phone.screen(), phone.screen().contains("tv_list_car_lpn \"粤B12345\""));

            // booked again, then the app starts 21 minutes later: LoadPresenter cancels the order
            phone.tap("rl_car_detail_top");
            phone.tap("tv_car_detail_order");
            phone.waitSeconds(2);
            Backend.Order late = order(phone);
            // 21 minutes moves the Backend's clock past the booking's countdown before the app
            // starts again.
            phone.backend.advance(21 * 60000);
            // Starting LoadActivity runs the app's start path, which checks the open order against
            // the Backend.
            phone.activity().startActivity(new Intent(phone.app, LoadActivity.class));
            phone.waitSeconds(4);
            assertEquals("cancel", late.status);
            assertEquals("ready", phone.app.getUserInfo().getStatus());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job4_shakingNearTheBookedCarHootsIt() throws Exception {
        // Robolectric's SensorManager offers no accelerometer unless one is added, and it must be
        // there before booking opens the screen that registers the shake listener.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Phone phone = booked();
        try {
            shake(phone);
            // Exactly one hoot: one shake must send one request, not one per reading.
            assertEquals(phone.screen(), 1, phone.backend.car(LPN).hoots);
        } finally {
            phone.stop();
        }
        // Checked after phone.stop, outside the try, so it sees the listeners left once the app
        // has closed.
        for (SensorEventListener l : shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).getListeners()) {
            assertFalse(l instanceof ShakeListener);                 // closed, the screen stops listening
        }
    }

    @Test
    public void job5_returnTheCarAtAChosenPark() {
        Phone phone = atReturn();
        try {
            phone.activity().recreate();                             // the phone is turned
            phone.waitSeconds(2);
            // Taken after the recreate so the test holds the order as the rebuilt screen sees it.
            Backend.Order o = order(phone);
            phone.tap("iv_return_change");
            String screen = phone.screen();
            assertTrue(screen, screen.contains("市民中心停车场") && screen.contains("会展中心停车场") && screen.contains("车公庙停车场"));
            phone.item("lv_main_list", 2);                          // the last park is chosen, then it
            phone.backend.parks.remove("P003");                      // closes and a pull brings the others
            ((ReturnParkActivity) phone.activity()).onRefresh();
            phone.waitSeconds(1);
            // The car reports 12.5 km driven, which the finished order's mileage must equal.
            phone.cars.get(0).drive(12.5);
            // Row 1 of the refreshed list, which no longer has P003, is the park the car is
            // returned to.
            returnAt(phone, 1);
            assertTrue(phone.screen(), phone.activity() instanceof ShowCarCostActivity);
            assertEquals("finish", o.status);
            assertEquals(12.5, o.mileage, 0.001);
            Backend.Car car = phone.backend.car(LPN);
            // Returning moves the car to the order's return park and frees it.
            assertEquals(o.returnParkId, car.parkId);
            assertEquals("", car.orderNo);
            assertEquals("ready", phone.app.getUserInfo().getStatus());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job5_cancelAnOpenReturn() {
        Phone phone = atReturn();
        try {
            Backend.Order o = order(phone);
            phone.cars.get(0).setSpeed(30);                    // the car refuses the return while moving
            returnAt(phone, 0);
            // The refused return leaves the order in "return"; backing out and confirming
            // tv_go_back must undo it to "useCar" with no return park.
            assertEquals(phone.screen(), "return", o.status);
            phone.back();
            phone.tap("tv_go_back");
            phone.waitSeconds(1);
            assertEquals("useCar", o.status);
            assertEquals("", o.returnParkId);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job6_theBillAndBackHome() {
        Phone phone = atReturn();
        try {
            // 12.5 km at 0.5 元 a km gives the ¥6.25 mileage cost checked below.
            phone.cars.get(0).drive(12.5);
            returnAt(phone, 0);
            String screen = phone.screen();
            // Looked up through the bill's order number because the car no longer holds the order
            // after the return.
            Backend.Order o = phone.backend.order(phone.app.billingInfo.getOrderNo());
            assertTrue(screen, screen.contains("tv_returncar_mileage_cost \"¥6.25\""));
            assertTrue(screen, screen.contains("里程(12.50公里)"));
            // The regex keeps only the yuan amount after tv_returncar_money; times 100 and rounded
            // it becomes fen, e.g. "¥9.25" gives 925, to compare with actualCost.
            assertEquals(o.actualCost, Math.round(100 * Double.parseDouble(screen.replaceAll("(?s).*tv_returncar_money \"¥([0-9.]+)\".*", "$1"))));
            backKey(phone);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            // Leaving the bill must clear billingInfo and the car; the carInfo check passes
            // whether carInfo itself is null or only its plate is.
            assertEquals(null, phone.app.billingInfo);
            assertEquals(null, phone.app.getCarInfo() == null ? null : phone.app.getCarInfo().getLpn());
            assertEquals("ready", phone.app.getUserInfo().getStatus());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job7_rateAnUnratedTrip() {
        Phone phone = Jobs.loggedIn();
        try {
            // The only order in the history, so row 0 below opens it.
            Backend.Order o = finished(phone, "D900", false);
            phone.tap("btn_go_back");
            phone.tap("tv_menu_car_order");
            phone.waitSeconds(1);
            phone.item("lv_old_car_order_list", 0);
            phone.waitSeconds(1);
            phone.tap("tv_order_car_evaluate");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof CommentsActivity);
            assertTrue(phone.screen(), phone.screen().contains("驾驶舒适"));
            phone.type("et_comments_content", "很好");
            o.status = "useCar";                                     // a first send with a label fails,
            // Tapping a label toggles it: this tap selects it, the second tap below takes it off
            // again, so the saved label is "".
            phone.tap("驾驶舒适");
            phone.tap("btn_send_comments");
            phone.waitSeconds(1);
            // With the order not finished the Backend refuses the rating, and nothing is saved.
            assertFalse(o.evaluated);
            o.status = "finish";                                     // the label is taken off and it is sent again
            phone.tap("驾驶舒适");
            phone.tap("btn_send_comments");
            phone.waitSeconds(1);
            assertTrue(o.evaluated);
            assertEquals("", o.evaluateLabel);
            // No star is touched, so 5 is the rating the screen starts with.
            assertEquals(5, o.evaluateStar);
            assertEquals("很好", o.evaluateContent);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job8_orderHistoryWithTheDetailAndTheUnratedOrder() {
        Phone phone = Jobs.loggedIn();
        try {
            finished(phone, "D901", true);
            finished(phone, "D902", false);
            phone.tap("btn_go_back");
            phone.tap("tv_menu_car_order");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof OrderCarHistoryActivity);
            phone.item("lv_old_car_order_list", 1);            // newest first: D901 is second
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof CarOrderDetailInfoActivity);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("订单号:D901") && screen.contains("车很干净") && screen.contains("¥9.25"));
            // The rated seed stored 4 stars, which the detail shows on its RatingBar.
            assertEquals(4f, ((android.widget.RatingBar) phone.find("rating_comment_order")).getRating(), 0.01);
            phone.back();
            // Row 0 is D902, the unrated trip, which opens the page for rating instead of the
            // detail.
            phone.item("lv_old_car_order_list", 0);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof OrderNoEvaluateActivity);
            assertTrue(phone.screen(), phone.screen().contains("¥9.25"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job8_aCancelledOrderOpensItsPage() {
        Phone phone = Jobs.loggedIn();
        try {
            // The status is changed on the object already stored in the Backend, so the history
            // reads it as cancelled.
            finished(phone, "D905", false).status = "cancel";
            phone.tap("btn_go_back");
            phone.tap("tv_menu_car_order");
            phone.waitSeconds(1);
            phone.item("lv_old_car_order_list", 0);
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof OrderCancelActivity);
            assertTrue(phone.screen(), phone.screen().contains("订单号:D905") && phone.screen().contains("北汽EV160 粤B12345"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job9_aCarsReviews() {
        Phone phone = Jobs.startAtMain();
        try {
            // One rated trip on the car gives the single review the reviews screen counts.
            finished(phone, "D903", true);
            phone.waitSeconds(1);
            phone.tap("rl_car_detail_top");
            phone.tap("iv_car_logo");
            phone.waitSeconds(1);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("tv_comments_num \"1条评论\"") && screen.contains("车很干净"));
            backKey(phone);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            // After the back key the reviews view is gone from the main screen.
            assertFalse(phone.screen(), phone.screen().contains("tv_comments_num"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void job10_aReturnedEnterpriseTripWaitsForTheManagersReview() {
        // Booked with the enterprise button, so the finished trip becomes an enterprise order.
        Phone phone = atReturn(booked("tv_car_detail_order_enterprise"));
        try {
            Backend.Order o = order(phone);
            returnAt(phone, 0);
            assertEquals("finish", o.status);
            backKey(phone);
            phone.tap("btn_go_back");
            phone.tap("tv_menu_enterprise");
            phone.waitSeconds(1);
            phone.tap("rl_ep_review");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.activity() instanceof EPNoAuditActivity);
            // The enterprise state "0" marks the trip as not yet reviewed, and it appears as row 0
            // of the review list.
            assertEquals("0", o.epState);
            assertTrue(phone.screen(), phone.screen().contains("[0] 张三"));
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- the rules

    /** Starts the app, lets the test change the member in the backend, then logs in and opens the first car's detail. */
    private static Phone detailAs(String status, long deposit) {
        Phone phone = Jobs.startAtMain();
        // The member is changed before logging in so that the login response already carries the
        // new status and deposit.
        Backend.Member m = phone.backend.member(Jobs.MEMBER);
        m.status = status;
        // An "experience" member also loses the driver licence card, so the app sees no licence.
        m.driverIdcard = "experience".equals(status) ? "" : m.driverIdcard;
        m.deposit = deposit;
        phone.tap("btn_go_back");
        phone.tap("rl_item_info");
        phone.type("login_phonenumber", Jobs.MEMBER);
        phone.type("login_psd", Jobs.PASSWORD);
        phone.tap("login_btn");
        phone.waitSeconds(2);
        phone.tap("rl_car_detail_top");
        return phone;
    }

    @Test
    public void anUncheckedLicenceIsStoppedInTheApp() {
        Phone phone = detailAs("experience", 100000);
        try {
            // The message appears without any wait and no order exists, so the app stops the
            // booking before sending it.
            phone.tap("tv_car_detail_order");
            assertTrue(phone.screen(), phone.screen().contains("请先提交您的驾照信息"));
            assertEquals("", phone.backend.car(LPN).orderNo);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aBookingTheBackendRefusesLeavesTheStateReady() {
        // A deposit of 0 lets the app send the booking and the Backend refuse it with its deposit
        // message.
        Phone phone = detailAs("ready", 0);
        try {
            phone.tap("tv_car_detail_order");
            phone.waitSeconds(1);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("请先缴纳押金"));
            // No booking progress text may remain after the refusal.
            assertFalse(screen, screen.contains("正在预约车辆"));
            assertEquals("", phone.backend.car(LPN).orderNo);
            assertEquals("ready", phone.app.getUserInfo().getStatus());
            // The order button is shown again, with the same space-and-quote match as job2.
            assertTrue(screen, screen.contains("tv_car_detail_order \""));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aFullParkEndsTheReturnWithItsMessageAndTheCarStaysInUse() {
        Phone phone = atReturn();
        try {
            Backend.Order o = order(phone);
            phone.backend.parks.get("P001").totalParkSpace = 1;   // the other car fills it
            // Row 0 is the park that is now full, so the Backend refuses the return.
            returnAt(phone, 0);
            assertTrue(phone.screen(), phone.screen().contains("该网点车位已满,请选择其他网点"));
            assertEquals("useCar", o.status);
            // The refusal leaves both the order and the app's member status in use.
            assertEquals("useCar", phone.app.getUserInfo().getStatus());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theBillShowsFenAsYuanWithTheMinimumAndTheCap() {
        Phone phone = Jobs.loggedIn();
        try {
            BillingInfo bill = new BillingInfo();
            bill.setOrderNo("D904");
            // All money fields are fen as strings, some with decimals: 250.6 shows as ¥2.51 and
            // actualCost "500.0" as ¥5.00.
            bill.setOrderTimeCost("250.6");                    // fen, as the server may send them
            bill.setOrderMileageCost("100");
            bill.setActualCost("500.0");
            bill.setMinCost("500");
            bill.setMaxConsump("13000");
            bill.setOrderCostTime("25");
            bill.setOrderMileage("2.5");
            bill.setCoupons("0");
            phone.app.billingInfo = bill;
            phone.activity().startActivity(new Intent(phone.app, ShowCarCostActivity.class));
            phone.settle();
            String screen = phone.screen();
            assertTrue(screen, screen.contains("tv_returncar_money \"¥5.00\""));
            assertTrue(screen, screen.contains("tv_returncar_order_time_all \"¥3.50\""));
            assertTrue(screen, screen.contains("tv_returncar_order_time_cost \"¥2.51\""));
            // The minimum of 500 fen shows as ¥5 with no decimals, and the cap row is hidden
            // because the total is under 13000.
            assertTrue(screen, screen.contains("tv_returncar_mincost \"¥5\""));
            assertFalse(screen, screen.contains("rl_order_cost_top"));
            // Leaves the bill screen before the same BillingInfo object is changed and shown
            // again.
            phone.back();

            // Time 15000 plus mileage 600 is 15600 fen, over the 13000 cap, so the total shows
            // ¥130.00 and the cap row takes off 15600 − 13000 = 2600 fen, shown as -¥26.00.
            bill.setOrderTimeCost("15000");
            bill.setOrderMileageCost("600");
            bill.setActualCost("13000");
            bill.setOrderCostTime("1000");
            phone.app.billingInfo = bill;
            phone.activity().startActivity(new Intent(phone.app, ShowCarCostActivity.class));
            phone.settle();
            screen = phone.screen();
            assertTrue(screen, screen.contains("tv_returncar_money \"¥130.00\""));
            assertTrue(screen, screen.contains("日租优惠(130元封顶)") && screen.contains("tv_returncar_order_time_top \"-¥26.00\""));
            // With the total far over the 500 minimum, the minimum row is hidden.
            assertFalse(screen, screen.contains("rl_cost_min"));
        } finally {
            phone.stop();
        }
    }
}
