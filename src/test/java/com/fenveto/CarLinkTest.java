/*
 * Tests the link from the car controls to a simulated Car whose address comes from the booked
 * CarInfo. Each test books a car through the backend and attaches a ControlCarFragment to the main
 * activity. It then taps the fragment's buttons and waits until icons or texts change while the
 * link's threads talk to the car. Assertions compare icons, the car's door, ACC and trip state,
 * the backend's order status, and the list of command codes the car received. In these tests open
 * appears as 70, close as 80, start as C0, and a return as B0 then E0; a code listed twice means
 * the phone sent that frame again.
 */
package com.fenveto;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.fenveto.activity.MainActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.MemberOrderCarCallback;
import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.OrderCarInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.fragment.main.ControlCarFragment;
import com.fenveto.interfaces.view.Return2ParkView;
import com.fenveto.presenter.MainPresenter;
import com.fenveto.presenter.Return2ParkPresenter;
import com.fenveto.request.bean.common.S_OrderCarData;
import com.fenveto.utils.CheckSum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.car.Car;
import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarLinkTest {

    /**
     * Plate of the seeded car that every test books.
     */
    private static final String LPN = "粤B12345";

    private Phone phone;
    private Car car;
    /**
     * Built by hand in booked(); tap and icon read its view, so both need booked() to have run.
     */
    private ControlCarFragment control;

    /** Logs in, books the car through the backend as the app's order callback does, and shows the car controls. */
    private void booked() {
        phone = Jobs.loggedIn();
        // Places the phone before the order is placed.
        phone.gps(22.5417, 114.0595);
        final MainApplication app = phone.app;
        S_OrderCarData data = new S_OrderCarData();
        data.setLpn(LPN);
        data.setParkId("P001");
        app.initHttp().orderCar(data, new MemberOrderCarCallback(new MemberOrderCarCallback.MemberOrderCarListener() {
            @Override
            public void onMemberOrderCarSuccess(OrderCarInfo order) {
                // The order carries the car as a JSON string, parsed into CarInfo so that
                // getCarInfo and its order number are available below.
                app.saveCarInfo(JSON.parseObject(order.getCarOrderJson(), CarInfo.class));
                UserInfo user = app.getUserInfo();
                user.setStatus("ordered");
                app.saveUserInfo(user);
            }

            @Override
            public void onMemberOrderCarFailed(String message) {
                // A refusal fails the test at once instead of leaving it waiting for an order that
                // never comes.
                throw new AssertionError(message);
            }
        }));
        phone.waitSeconds(2);
        assertEquals("ordered", phone.backend.orders.get(app.getCarInfo().getOrderNo()).status);
        car = phone.cars.get(0); // the phone pairs the seeded cars in order, LPN first
        MainActivity main = (MainActivity) phone.activity();
        // The fragment gets the main activity's presenter and a listener whose only working hook,
        // openDoorSuc, passes success back to the fragment.
        control = new ControlCarFragment(main);
        control.setPresneter((MainPresenter) main.presenter);
        control.setListener(new ControlCarFragment.ControlCarListener() {
            public void openDoor() {
            }

            public void openDoorSuc() {
                control.openDoorSuc();
            }

            public void closeDoor() {
            }

            public void startAcc() {
            }

            public void stopAcc() {
            }

            public void onRefresh() {
            }
        });
        // commitNow attaches the fragment synchronously, so getView is non-null before the first
        // tap.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, control).commitNow();
        phone.settle();
    }

    private void tap(int id) {
        // Clicks the control, then settles the phone so the click's immediate work on the main
        // thread runs.
        control.getView().findViewById(id).performClick();
        phone.settle();
    }

    private int icon(int id) {
        ImageView v = (ImageView) control.getView().findViewById(id);
        // Tells on and off states apart by the resource id Robolectric recorded when the drawable
        // was created.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private Backend.Order order() {
        return phone.backend.orders.get(phone.app.getCarInfo().getOrderNo());
    }

    /** Runs the clock until the condition holds; the link's threads run meanwhile. */
    private void until(String what, Callable<Boolean> done) throws Exception {
        // A 30-second limit; the timeout message lists the car's commands and the screen. Each
        // round gives the link's threads 50 ms of real time and advances the phone by 0.1 s.
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue(what + " timed out; the car got " + car.commands() + "\n" + phone.screen(), System.currentTimeMillis() < end);
            Thread.sleep(50);
            phone.waitSeconds(0.1);
        }
    }

    private void untilIcon(final int id, final int drawable) throws Exception {
        until("icon", new Callable<Boolean>() {
            public Boolean call() {
                return icon(id) == drawable;
            }
        });
    }

    private void untilShown(final String text) throws Exception {
        until(text, new Callable<Boolean>() {
            public Boolean call() {
                return phone.screen().contains(text);
            }
        });
        // Dismissing the dialog lets the next tap reach the controls.
        phone.tap("确定");
    }

    private void openDoor() throws Exception {
        tap(R.id.iv_car_detail_open);
        // Opening counts as done once the open icon shows its on state.
        untilIcon(R.id.iv_car_detail_open, R.drawable.book_icon_open_on);
    }

    @Test
    public void openDoorTheFirstTimeReportsTakingTheCar() throws Exception {
        // The first opening of a booked car sends one open command and opens the door. It switches
        // the close icon off and moves both the backend order and the stored user to useCar.
        booked();
        try {
            openDoor();
            assertTrue(car.isDoorOpen());
            assertEquals(R.drawable.book_icon_close, icon(R.id.iv_car_detail_close));
            assertEquals("useCar", order().status);
            assertEquals("useCar", phone.app.getUserInfo().getStatus());
            assertEquals(Arrays.asList("70"), car.commands());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void closeDoorLocksTheCar() throws Exception {
        // Closing after opening sends 80 and swaps the icons, close on and open off, and the door
        // ends shut.
        booked();
        try {
            openDoor();
            tap(R.id.iv_car_detail_close);
            untilIcon(R.id.iv_car_detail_close, R.drawable.book_icon_close_on);
            assertEquals(R.drawable.book_icon_open, icon(R.id.iv_car_detail_open));
            assertFalse(car.isDoorOpen());
            assertEquals(Arrays.asList("70", "80"), car.commands());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void startTurnsTheAccOn() throws Exception {
        // Start after opening turns ACC on and shows the stop icon.
        booked();
        try {
            openDoor();
            tap(R.id.iv_car_detail_start);
            untilIcon(R.id.iv_car_detail_start, R.drawable.book_icon_stop);
            assertTrue(car.isAccOn());
            assertEquals(Arrays.asList("70", "C0"), car.commands());
        } finally {
            phone.stop();
        }
    }

    /** ReturnParkActivity's part: the park list, then choosePark, which sends return and clear mileometer. */
    @Test
    public void returnShutsTheCarAndClearsTheTrip() throws Exception {
        // Opens the car and drives 12.5, then runs Return2ParkPresenter with a proxy view that
        // logs each call and saves the first park offered. The order must end finished, with 12.5
        // recorded as its mileage.
        booked();
        try {
            openDoor();
            car.drive(12.5);
            final List<String> seen = new ArrayList<String>();
            Return2ParkView view = (Return2ParkView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{Return2ParkView.class}, new InvocationHandler() {
                        public Object invoke(Object proxy, Method m, Object[] args) {
                            // Logs the method name, plus a first argument when it is a String, so
                            // the entries checked below are bare names.
                            seen.add(m.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
                            if (m.getName().equals("onParkListSuccessReponse")) {
                                phone.app.saveParkInfo(((List<ParkInfo>) args[0]).get(0));
                            }
                            return null;
                        }
                    });
            // onCreate, onResume and init are called in that order before any request is made.
            final Return2ParkPresenter returning = new Return2ParkPresenter();
            returning.onCreate(phone.app);
            returning.onResume();
            returning.init(view, phone.app);
            until("parks", new Callable<Boolean>() {
                public Boolean call() {
                    return seen.contains("onParkListSuccessReponse");
                }
            });
            returning.choosePark();
            until("return", new Callable<Boolean>() {
                public Boolean call() {
                    // More than one entry means the answer to choosePark has arrived.
                    return seen.size() > 1;
                }
            });
            assertEquals(Arrays.asList("onParkListSuccessReponse", "return2ParkSuccess"), seen);
            assertEquals(Arrays.asList("70", "B0", "E0"), car.commands());
            assertEquals(0, car.getTripMileage(), 0.001);
            assertFalse(car.isDoorOpen());
            assertEquals("finish", order().status);
            assertEquals(12.5, order().mileage, 0.001);
        } finally {
            phone.stop();
        }
    }

    /** Frames: the length field's check nibble, the checksum, and a reply that fails either is asked for again. */
    @Test
    public void framesCarryTheirChecksAndABrokenReplyIsSentAgain() throws Exception {
        // The result is four hex digits: the lower three hold the length and the top one its check
        // nibble. 0x062 gives 8062 and 0x0AB gives B0AB. 0x1000 does not fit in three digits and
        // gives null.
        assertEquals("8062", CheckSum.checkSumLenght((short) 0x062));
        assertEquals("B0AB", CheckSum.checkSumLenght((short) 0x0AB));
        assertEquals("0000", CheckSum.checkSumLenght((short) 0));
        assertNull(CheckSum.checkSumLenght((short) 0x1000));
        assertEquals("FDB1", CheckSum.checkSumInfo("200160510000"));
        booked();
        try {
            // A broken reply checksum makes the phone send 70 again, and a broken length on the
            // next reply makes it resend 80, so each code appears twice.
            car.breakNextChecksum();
            openDoor();
            car.breakNextLength();
            tap(R.id.iv_car_detail_close);
            untilIcon(R.id.iv_car_detail_close, R.drawable.book_icon_close_on);
            assertEquals(Arrays.asList("70", "70", "80", "80"), car.commands());
            assertFalse(car.isDoorOpen());
        } finally {
            phone.stop();
        }
    }

    /** A refusal, by the car or by the app, shows its text, and the next command still shows its success. */
    @Test
    public void refusalsShowTheirTextAndTheNextCommandStillWorks() throws Exception {
        booked();
        try {
            // An empty address is refused by the app before anything is sent; the command list at
            // the end has no entry for it.
            String address = phone.app.getCarInfo().getCarBluetoothAddress();
            phone.app.getCarInfo().setCarBluetoothAddress("");
            tap(R.id.iv_car_detail_open);
            untilShown("订单数据异常");
            // the server may send the address in lower case
            phone.app.getCarInfo().setCarBluetoothAddress(address.toLowerCase());
            openDoor();

            // With the door ajar, the car receives 80 but refuses to close, and the open icon
            // stays on.
            car.setDoorAjar(true);
            tap(R.id.iv_car_detail_close);
            untilShown("车门未关闭");
            assertEquals(R.drawable.book_icon_open_on, icon(R.id.iv_car_detail_open));

            // At speed 30 start still succeeds. The stop tap is refused by the app itself, so no
            // code appears for it and the stop icon remains.
            car.setSpeed(30);
            tap(R.id.iv_car_detail_start);
            untilIcon(R.id.iv_car_detail_start, R.drawable.book_icon_stop);
            tap(R.id.iv_car_detail_start);
            untilShown("请勿在行驶中熄火");
            assertEquals(R.drawable.book_icon_stop, icon(R.id.iv_car_detail_start));

            car.setDoorAjar(false);
            tap(R.id.iv_car_detail_close);
            untilIcon(R.id.iv_car_detail_close, R.drawable.book_icon_close_on);

            // With this elpn, 70 reaches the car but is refused with the encryption error, and the
            // door stays closed.
            phone.app.getCarInfo().setElpn("FFFF456789ABCDEF0123456789ABCDEF");
            tap(R.id.iv_car_detail_open);
            untilShown("加密异常");
            assertEquals(Arrays.asList("70", "80", "C0", "80", "70"), car.commands());
            assertFalse(car.isDoorOpen());
        } finally {
            phone.stop();
        }
    }
}
