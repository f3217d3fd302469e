/*
 * Robolectric tests that drive the account screens of the app through a Phone object, which taps
 * and types into views by their id name, waits, and reports the current activity and a text dump
 * of the screen. Phone.backend holds the members, SMS codes, tokens, cars and orders the app talks
 * to, so a test can seed it before acting and check it afterwards. The first group walks whole
 * user flows and the second checks the input rules. Helpers at the end move between screens and
 * feed in what would come from outside the app: an SMS broadcast and a gallery pick result. Each
 * test calls phone.stop() in a finally block so a failed assertion still shuts the phone down.
 */
package com.fenveto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.fenveto.activity.MainActivity;
import com.fenveto.activity.common.ChangPSWActivity;
import com.fenveto.activity.common.FindPSWActivity;
import com.fenveto.activity.common.LoginActivity;
import com.fenveto.activity.common.MyTimeTypeActivity;
import com.fenveto.activity.common.RegisterFirActivity;
import com.fenveto.activity.common.RegisterPhoneActivity;
import com.fenveto.activity.common.RegisterSecActivity;
import com.fenveto.activity.common.TermServiceActivity;
import com.fenveto.activity.leftMenu.ChargeHistoryActivity;
import com.fenveto.activity.leftMenu.MemberInfoActivity;
import com.fenveto.activity.leftMenu.MessageActivity;
import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.activity.leftMenu.SettingActivity;
import com.fenveto.reciver.SMSBroadcastReceiver;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.backend.Backend;
import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * RobolectricTestRunner runs each test on the JVM against Robolectric's Android framework, which
 * is what lets shadowOf(...) deliver activity results in gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A number that is not a member when a test starts: the registration tests expect
     * backend.member(NEW) to exist only after they register it.
     */
    private static final String NEW = "13912345678";

    // ---------------------------------------------------------------- the jobs

    @Test
    public void registerWithTheSmsCodeThenIsLoggedIn() {
        // The tests that start here go through the login screen from the menu, so the app starts
        // without a logged-in member.
        Phone phone = Jobs.startAtMain();
        try {
            toRegister(phone);
            phone.tap("tv_member_agree");
            assertTrue(phone.screen(), phone.activity() instanceof TermServiceActivity);
            phone.tap("btn_go_back");
            // A width above zero means the code field is laid out again, so going back from the
            // terms screen returned to the register form.
            assertTrue(phone.find("et_register_confrimcode").getWidth() > 0);
            assertEquals("注册", text(phone, "login_btn"));
            register(phone, NEW);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertNotNull(phone.backend.member(NEW));
            assertEquals(NEW, phone.app.getPhone());
            // The app's token must be one the backend issued, not just any non-empty value.
            assertTrue(phone.backend.tokens.containsKey(phone.app.getToken()));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void logInBindsThePushAliasAndAStartLogsInAgainAndRebirthsTheBooking() {
        Phone phone = Jobs.loggedIn();
        try {
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            // Binding the push alias is checked only after six seconds, so the test does not
            // assert it straight after login.
            phone.waitSeconds(6);
            assertEquals(Jobs.MEMBER, PushManager.getInstance().getAlias());

            // On start the app logs in with the password registration gives, and holds a booking.
            Backend.Member m = phone.backend.member(Jobs.MEMBER);
            // For an 11-digit number, substring(5) keeps its last six digits.
            m.password = Jobs.MEMBER.substring(5);
            Backend.Car car = phone.backend.cars.values().iterator().next();
            Backend.Order o = new Backend.Order();
            o.orderNo = "D20170302001";
            o.phone = Jobs.MEMBER;
            o.lpn = car.lpn;
            o.parkId = car.parkId;
            o.orderTime = phone.backend.now();
            phone.backend.orders.put(o.orderNo, o);
            car.orderNo = o.orderNo;
            m.status = "ordered";
            // The order and car are linked in the backend before the restart, so the app can only
            // learn of the booking from its own login on start.
            phone.restart();
            phone.waitSeconds(8);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertTrue(phone.backend.tokens.containsKey(phone.app.getToken()));
            assertEquals("ordered", phone.app.getUserInfo().getStatus());
            // The order number reaches the app's car info only if the start-up login also loaded
            // the booking.
            assertEquals(o.orderNo, phone.app.getCarInfo().getOrderNo());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void logInWithWechatAndQq() {
        // toLogin returns the same phone, so the call chains onto startAtMain and the login screen
        // is open when the try block begins.
        Phone phone = toLogin(Jobs.startAtMain());
        try {
            phone.tap("rl_login_wechat");
            phone.waitSeconds(2);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertEquals(Jobs.MEMBER, phone.app.getPhone());
            // typeLogin records which third-party login was used, so the same member number alone
            // would not tell the two logins apart.
            assertEquals("weixin", phone.app.typeLogin);
            signOut(phone);
            phone.tap("rl_login_qq");
            phone.waitSeconds(2);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
            assertEquals(Jobs.MEMBER, phone.app.getPhone());
            assertEquals("qq", phone.app.typeLogin);
            signOut(phone);
            // A third QQ tap after signing out must still land on the main screen.
            phone.tap("rl_login_qq");                                // the QQ session is still open
            phone.waitSeconds(2);
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void bindAPhoneToAWeiboAccount() {
        Phone phone = toLogin(Jobs.startAtMain());
        try {
            phone.tap("rl_login_sina");
            phone.waitSeconds(2);
            // A Weibo login gives a member with no phone, shown as an empty string rather than
            // null.
            assertEquals("", phone.app.getPhone());
            phone.tap("btn_go_back");
            phone.tap("rl_item_info");
            phone.tap("rl_person_status");
            assertTrue(phone.screen(), phone.activity() instanceof RegisterPhoneActivity);
            assertEquals("微博", text(phone, "tv_bond_type"));
            phone.type("et_bond_phone", NEW);
            phone.tap("tv_go_next");
            phone.waitSeconds(2);
            Jobs.leaveAndReturn(phone);                              // reading the SMS keeps the code step,
            // Waits 61 seconds, then drops the backend's codes for NEW, so the assertion below
            // passes only if the tap sends a fresh code.
            phone.waitSeconds(61);
            phone.backend.codes.remove(NEW);
            phone.tap("findpsw_btn_getcode");                        // and a new code can be asked for
            phone.waitSeconds(2);
            assertNotNull(phone.screen(), phone.backend.lastCode(NEW));
            phone.type("et_confirmcode_bond", phone.backend.lastCode(NEW));
            phone.tap("tv_go_next");
            phone.waitSeconds(2);
            assertNotNull(phone.screen(), phone.find("rl_bond_ok"));
            // The backend records the Weibo account's id against NEW, and the token below now
            // belongs to NEW.
            assertEquals("5000000001", phone.backend.member(NEW).oauth.get("weibo"));
            assertEquals(NEW, phone.backend.tokens.get(phone.app.getToken()));
            phone.tap("tv_go_next");
            assertTrue(phone.screen(), phone.activity() instanceof MemberInfoActivity);
            assertEquals(NEW, text(phone, "login_phone"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Phone phone = toLogin(Jobs.startAtMain());
        try {
            phone.tap("pwd_forget_btn");
            assertTrue(phone.screen(), phone.activity() instanceof FindPSWActivity);
            phone.type("findpsw_phone", Jobs.MEMBER);
            phone.tap("tv_go_next");
            phone.waitSeconds(2);
            // The code reaches the field only through the SMS broadcast; the test never types it.
            sms(phone, phone.backend.lastCode(Jobs.MEMBER));
            assertEquals(phone.backend.lastCode(Jobs.MEMBER), text(phone, "findpsw_et_confirmcode"));
            phone.tap("tv_go_next");
            phone.type("findpsw_et_psw", "654321");
            phone.type("findpsw_et_psw2", "654321");
            phone.tap("tv_go_save");
            phone.waitSeconds(2);
            assertNotNull(phone.screen(), phone.find("rl_change_ok"));
            // The backend holds the new password, so the save reached it and was not only checked
            // on the screen.
            assertEquals("654321", phone.backend.member(Jobs.MEMBER).password);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void changePasswordFromSettings() {
        Phone phone = Jobs.loggedIn();
        try {
            phone.tap("btn_go_back");
            phone.tap("item_mine_settings");
            phone.tap("rl_change_pwd");
            assertTrue(phone.screen(), phone.activity() instanceof ChangPSWActivity);
            phone.type("findpsw_old_psw", Jobs.PASSWORD);
            phone.type("findpsw_et_psw", "654321");
            phone.type("findpsw_et_psw2", "654321");
            phone.tap("findpsw_btn_finish");
            phone.waitSeconds(2);
            // After a password change the app returns to the login screen instead of staying
            // logged in.
            assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
            assertEquals("654321", phone.backend.member(Jobs.MEMBER).password);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void memberDetailsTakeANewHeadPhotoFromTheGallery() throws Exception {
        Phone phone = Jobs.loggedIn();
        try {
            phone.tap("btn_go_back");
            phone.tap("rl_item_info");
            assertTrue(phone.screen(), phone.activity() instanceof MemberInfoActivity);
            assertEquals(Jobs.MEMBER, text(phone, "login_phone"));
            assertEquals("张三", text(phone, "login_name"));
            assertEquals("审核通过", text(phone, "login_status"));
            phone.tap("ll_choose_photo");
            gallery(phone, "btn_up_photo_album");
            phone.waitSeconds(3);
            // The upload is stored under the "head" key, and the app's user info gets a non-empty
            // URL for it.
            assertNotNull(phone.backend.member(Jobs.MEMBER).files.get("head"));
            assertFalse(phone.app.getUserInfo().getHeadPhotoUrl().isEmpty());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void identityCheckSendsTheLicencePhotoThenAwaitsReview() throws Exception {
        Phone phone = registeredAtIdentityCheck();
        try {
            phone.type("truename_et", "王五");
            phone.tap("tv_user_sex");
            phone.type("certificate_et", "11010519491231002X");
            phone.tap("rl_person_id_all");
            // The identity screen names its gallery choice by its text, where the member details
            // screen uses the view id btn_up_photo_album.
            gallery(phone, "本地相册");
            phone.tap("register_finish");
            phone.waitSeconds(3);
            assertNotNull(phone.screen(), phone.find("rl_updata_person_done"));
            Backend.Member m = phone.backend.member(NEW);
            assertEquals("11010519491231002X", m.idcard);
            // The licence photo is stored under "driverIdcard", separate from the head photo.
            assertNotNull(m.files.get("driverIdcard"));
            phone.tap("btn_person_detail");
            assertTrue(phone.screen(), phone.activity() instanceof MemberInfoActivity);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void settingsClearTheCacheShowHelpSwitchPushAndSignOut() throws Exception {
        Phone phone = Jobs.loggedIn();
        try {
            try (FileOutputStream out = new FileOutputStream(new File(phone.app.getCacheDir(), "old.bin"))) {
                // 5 * 1024 = 5120 bytes, which the settings screen is expected to show as "5KB" in
                // tv_cache_size.
                out.write(new byte[5 * 1024]);
            }
            phone.tap("btn_go_back");
            phone.tap("item_mine_settings");
            assertTrue(phone.screen(), phone.activity() instanceof SettingActivity);
            assertEquals("5KB", text(phone, "tv_cache_size"));
            phone.tap("rl_clear_settings");
            phone.tap("tv_clear_ok");
            phone.waitSeconds(2);
            assertEquals("0K", text(phone, "tv_cache_size"));
            // Neither rt_ClearCache here nor rt_SignOut below can be found once its dialog has
            // closed.
            assertNull(phone.find("rt_ClearCache"));

            phone.tap("tv_order_car_help");
            assertTrue(phone.screen(), phone.activity() instanceof MyTimeTypeActivity);
            phone.back();

            // The push switch shows one of two views; after the tap only the "off" view can be
            // found.
            phone.tap("my_switch_button_on");
            assertNotNull(phone.find("my_switch_button_off"));
            assertNull(phone.find("my_switch_button_on"));

            phone.tap("tv_out_safe");
            phone.tap("tv_out_cancel");
            phone.waitSeconds(1);
            assertNull(phone.find("rt_SignOut"));
            phone.tap("tv_out_safe");
            phone.tap("tv_out_ok");
            assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
            assertEquals("", phone.app.getPhone());
            // Signing out both empties the stored phone and removes the push alias.
            assertNull(PushManager.getInstance().getAlias());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void leftMenuHeaderAndEachRowReachItsScreen() {
        Phone phone = Jobs.startAtMain();
        try {
            phone.tap("btn_go_back");
            assertEquals("请登录", text(phone, "tv_info_name"));
            phone.tap("rl_item_info");
            assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
            phone.type("login_phonenumber", Jobs.MEMBER);
            phone.type("login_psd", Jobs.PASSWORD);
            phone.tap("login_btn");
            phone.waitSeconds(2);
            phone.tap("btn_go_back");
            assertEquals("张三", text(phone, "tv_info_name"));
            assertEquals("个人信息", text(phone, "tv_my_menu_to"));
            Object[][] rows = {{"rl_item_info", MemberInfoActivity.class}, {"rl_left_charge", QrScanActivity.class},
                    {"rl_server_mycountmoney", MyWalletActivity.class}, {"rl_menu_charge", ChargeHistoryActivity.class},
                    {"rl_menu_msg", MessageActivity.class}, {"item_mine_settings", SettingActivity.class}};
            for (Object[] row : rows) {
                // Row screens are left with back(), which can leave the main screen without its
                // menu open, so btn_go_back is tapped whenever the next row is not on screen, as
                // every flow here does before a menu row.
                if (!(phone.activity() instanceof MainActivity) || phone.find((String) row[0]) == null) {
                    phone.tap("btn_go_back");
                }
                assertNotNull(row[0] + "\n" + phone.screen(), phone.find((String) row[0]));
                phone.tap((String) row[0]);
                phone.waitSeconds(1);
                // isInstance accepts a subclass of the expected screen, and the row id is put in
                // the message so a failure names the row.
                assertTrue(row[0] + "\n" + phone.screen(), ((Class<?>) row[1]).isInstance(phone.activity()));
                phone.back();
            }
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void registerChecksTheCodeAndRefusesATakenPhone() {
        Phone phone = Jobs.startAtMain();
        try {
            // Counted before registering, so the final check proves the refused registration added
            // no member.
            int members = phone.backend.members.size();
            toRegister(phone);
            phone.type("login_phonenumber", Jobs.MEMBER);
            phone.tap("bt_register_confirmcode");
            phone.waitSeconds(1);
            String code = phone.backend.lastCode(Jobs.MEMBER);
            // Makes sure the typed code is wrong: if the backend sent "000000" the test types
            // "111111", otherwise "000000".
            phone.type("et_register_confrimcode", code.equals("000000") ? "111111" : "000000");
            phone.tap("login_btn");
            // A wrong code is refused on the field itself, with an error on the EditText rather
            // than a toast.
            assertEquals("请输入正确的验证码", String.valueOf(((EditText) phone.find("et_register_confrimcode")).getError()));
            phone.type("et_register_confrimcode", code);
            phone.tap("login_btn");
            phone.waitSeconds(2);
            assertTrue(phone.screen(), phone.activity() instanceof RegisterFirActivity);
            // The taken-number check comes from the backend after the code passes, so the app
            // stays on the first register screen with a toast.
            assertTrue(phone.screen(), phone.screen().contains("toast: 该手机号已注册"));
            assertEquals(members, phone.backend.members.size());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void numbersBeginning16Or19AreTakenForRecoveryAndRegister() {
        Phone phone = toLogin(Jobs.startAtMain());
        try {
            phone.tap("pwd_forget_btn");
            phone.type("findpsw_phone", "19912345678");
            phone.tap("tv_go_next");
            phone.waitSeconds(1);
            // A code stored for each number shows the app sent the request instead of rejecting
            // the number on screen.
            assertNotNull(phone.screen(), phone.backend.lastCode("19912345678"));
            phone.back();
            phone.tap("tv_register_btn");
            phone.type("login_phonenumber", "16612345678");
            phone.tap("bt_register_confirmcode");
            phone.waitSeconds(1);
            assertNotNull(phone.screen(), phone.backend.lastCode("16612345678"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void loginRefusesAWrongPassword() {
        Phone phone = toLogin(Jobs.startAtMain());
        try {
            phone.type("login_phonenumber", Jobs.MEMBER);
            phone.type("login_psd", "000000");
            phone.tap("login_btn");
            phone.waitSeconds(2);
            assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
            assertTrue(phone.screen(), phone.screen().contains("toast: 密码错误"));
            // A failed login clears the password field and leaves no member phone stored.
            assertEquals("", text(phone, "login_psd"));
            assertEquals("", phone.app.getPhone());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void identityCheckValidatesTheIdNumber() throws Exception {
        Phone phone = registeredAtIdentityCheck();
        try {
            phone.type("truename_et", "王五");
            String[][] cases = {
                    {"44030119900101", "请输入正确的身份证号"},         // neither shape
                    {"440301199001011235", "你输入的身份证号有误，请检查后输入！"},   // wrong check character
                    {"990301199001011231", "你输入的身份证号有误，请检查后输入！"},   // unknown province
                    {"440301209901011236", "你输入的身份证号有误，请检查后输入！"},   // born in the future
                    {"440301199002301233", "你输入的身份证号有误，请检查后输入！"},   // 30 February
                    {"440301900101123", "请选择要上传的照片"},                    // the 15-digit form passes
                    {"11010519491231002x", "请选择要上传的照片"},                 // a small x passes
            };
            for (String[] c : cases) {
                phone.type("certificate_et", c[0]);
                phone.tap("register_finish");
                EditText field = (EditText) phone.find("certificate_et");
                // Rejected numbers set an error on the field; accepted ones get past the ID check,
                // so the photo prompt, read from the screen dump, is expected instead.
                String shown = field.getError() != null ? field.getError().toString() : phone.screen();
                assertTrue(c[0] + " -> " + shown, shown.contains(c[1]));
                // The error is cleared so the next case reads only the error its own number
                // causes.
                field.setError(null);
            }
            // None of the cases submits, so the backend still has an empty ID number for the
            // member.
            assertEquals("", phone.backend.member(NEW).idcard);
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Phone toLogin(Phone phone) {
        // On the main screen this opens the menu, and its header leads to the login screen when
        // nobody is logged in.
        phone.tap("btn_go_back");
        phone.tap("rl_item_info");
        return phone;
    }

    private static void toRegister(Phone phone) {
        toLogin(phone).tap("tv_register_btn");
        assertTrue(phone.screen(), phone.activity() instanceof RegisterFirActivity);
    }

    /** On the register screen: asks for the code, lets the SMS fill it in, and registers. */
    private static void register(Phone phone, String number) {
        phone.type("login_phonenumber", number);
        phone.tap("bt_register_confirmcode");
        phone.waitSeconds(1);
        String code = phone.backend.lastCode(number);
        sms(phone, code);
        assertEquals(code, text(phone, "et_register_confrimcode"));
        phone.tap("login_btn");
        phone.waitSeconds(2);
    }

    /** A newly registered member, on the identity check screen reached from the member details. */
    private static Phone registeredAtIdentityCheck() {
        Phone phone = Jobs.startAtMain();
        toRegister(phone);
        register(phone, NEW);
        phone.tap("btn_go_back");
        phone.tap("rl_item_info");
        // A new member's status is unreviewed, and from that status rl_person_status opens the
        // identity check screen.
        assertEquals("未审核", text(phone, "login_status"));
        phone.tap("rl_person_status");
        assertTrue(phone.screen(), phone.activity() instanceof RegisterSecActivity);
        return phone;
    }

    private static void signOut(Phone phone) {
        phone.tap("btn_go_back");
        phone.tap("item_mine_settings");
        phone.tap("tv_out_safe");
        phone.tap("tv_out_ok");
        // Lands on the login screen, which is where the callers tap their next login choice.
        assertTrue(phone.screen(), phone.activity() instanceof LoginActivity);
    }

    /** Taps the screen's gallery choice and picks a picture there. */
    private static void gallery(Phone phone, String choice) throws Exception {
        phone.tap(choice);
        // phone.outside holds the intent the app sent out of itself; it must be a pick request for
        // the result below to fit it.
        Intent pick = phone.outside;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(phone.app.getFilesDir(), "licence.png");
        writeImage(picture);
        // receiveResult answers that pick intent with RESULT_OK and a file Uri to the written
        // picture, as a gallery would.
        shadowOf(phone.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        phone.settle();
    }

    /** The SMS with the code, as the radio delivers it: SMS_RECEIVED with one 3GPP SMS-DELIVER PDU in UCS-2. */
    private static void sms(Phone phone, String code) {
        // The body is UTF-16BE, that is UCS-2 for these characters, and holds the code inside a
        // full message text so the app must find it there.
        byte[] body = ("【示例车行】您的验证码是" + code + "。如非本人操作，请忽略本短信。").getBytes(StandardCharsets.UTF_16BE);
        // The last head byte is body.length cast to one byte, so the body must stay within 255
        // bytes.
        byte[] head = {0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x08,
                0x71, 0x30, 0x20, (byte) 0x80, 0x00, 0x00, 0x23, (byte) body.length};
        byte[] pdu = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        Intent sms = new Intent(SMSBroadcastReceiver.SMS_RECEIVED_ACTION);
        // "pdus" and "format" are the extras SMS_RECEIVED carries and that the platform's
        // Telephony.Sms.Intents.getMessagesFromIntent reads.
        sms.putExtra("pdus", new Object[]{pdu});
        sms.putExtra("format", "3gpp");
        phone.app.sendBroadcast(sms);
        // settle runs after the broadcast, so the receiver has already written the code into the
        // screen before the caller checks the field.
        phone.settle();
    }

    private static void writeImage(File file) throws Exception {
        // The directory is created first, since FileOutputStream does not create missing parent
        // directories.
        file.getParentFile().mkdirs();
        // A small 40 by 30 picture in a single colour is enough for the app to decode and upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(Phone phone, String id) {
        TextView v = (TextView) phone.find(id);
        // The id and the screen dump go into the message, so a missing view fails with the
        // screen's contents instead of a NullPointerException.
        assertNotNull(id + "\n" + phone.screen(), v);
        return v.getText().toString();
    }
}
