/*
 * Drives whole app starts through a Phone helper on Robolectric: start it, let time pass, tap or
 * type, check the activity in front, then stop it. The first test makes two starts in a row and
 * shows that only the first one passes through the guide. The second test feeds text commands one
 * at a time and checks the screen text they leave. Each Phone is stopped in a finally block, so it
 * is stopped even when an assertion fails.
 */
package com.fenveto;

import com.fenveto.activity.GuideActivity;
import com.fenveto.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.phone.Phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenAndLaterStartsSkipIt() {
        Phone phone = Phone.start();
        try {
            // Guide is reached only from the splash's jumpNext. The splash's own time is not asserted:
            // the shared clock was seen to move during a start that follows other tests.
            phone.waitSeconds(6);
            assertTrue(phone.screen(), phone.activity() instanceof GuideActivity);
            phone.tap("tv_skip");
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
        // This second start sees whatever the first one kept after the guide was skipped, which is
        // why it lands on the main screen. The two starts must stay in this order inside one test.
        Phone again = Phone.start();
        try {
            again.waitSeconds(6);
            assertTrue(again.screen(), again.activity() instanceof MainActivity);
        } finally {
            again.stop();
        }
    }

    @Test
    public void aCommandScriptRunsThroughThePhone() throws Exception {
        Phone phone = Phone.start();
        try {
            StringBuilder out = new StringBuilder();
            // Every line must be accepted by command(). The skip button is tapped by its visible
            // text, not by its id. The later check for tv_skip with that same text shows that both
            // name the same view.
            for (String line : new String[]{"wait 6", "tap 跳过", "tap btn_go_back", "tap rl_item_info",
                    "type login_phonenumber 13800000000", "type login_psd 654321", "tap login_btn", "wait 2"}) {
                assertTrue(line, phone.command(line));
                // Every screen is collected because the skip label is gone by the end and can only
                // be found in an earlier screen.
                out.append(phone.screen());
            }
            String last = phone.screen();
            assertTrue(last, last.contains("activity: com.fenveto.activity.common.LoginActivity"));
            assertTrue(last, last.contains("login_phonenumber \"13800000000\""));
            // The password is refused and shown as a toast, while the typed number stays in its
            // field.
            assertTrue(last, last.contains("toast: 密码错误"));
            assertTrue(out.toString(), out.toString().contains("tv_skip \"跳过\""));
            // "quit" is answered with false, which is how the end of a command stream is
            // signalled.
            assertFalse(phone.command("quit"));
        } finally {
            phone.stop();
        }
    }
}
