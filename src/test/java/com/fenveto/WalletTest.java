/*
 * Runs wallet jobs for a logged-in member through the Phone driver, reaching the wallet from the
 * left menu and tapping or typing by view id or text. Each test checks both the screen and what
 * the Backend recorded: payments, the money log, coupons, and the member's balance and deposit.
 * Pay requests end at the backend's unpaid answer, shown as a toast. A later pushed PAY_OK message
 * is what makes a recharge screen show its result. Amounts travel and are stored in fen and are
 * shown in yuan, so 12345 fen appears as ¥123.45.
 */
package com.fenveto;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenveto.activity.leftMenu.MyWalletActivity;
import com.fenveto.activity.money.RechargeDepositiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;
import standin.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * A pushed message with code "00" and the pay-ok event, which the app takes as the payment
     * being done.
     */
    private static final String PAY_OK = "{\"code\":\"00\",\"eventCode\":\"server_push_pay_ok\"}";
    /**
     * The toast text the app shows when a pay request comes back unpaid.
     */
    private static final String UNPAID = "toast: 支付未完成:用户中途取消";

    /** Logged in, in the wallet from the left menu. */
    private static Phone wallet() {
        Phone phone = Jobs.loggedIn();
        phone.tap("btn_go_back");
        phone.tap("rl_server_mycountmoney");
        // Gives the wallet's balance request one second to be answered.
        phone.waitSeconds(1);
        return phone;
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static List<Backend.Payment> payments(Phone phone) {
        // Copies the backend's payments in the map's own order. lastPayment treats the final
        // element as the newest, and it throws when no payment exists.
        return new ArrayList<>(phone.backend.payments.values());
    }

    private static Backend.Payment lastPayment(Phone phone) {
        List<Backend.Payment> all = payments(phone);
        return all.get(all.size() - 1);
    }

    private static int rows(Phone phone, String listId) {
        // The count includes footer views, which the money log test subtracts.
        return ((ListView) phone.find(listId)).getAdapter().getCount();
    }

    // ---------------------------------------------------------------- one test a job

    @Test
    public void theWalletShowsTheBalanceFreshFromTheServerAndItsTabsReachEachPage() {
        Phone phone = Jobs.loggedIn();
        try {
            // Set before the wallet opens, so the screen must fetch it fresh: 12345 fen shows as
            // ¥123.45 and is stored in user info as "12345".
            phone.backend.member(Jobs.MEMBER).balance = 12345;
            phone.tap("btn_go_back");
            phone.tap("rl_server_mycountmoney");
            phone.waitSeconds(1);
            assertTrue(phone.activity() instanceof MyWalletActivity);
            assertEquals("¥123.45", text(phone, "tv_banlance_nums"));
            assertEquals("12345", phone.app.getUserInfo().getBalance());
            assertEquals(Jobs.MEMBER, phone.app.getUserInfo().getPhone());
            ViewPager pager = (ViewPager) phone.find("vp_menu_detail");
            // The integral tab moves the pager to page 2, where the deposit of ¥1000.00 shows, and
            // the coupon tab moves it to page 1.
            phone.tap("rl_wallet_integral");
            assertEquals(2, pager.getCurrentItem());
            assertEquals("¥1000.00", text(phone, "tv_deposit_nums"));
            phone.tap("rl_wallet_coupon");
            assertEquals(1, pager.getCurrentItem());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aTopUpReachesThePayStandInWhoseUnpaidAnswerIsShownThenAPaidPushShowsTheResult() {
        Phone phone = wallet();
        try {
            phone.tap("tv_recharge_money_balance");
            // 10 yuan becomes 1000 fen. With no pay mode picked the bank category is "A", and a
            // balance top-up is category "B".
            phone.type("et_recharge_money", "10");
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            Backend.Payment p = lastPayment(phone);
            assertEquals(1000, p.money);
            assertEquals("A", p.bankCategory);
            assertEquals("B", p.chargeCategory);
            assertTrue(phone.screen(), phone.screen().contains(UNPAID));
            // The result view only exists after payment, so it is absent while unpaid.
            assertNull(phone.find("tv_recharge_money_over"));
            // After the push the recharge screen swaps its submit button for the result, showing
            // the amount paid.
            phone.push(PAY_OK);
            phone.waitSeconds(1);
            assertEquals("¥10.00", text(phone, "tv_recharge_money_over"));
            assertNull(phone.find("tv_torecharge"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theDepositIsPaidWithTheDepositCategory() {
        Phone phone = wallet();
        try {
            phone.tap("rl_wallet_integral");
            phone.tap("tv_recharge_money_deposit");
            assertTrue(phone.activity() instanceof RechargeDepositiActivity);
            // The deposit takes no typed amount: it is sent as 150000 fen under category "D".
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            Backend.Payment p = lastPayment(phone);
            assertEquals("D", p.chargeCategory);
            assertEquals(150000, p.money);
            assertTrue(phone.screen(), phone.screen().contains(UNPAID));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theDepositIsRefundedFromTheWalletsDepositPage() {
        Phone phone = wallet();
        try {
            phone.tap("rl_wallet_integral");
            phone.tap("tv_recharge_money_back");
            phone.type("et_recharge_back_name", "张三");
            phone.type("et_recharge_back_bank", "招商银行");
            phone.type("et_recharge_back_card", "6225880000000000");
            phone.type("et_recharge_back_reason", "不再用车");
            phone.tap("btn_recharge_back_submit");
            phone.waitSeconds(2);
            // A refund sets the member's deposit to 0, logs a "refund" entry, returns to the
            // wallet with a toast and updates the local user info to "0".
            assertEquals(0, phone.backend.member(Jobs.MEMBER).deposit);
            assertEquals("refund", phone.backend.moneyLog.get(phone.backend.moneyLog.size() - 1).category);
            assertTrue(phone.activity() instanceof MyWalletActivity);
            assertTrue(phone.screen(), phone.screen().contains("toast: 退款申请已提交"));
            assertEquals("0", phone.app.getUserInfo().getDeposit());
        } finally {
            phone.stop();
        }
    }

    @Test
    public void theMoneyLogListsByCategory() {
        Phone phone = wallet();
        try {
            // Three entries are added. The default list shows two of them, refund and balance, but
            // not the charging entry. The filter behind rl_money_detail_top and rl_view_defund
            // narrows the list to refunds.
            log(phone, "balance", 1000);
            log(phone, "charging", 0);
            log(phone, "refund", 100000);
            phone.tap("tv_money_detail");
            phone.waitSeconds(1);
            String screen = phone.screen();
            assertEquals(screen, 2, rows(phone, "lv_money_list") - ((ListView) phone.find("lv_money_list")).getFooterViewsCount());
            assertTrue(screen, screen.contains("退款") && screen.contains("余额充值") && !screen.contains("充电消费"));
            phone.tap("rl_money_detail_top");
            phone.tap("rl_view_defund");
            phone.waitSeconds(1);
            screen = phone.screen();
            assertTrue(screen, screen.contains("退款") && !screen.contains("余额充值"));
        } finally {
            phone.stop();
        }
    }

    private static void log(Phone phone, String category, long money) {
        Backend.MoneyLog l = new Backend.MoneyLog();
        l.phone = Jobs.MEMBER;
        l.category = category;
        l.money = money;
        l.createTime = "2017-03-01 10:00:00";
        phone.backend.moneyLog.add(l);
    }

    @Test
    public void theWalletsCouponPageListsAndBindsTheMembersCoupons() {
        Phone phone = Jobs.loggedIn();
        try {
            // Gives the member one coupon before the wallet opens, so the list has one row and the
            // empty-list view is absent.
            phone.backend.coupons.get("YH1001").owner = Jobs.MEMBER;
            phone.tap("btn_go_back");
            phone.tap("rl_server_mycountmoney");
            phone.waitSeconds(1);
            phone.tap("rl_wallet_coupon");
            assertEquals(1, rows(phone, "lv_coupons"));
            assertTrue(phone.screen(), phone.screen().contains("2099-12-31"));
            assertNull(phone.find("rl_coupon_no"));
            // An empty number sets an error on the field and binds nothing. Binding QY2001 then
            // adds a second row.
            phone.tap("btn_registered_coupon");
            assertEquals("请输入优惠券号码", String.valueOf(((EditText) phone.find("et_coupon_id")).getError()));
            phone.type("et_coupon_id", "QY2001");
            phone.tap("btn_registered_coupon");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("绑定成功"));
            assertEquals(2, rows(phone, "lv_coupons"));
            // Dismisses the success dialog. An unknown number is then answered with a not-found
            // message.
            phone.tap("确定");
            phone.type("et_coupon_id", "ZZ9999");
            phone.tap("btn_registered_coupon");
            phone.waitSeconds(1);
            assertTrue(phone.screen(), phone.screen().contains("优惠券不存在"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void couponsAreBoundByNumberAndListedAlsoAfterAnEmptyList() {
        Phone phone = Jobs.loggedIn();
        try {
            phone.tap("btn_go_back");
            phone.tap("tv_menu_coupon");
            phone.waitSeconds(1);
            // With no coupons, the empty view is shown. After binding YH1002 it is replaced by a
            // one-row list, so the list comes back even after an empty first load.
            assertTrue(phone.screen(), phone.find("rl_coupon_no") != null);
            phone.type("et_coupon_id", "YH1002");
            phone.tap("btn_registered_coupon");
            phone.waitSeconds(1);
            String screen = phone.screen();
            assertTrue(screen, screen.contains("绑定成功"));
            assertEquals(Jobs.MEMBER, phone.backend.coupons.get("YH1002").owner);
            assertTrue(screen, phone.find("lv_coupons") != null);
            assertNull(screen, phone.find("rl_coupon_no"));
            assertEquals(1, rows(phone, "lv_coupons"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void aPaidPushOffTheRechargeScreensShowsTheResultWhenOneOpens() {
        Phone phone = wallet();
        try {
            phone.tap("rl_wallet_integral");
            phone.tap("tv_recharge_money_deposit");
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            // Leaving the recharge screen before the push means the push arrives while the wallet
            // is in front.
            phone.back();
            assertTrue(phone.activity() instanceof MyWalletActivity);
            phone.push(PAY_OK);
            phone.waitSeconds(1);
            // The app keeps a paid flag until a recharge screen opens. That screen then shows the
            // result, ¥1500.00 for the deposit, and clears the flag.
            assertTrue(phone.app.isPayBanlanceOk);
            phone.tap("tv_recharge_money_deposit");
            assertEquals("¥1500.00", text(phone, "tv_recharge_money_over"));
            assertFalse(phone.app.isPayBanlanceOk);
        } finally {
            phone.stop();
        }
    }

    // ---------------------------------------------------------------- the rules

    @Test
    public void amountsTypedInYuanAreSentInFenAndShownInYuan() {
        Phone phone = wallet();
        try {
            phone.tap("tv_recharge_money_balance");
            // 0.01 yuan is sent as 1 fen. The field cuts "12.345" down to two decimals, so 1234
            // fen is sent.
            phone.type("et_recharge_money", "0.01");
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            assertEquals(1, lastPayment(phone).money);
            phone.type("et_recharge_money", "12.345");
            assertEquals("12.34", text(phone, "et_recharge_money"));
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            assertEquals(1234, lastPayment(phone).money);
            int before = payments(phone).size();
            // Zero is refused with an error dialog, and no payment is made.
            phone.type("et_recharge_money", "0");
            phone.tap("tv_torecharge");
            phone.waitSeconds(2);
            assertEquals(before, payments(phone).size());
            assertTrue(phone.screen(), phone.screen().contains("充值金额有误"));
            phone.tap("确定");
            phone.push(PAY_OK);
            phone.waitSeconds(1);
            // The result shows the last amount actually sent, not the refused zero.
            assertEquals("¥12.34", text(phone, "tv_recharge_money_over"));
        } finally {
            phone.stop();
        }
    }

    @Test
    public void everyPayModeSendsItsBankCodeAndItsUnpaidAnswerReachesTheScreen() {
        Phone phone = wallet();
        try {
            phone.tap("tv_recharge_money_balance");
            phone.type("et_recharge_money", "20");
            // Each picker row maps to a bank code in order: _2 to "U", _4 to "T", _3 to "WX". The
            // picker is reopened before every choice.
            String[] modes = {"rl_choose_paymode_balance_2", "rl_choose_paymode_balance_4", "rl_choose_paymode_balance_3"};
            String[] codes = {"U", "T", "WX"};
            for (int i = 0; i < modes.length; i++) {
                phone.tap("rl_choose_paymode_balance");
                phone.tap(modes[i]);
                phone.tap("tv_torecharge");
                phone.waitSeconds(3);
                Backend.Payment p = lastPayment(phone);
                assertEquals(codes[i], p.bankCategory);
                assertEquals("B", p.chargeCategory);
                assertEquals(2000, p.money);
                String screen = phone.screen();
                // WeChat pays only after its own prepay order, placed with the WeChat-pay stand-in.
                assertTrue(screen, screen.contains("WX".equals(codes[i]) ? "toast: 无法打开微信支付" : UNPAID));
            }
            // One payment per mode, "WX" included. Its trade number also appears among the
            // WeChat-pay prepay ids, so its prepay order was placed.
            assertEquals(3, payments(phone).size());
            assertTrue(phone.backend.weixinPay.prepayIds.containsValue(lastPayment(phone).outTradeNo));
        } finally {
            phone.stop();
        }
    }
}
