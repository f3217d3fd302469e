/*
 * Drives the enterprise screens end to end on a simulated phone, checking both what the screens
 * show and what the phone's backend records. Each test starts with enterprise(), which logs a
 * member in and opens the enterprise home; review() goes on from there to the trip review list.
 * Helpers read a view's text, count a list's data rows and read an order's enterprise state from
 * the backend, so one action can be checked on the screen and in the stored result. Every test
 * stops the phone in a finally block, whatever the outcome.
 */
package com.fenveto;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenveto.activity.enterprise.EPMemberActivity;
import com.fenveto.activity.enterprise.EPNoAuditActivity;
import com.fenveto.activity.enterprise.EnterPriceMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    /**
     * Order numbers of the two trips that wait for review in the backend's starting data; the
     * tests compare their enterprise state before and after a decision.
     */
    private static final String FIRST = "D201703010001";
    private static final String SECOND = "D201703020002";   // the newer one, listed first

    /** Logs the given member in and opens the enterprise account from the left menu. */
    private static Phone enterprise(String member) {
        // Follows the same login path as Jobs.loggedIn, but with the member passed in, so a plain
        // member can be logged in as well as the manager; after login the left menu is opened
        // again to reach the enterprise entry.
        Phone phone = Jobs.startAtMain();
        phone.tap("btn_go_back");
        phone.tap("rl_item_info");
        phone.type("login_phonenumber", member);
        phone.type("login_psd", Jobs.PASSWORD);
        phone.tap("login_btn");
        // The waits give the login and the screen loads time to finish before the next tap looks
        // for a view.
        phone.waitSeconds(2);
        phone.tap("btn_go_back");
        phone.tap("tv_menu_enterprise");
        phone.waitSeconds(1);
        return phone;
    }

    /** From the enterprise home to the review list, in edit mode. */
    private static void review(Phone phone) {
        phone.tap("rl_ep_review");
        phone.waitSeconds(1);
        assertTrue(phone.activity() instanceof EPNoAuditActivity);
        // Edit mode shows the row checkboxes that the review tests tap.
        phone.tap("tv_ep_no_audit");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static int rows(Phone phone, String listId) {
        ListView list = (ListView) phone.find(listId);
        // When a ListView has headers or footers, its adapter counts them too, so they are
        // subtracted to leave only data rows: one trip and one footer report 2 and yield 1.
        return list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    private static String state(Phone phone, String orderNo) {
        // In these tests epState reads "0" for a trip still waiting, "1" after a pass and "2"
        // after a refusal.
        return phone.backend.order(orderNo).epState;
    }

    // ---------------------------------------------------------------- one test a job

    @Test
    public void aManagerSeesTheEnterpriseBalanceDepositCountsAndTheReviewEntry() {
        Phone phone = enterprise(Jobs.MEMBER);
        try {
            assertTrue(phone.activity() instanceof EnterPriceMainActivity);
            // A manager's home shows the enterprise balance and deposit; the amounts and counts
            // expected here are those of the backend's starting data, so the coupon count is still
            // 0.
            assertEquals("示例科技有限公司 - 账户余额", text(phone, "tvbusiness_name"));
            assertEquals("¥ 5000.00", text(phone, "tvbusiness_balance").trim());
            assertEquals("账户押金 ¥ 2000.00", text(phone, "tvbusiness_balance_person"));
            assertEquals("0", text(phone, "tv_ep_coupon_nums"));
            assertEquals("2", text(phone, "tv_ep_coute_nums"));
            assertTrue(phone.find("rl_ep_review") != null);
            // Opening the home leaves the enterprise id on the application object, the same id
            // under which the coupon test finds its bound coupon stored.
            assertEquals("E001", phone.app.enterpriseId);
        } finally {
            phone.stop();
        }
    }

    @Test
    public void enterpriseCouponsAreBoundByNumberAndListed() {
        Phone phone = enterprise(Jobs.MEMBER);
        try {
            phone.tap("lin_coupons");
            phone.waitSeconds(1);
            assertTrue(phone.find("rl_coupon_no") != null);
            phone.type("et_coupon_id", "QY2001");
            phone.tap("btn_registered_coupon");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("绑定成功!"));
            // The binding is checked on the backend as well: the coupon is now stored under
            // enterprise E001.
            assertEquals("E001", phone.backend.coupons.get("QY2001").enterpriseId);
            assertEquals(1, rows(phone, "lv_coupons"));
            // Once a coupon is listed, the empty-list placeholder rl_coupon_no is gone from the
            // screen.
            assertNull(phone.find("rl_coupon_no"));
            // The success dialog is dismissed before going back; on return the home shows the new
            // coupon count of 1.
            phone.tap("确定");
            phone.back();
            phone.waitSeconds(1);
            assertEquals("1", text(phone, "tv_ep_coupon_nums"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aManagerPassesOneSelectedTripOfTheWaitingOnes() {
        Phone phone = enterprise(Jobs.MEMBER);
        try {
            review(phone);
            assertEquals(2, rows(phone, "lv_no_audit"));
            String screen = phone.screen();
            assertTrue(screen, screen.contains("李四") && screen.contains("待审核") && screen.contains("送合同"));
            phone.tap("cb_order_choose");               // the first row, SECOND, is left out
            phone.tap("tv_enterprise_pass");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("审核成功"));
            // Only the selected trip changes: FIRST becomes "1", SECOND stays "0", and the passed
            // trip leaves the waiting list, so 2 rows become 1.
            assertEquals("1", state(phone, FIRST));
            assertEquals("0", state(phone, SECOND));
            assertEquals(1, rows(phone, "lv_no_audit"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aManagerApprovesReranksAndAddsMembers() {
        Phone phone = enterprise(Jobs.MEMBER);
        try {
            phone.tap("rl_ep_member");
            phone.waitSeconds(1);
            String screen = phone.screen();
            // 王五 has applied but is not yet approved, so he is missing from the member list and
            // appears only on the list behind rl_ep_no_censor.
            assertTrue(screen, screen.contains("张三") && screen.contains("李四") && !screen.contains("王五"));
            phone.tap("rl_ep_no_censor");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("王五"));
            phone.tap("cb_member_choose");
            phone.tap("tv_enterprise_pass");
            phone.waitSeconds(1);
            // Approving the only applicant empties the waiting list; back on the member list he is
            // the third member.
            assertEquals(0, rows(phone, "lv_no_censor"));
            phone.back();
            phone.waitSeconds(1);
            assertEquals(3, rows(phone, "lv_ep_member"));
            assertTrue(phone.screen(), phone.screen().contains("王五"));

            phone.item("lv_ep_member", 1);                  // 李四, inside
            // Raising 李四 to manager and saving returns to the member list, whose row then shows
            // the new rank.
            phone.tap("rb_rank_manager");
            phone.tap("btn_member_save");
            phone.waitSeconds(1);
            assertTrue(phone.activity() instanceof EPMemberActivity);
            assertTrue(phone.screen(), phone.screen().contains("李四 13800000001 管理员"));

            phone.tap("tv_ep_member_add");
            // Adding fails field by field: with both fields empty the name gets an error, then,
            // once a name is typed, the phone number; only with both filled is the member added,
            // as an internal member, making 4 rows.
            phone.tap("btn_member_add");
            assertEquals("请输入真实姓名", String.valueOf(((EditText) phone.find("et_member_name")).getError()));
            phone.type("et_member_name", "赵六");
            phone.tap("btn_member_add");
            assertEquals("请输入正确的手机号", String.valueOf(((EditText) phone.find("et_member_phone")).getError()));
            phone.type("et_member_phone", "13800000003");
            phone.tap("btn_member_add");
            phone.waitSeconds(1);
            assertEquals(4, rows(phone, "lv_ep_member"));
            assertTrue(phone.screen(), phone.screen().contains("赵六 13800000003 内部成员"));
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void aMemberSeesTheQuotaWithoutReviewAndAGeneralMemberHasNoEnterpriseEntry() {
        // 13800000001 is 李四, a plain member: the home shows the remaining quota in place of the
        // balance and has no review entry.
        Phone phone = enterprise("13800000001");
        try {
            assertEquals("示例科技有限公司 - 剩余额度", text(phone, "tvbusiness_name"));
            assertEquals("¥ 3000.00", text(phone, "tvbusiness_balance").trim());
            assertTrue(text(phone, "tvbusiness_balance_person").startsWith("总额度 ¥ 3000"));
            assertNull(phone.find("rl_ep_review"));
            // After the level in the app's user info is set to general, the left menu opened again
            // no longer offers the enterprise entry.
            phone.app.getUserInfo().setMemberLevel("general");
            phone.back();
            phone.tap("btn_go_back");
            assertNull(phone.screen(), phone.find("tv_menu_enterprise"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void choosingAllAfterLeavingOneOutRefusesEveryWaitingTrip() {
        Phone phone = enterprise(Jobs.MEMBER);
        try {
            review(phone);
            // Leaving the first trip out and then choosing all selects every row again, so the
            // refusal reaches both trips, each set to "2", and the list empties.
            phone.tap("cb_order_choose");
            phone.tap("tv_go_choose_all");
            phone.tap("tv_enterprise_pass_no");
            phone.waitSeconds(1);
            assertEquals("2", state(phone, FIRST));
            assertEquals("2", state(phone, SECOND));
            assertEquals(0, rows(phone, "lv_no_audit"));
        } finally {
            phone.stop();
        }
    }
}
