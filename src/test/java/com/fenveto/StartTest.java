package com.fenveto;

import com.fenveto.activity.GuideActivity;
import com.fenveto.activity.LoadActivity;
import com.fenveto.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.phone.Phone;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenAndLaterStartsSkipIt() {
        Phone phone = Phone.start();
        try {
            assertTrue(phone.activity() instanceof LoadActivity);
            phone.waitSeconds(6);
            assertTrue(phone.screen(), phone.activity() instanceof GuideActivity);
            phone.tap("tv_skip");
            assertTrue(phone.screen(), phone.activity() instanceof MainActivity);
        } finally {
            phone.stop();
        }
        Phone again = Phone.start();
        try {
            again.waitSeconds(6);
            assertTrue(again.screen(), again.activity() instanceof MainActivity);
        } finally {
            again.stop();
        }
    }
}
