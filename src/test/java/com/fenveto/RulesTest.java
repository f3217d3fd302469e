/*
 * Checks, without going through the screens, the helper rules the jobs depend on: fen amounts
 * written as yuan, the national ID check, the byte frames exchanged with the car over Bluetooth,
 * how a server answer is routed by its code, and storing the logged-in member in the local
 * database. The frame test builds request frames and compares their exact ASCII text, then parses
 * an answer from the car. The envelope test runs each body through route(), which collects the
 * hooks that a BaseHttpCallback calls.
 */
package com.fenveto;

import com.fenveto.activity.common.LoginActivity;
import com.fenveto.app.MainApplication;
import com.fenveto.callback.BaseHttpCallback;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.db.DBUtils;
import com.fenveto.usecase.bluetooth.BluetoothCarInfo;
import com.fenveto.usecase.bluetooth.SerialDataPackage;
import com.fenveto.usecase.bluetooth.SerialParms;
import com.fenveto.utils.AES;
import com.fenveto.utils.ByteUtils;
import com.fenveto.utils.IDValidator;
import com.fenveto.utils.TVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the jobs rest on: money in fen, the ID check, the car frames, the answer envelope, the stored member. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void fenAreShownAsYuan() {
        // Amounts arrive in fen, 100 to the yuan, and are printed with two decimals: 1234 becomes
        // 12.34, 5 becomes 0.05 and -150 becomes -1.50; a null and the text "null" both print as
        // 0.00.
        assertEquals("12.34", TVUtils.toYuanString("1234"));
        assertEquals("0.05", TVUtils.toYuanString(5));
        assertEquals("12.34", TVUtils.toYuanString(1234.0 + ""));   // a cost the server sent as a double
        assertEquals("-1.50", TVUtils.toYuanString("-150"));
        assertEquals("0.00", TVUtils.toYuanString((String) null));
        assertEquals("0.00", TVUtils.toYuanString(null + ""));
        // toYuanStringInt drops trailing zeros, so 1500 gives 15 and 1550 gives 15.5, while an
        // empty string gives 0.
        assertEquals("15", TVUtils.toYuanStringInt("1500"));
        assertEquals("15.5", TVUtils.toYuanStringInt("1550"));
        assertEquals("0", TVUtils.toYuanStringInt(""));
        // toYuan(1300) gives the whole yuan 13, and toStringInt cuts ".0" off a whole number.
        assertEquals("13", TVUtils.toYuan(1300));
        assertEquals("12", TVUtils.toStringInt("12.0"));
    }

    @Test
    public void theIdCheckTakesOnlyRealNumbers() {
        // The 18-character form, with its check character in upper or lower case, and the 15-digit
        // form both pass; each false case breaks one rule, and a 16-digit number and null are
        // refused as well.
        assertTrue(new IDValidator("11010519491231002X").validate());
        assertTrue(new IDValidator("11010519491231002x").validate());
        assertTrue(new IDValidator("110105491231002").validate());        // the old 15-digit form
        assertFalse(new IDValidator("110105194912310021").validate());    // wrong check character
        assertFalse(new IDValidator("110105194902300020").validate());    // 30 February
        assertFalse(new IDValidator("990105194912310025").validate());    // no such province
        assertFalse(new IDValidator("110105299912310022").validate());    // born in the future
        assertFalse(new IDValidator("1101051949123100").validate());
        assertFalse(new IDValidator(null).validate());
    }

    @Test
    public void theCarFramesAreTheProtocolsBytes() throws Exception {
        // ascString2Int reads hex text, so "00003b1e" is 3·4096 + 11·256 + 1·16 + 14 = 15134, and
        // shortToBytes puts the high byte first, 0x123 giving 0x01, 0x23.
        assertEquals("20", ByteUtils.short2Stringl((short) 0x20));
        assertEquals(0xE1, ByteUtils.ascString2Int("E1"));
        assertEquals(15134, ByteUtils.ascString2Int("00003b1e"));
        assertArrayEquals(new byte[]{0x01, 0x23}, ByteUtils.shortToBytes((short) 0x123));

        // Reading the plate: no INFO, so LENGTH is 0000; CHKSUM is the two's complement of the ASCII sum.
        SerialDataPackage read = new SerialDataPackage();
        read.cid1 = SerialParms.CID_S_LPN_INFO[0];
        read.cid2 = SerialParms.CID_S_LPN_INFO[1];
        // The ASCII codes of the twelve characters between '~' and the checksum add up to 591
        // (0x024F), and 0x10000 − 0x024F = 0xFDB1, the four characters before the carriage return.
        assertTrue(read.checkSum());
        assertEquals("~200150520000FDB1\r", new String(read.getDataRW(), StandardCharsets.US_ASCII));

        // The car's answer names its elpn as hex text, '#'-separated, third field.
        BluetoothCarInfo car = BluetoothCarInfo.getInstance();
        // The version text is hex-encoded first, as the car sends it, and the elpn is picked from
        // its third '#'-separated field.
        car.parserVersionStr(ByteUtils.toHexString("FV2.01#20170101#ABC123#0000".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("ABC123", car.getElpn());

        // Opening the door proves the right to: "01" and AES-128/ECB/PKCS5(HEAD + elpn in lower
        // case), keyed by the elpn padded with zero bytes; LENGTH 0x022 with its check nibble C.
        byte[] secret = AES.getInstance().encrypt((SerialParms.HEAD + "abc123").getBytes("UTF-8"), car.getElpn());
        assertEquals("B45CA7A216DAEDF599BA018BD2B55A5D", AES.parseByte2HexStr(secret));
        SerialDataPackage open = new SerialDataPackage();
        open.cid1 = SerialParms.CID_S_OPEN_DOOR[0];
        open.cid2 = SerialParms.CID_S_OPEN_DOOR[1];
        // The INFO is "01" followed by the 32 hex characters of the encrypted block, 34 characters
        // in all, which is the LENGTH 0x022 in the frame.
        open.setInfo("01" + AES.parseByte2HexStr(secret));
        assertTrue(open.checkSum());
        assertEquals("~20017060C02201B45CA7A216DAEDF599BA018BD2B55A5DF5F2\r",
                new String(open.getDataRW(), StandardCharsets.US_ASCII));

        // The car refuses: the return code E1 (operation failed) is read back from the answer.
        SerialDataPackage answer = new SerialDataPackage();
        // The answer is given without its '~' and carriage return, and the pair after CID1 carries
        // the return code; its checksum follows the same rule, the twelve characters before it
        // summing to 608 (0x0260), and 0x10000 − 0x0260 = 0xFDA0. With LENGTH 0000 there is no
        // INFO.
        answer.receiveData((short) 0, "200170E10000FDA0");
        assertEquals(0x70, answer.cid1);
        assertEquals(0xE1, answer.getRtn());
        assertNull(answer.getInfo());
    }

    @Test
    public void theAnswerEnvelopeIsRoutedByItsCode() {
        MainApplication app = BackendTest.appOfThisTest();
        // Both "00" and "000000" count as success; a result that is a JSON string is handed on
        // unwrapped, while a JSON array is handed on as its text.
        assertEquals("[ok {\"a\":1}]", route("{\"code\":\"00\",\"msg\":\"成功\",\"result\":\"{\\\"a\\\":1}\"}"));
        assertEquals("[ok [1,2]]", route("{\"code\":\"000000\",\"result\":[1,2]}"));
        // Code 01 goes to the failure hook with the server's msg as its message.
        assertEquals("[failed 密码错误]", route("{\"code\":\"01\",\"msg\":\"密码错误\",\"result\":\"\"}"));
        // A missing body, where only onFinished runs, and the literal body "null" both reach the
        // unreadable hook with the same message.
        assertEquals("[unreadable 解析失败]", route(null));
        assertEquals("[unreadable 解析失败]", route("null"));
        // None of the codes so far started an activity, so the started activity checked below
        // comes from "04" alone.
        assertNull(shadowOf(app).getNextStartedActivity());
        // "04": the login expired; no hook, the login screen instead.
        assertEquals("[]", route("{\"code\":\"04\",\"msg\":\"登录已过期\",\"result\":\"\"}"));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMemberIsStoredAndReadBackWhole() {
        MainApplication app = BackendTest.appOfThisTest();
        UserInfo user = new UserInfo();
        user.setId("M0001");
        user.setPhone(Jobs.MEMBER);
        user.setName("张三");
        user.setBalance("20000");
        user.setDeposit("100000");
        user.setStatus("ordered");
        user.setMemberLevel("manager");
        user.setToken("t0k3n");
        DBUtils db = DBUtils.getInstance(app);
        // saveUserInfo returns a positive number on success; saving the same member again with a
        // balance of 100 replaces the row, as the balance read back shows.
        assertTrue(db.saveUserInfo(user) > 0);
        user.setBalance("100");
        assertTrue(db.saveUserInfo(user) > 0);      // the same member again replaces the row

        UserInfo back = db.getUserInfoFromDB();
        assertEquals(Jobs.MEMBER, back.getPhone());
        assertEquals("M0001", back.getId());
        assertEquals("张三", back.getName());
        assertEquals("100", back.getBalance());
        assertEquals("100000", back.getDeposit());
        assertEquals("ordered", back.getStatus());
        assertEquals("manager", back.getMemberLevel());
        assertEquals("t0k3n", back.getToken());
        assertEquals("", back.getEmail());
        db.clearUserInfo();
        // After clearUserInfo the read still returns a member object, only with no id.
        assertNull(db.getUserInfoFromDB().getId());
    }

    /**
     * Each of the callback's three hooks records a tagged line, and the lines come back as list
     * text, so "[]" means no hook was called.
     */
    private static String route(String body) {
        final List<String> heard = new ArrayList<>();
        BaseHttpCallback callback = new BaseHttpCallback() {
            @Override
            protected void onGeneralParserSuccess(String result) {
                heard.add("ok " + result);
            }

            @Override
            protected void onGeneralParserResultFailed(String message) {
                heard.add("failed " + message);
            }

            @Override
            protected void onGeneralParserFailed(String message) {
                heard.add("unreadable " + message);
            }
        };
        // A null body stands for a request that got no answer: onSuccess is skipped and only
        // onFinished runs, which is how the unreadable case is reached.
        if (body != null) {
            callback.onSuccess(body);
        }
        callback.onFinished();
        return heard.toString();
    }
}
