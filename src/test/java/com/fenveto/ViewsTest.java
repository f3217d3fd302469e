/*
 * Checks pieces of the app on their own on Robolectric rather than through the Phone driver,
 * building each view, adapter or activity directly and asserting its behaviour. Before each test a
 * Backend is started and the application's url is pointed at it. After each test the countdown's
 * static listener is cleared and its timer stopped. Time moves only when the main looper is idled.
 * The helpers at the end idle it after every tap, scroll or wait, so callbacks and ticks run
 * before the next assertion.
 */
package com.fenveto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.fenveto.activity.MainActivity;
import com.fenveto.activity.charge.BeginChargeActivity;
import com.fenveto.activity.leftMenu.QrScanActivity;
import com.fenveto.adapter.main.CarControlOrderPagerAdapter;
import com.fenveto.adapter.main.ViewPagerAdapter;
import com.fenveto.app.MainApplication;
import com.fenveto.app.config.Config;
import com.fenveto.db.SDSQLiteOpenHelper;
import com.fenveto.fragment.LeftFragment;
import com.fenveto.fragment.main.ControlCarFragment;
import com.fenveto.fragment.main.OrderCarFragment;
import com.fenveto.service.TimeService;
import com.fenveto.view.IndexViewPager;
import com.fenveto.view.LableViewGroup;
import com.fenveto.view.slidingmenu.SlidingMenu;
import com.fenveto.view.swiptlistview.SwipeListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the app's own views, adapters, scan screen, countdown and database helper. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * A fresh directory for each test, removed afterwards, so the database test always starts
     * without an x.db file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;
    private MainApplication app;

    @Before
    public void startBackend() {
        backend = Backend.start();
        // The same application instance also serves as the Context for the label layout test.
        app = BackendTest.appOfThisTest();
        app.url = backend.url();
    }

    @After
    public void stopBackend() {
        // TimeService keeps its listener and timer in static fields, so they are reset here
        // instead of being carried into the next test.
        TimeService.listener = null;
        TimeService.stopTime();
        backend.stop();
    }

    @Test
    public void theLeftMenuSlidesOverTheMainScreenAndCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The SlidingMenu wraps the activity's layout, so it is the first child of the content
        // frame.
        SlidingMenu menu = (SlidingMenu) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        View back = main.findViewById(R.id.rl_main_all_back);
        // isShown() is true only when the fragment's view and all its ancestors are visible, so it
        // follows the menu's open state.
        View left = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LeftFragment).findFirst().get().getView();
        assertFalse(menu.isMenuShowing() || left.isShown());

        tap(main.findViewById(R.id.btn_go_back));
        assertTrue(menu.isMenuShowing() && left.isShown());
        // rl_main_all_back is the shade shown while the menu is open and set to GONE once it
        // closes.
        assertEquals(View.VISIBLE, back.getVisibility());
        tap(main.findViewById(R.id.btn_go_back));
        assertFalse(menu.isMenuShowing() || left.isShown());
        assertEquals(View.GONE, back.getVisibility());

        // Opened here without the button, so the tap below proves the shade alone can close the
        // menu.
        menu.toggle();
        tap(menu.getChildAt(menu.getChildCount() - 2));     // the shade beside the menu
        assertFalse(menu.isMenuShowing() || left.isShown());
        // Walking the controller through pause, stop and destroy runs the activity's teardown, as
        // a real close would.
        controller.pause().stop().destroy();
    }

    @Test
    public void theListFooterAsksForMoreOnceUntilTheLoadIsDone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SwipeListView list = new SwipeListView(activity);
        // A fixed 480x400 size shows only part of the 40 rows, so the list does not start at its
        // end.
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 400));
        List<String> asked = new ArrayList<>();
        list.setOnBottomListener(v -> asked.add("more"));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(40, "row")));
        // Lets the list lay out its rows before any scroll state is reported.
        shadowOf(Looper.getMainLooper()).idle();

        // An idle scroll state away from the end must not call the bottom listener.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue("not at the end yet", asked.isEmpty());
        scrollToEnd(list);
        assertEquals(1, asked.size());
        // Reaching the end again before onBottomComplete() is ignored, so only one load runs at a
        // time.
        scrollToEnd(list);
        assertEquals("one load at a time", 1, asked.size());
        // onBottomComplete() re-arms the footer, so the next time the end is reached the listener
        // fires again.
        list.onBottomComplete();
        scrollToEnd(list);
        assertEquals(2, asked.size());
    }

    @Test
    public void aScannedCodeOpensTheChargeStartWithIt() {
        ActivityController<QrScanActivity> controller = Robolectric.buildActivity(QrScanActivity.class).setup();
        QrScanActivity scan = controller.get();
        // A blank result starts nothing and leaves the scan screen open.
        scan.onScanResult("  ");
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());

        // Surrounding spaces and the newline are trimmed before the code is passed under
        // Config.CODE, and the scan screen then finishes.
        scan.onScanResult(" P0001\n");
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BeginChargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P0001", next.getStringExtra(Config.CODE));
        assertTrue(scan.isFinishing());
        controller.destroy();
    }

    @Test
    public void theBookingCountdownTicksEverySecondToZero() {
        List<Integer> heard = new ArrayList<>();
        TimeService.listener = heard::add;
        // setTime takes seconds already elapsed, and the listener hears the seconds remaining.
        // Three seconds short gives 3, 2, 1, 0, then silence for the rest of the 10 s, so the
        // count stops at zero.
        TimeService.setTime(TimeService.ORDER_HOLD_SECONDS - 3);     // booked 3 s short of the limit
        idleSeconds(10);
        assertEquals("[3, 2, 1, 0]", heard.toString());

        heard.clear();
        // Past the limit, a single 0 is heard, never a negative number.
        TimeService.setTime(TimeService.ORDER_HOLD_SECONDS + 60);    // already past it
        idleSeconds(2);
        assertEquals("[0]", heard.toString());

        heard.clear();
        // From zero elapsed the first value is the full hold time, 1200 s. It comes at once and
        // then once a second, so 2 s give three values, and after stopTime() nothing more arrives.
        TimeService.setTime(0);
        idleSeconds(2);
        TimeService.stopTime();
        idleSeconds(3);
        assertEquals("[1200, 1199, 1198]", heard.toString());
    }

    @Test
    public void theBookedCarPagesStayTheSameAndSwipingCanBeSwitchedOff() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CarControlOrderPagerAdapter adapter = new CarControlOrderPagerAdapter(activity.getSupportFragmentManager(), activity);
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof OrderCarFragment);
        assertTrue(adapter.getItem(1) instanceof ControlCarFragment);
        // getItem hands back the same fragment on every call, so each page keeps its state across
        // calls.
        assertSame(adapter.getItem(0), adapter.getItem(0));
        assertSame(adapter.getItem(1), adapter.getItem(1));

        IndexViewPager pager = new IndexViewPager(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(480, 400));
        pager.setAdapter(new ViewPagerAdapter(Arrays.asList(new View(activity), new View(activity))));
        // Gives the pager a layout pass so it can handle touches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        // With swiping on, the pager takes the down event.
        assertTrue(pager.onTouchEvent(down));
        // With swiping off, both interception and the pager's own touch handling return false, so
        // touches go elsewhere, but setCurrentItem still moves the page.
        pager.setScanScroll(false);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        pager.setCurrentItem(1, false);
        assertEquals("pages still change from the code", 1, pager.getCurrentItem());
    }

    @Test
    public void labelsFlowIntoRowsThatFitTheWidth() {
        LableViewGroup group = new LableViewGroup(app);
        // The label gap is 8 dp converted to pixels with the display density.
        int gap = (int) (8 * app.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 4; i++) {
            View label = new View(app);
            label.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
            group.addView(label);
        }
        // A GONE label takes no space, so label 2 takes the place label 1 would have had.
        group.getChildAt(1).setVisibility(View.GONE);
        // Labels 0 and 2 need 100 + gap + 100 = 200 + gap, which fits. A third label would need
        // another 100 + gap, so label 3 wraps to a second row 40 + gap down.
        int width = 200 + gap + 10;        // two labels and a gap fit, three do not
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(40 + gap + 40, group.getMeasuredHeight());
        group.layout(0, 0, width, group.getMeasuredHeight());
        assertEquals(0, group.getChildAt(0).getLeft());
        assertEquals(100 + gap, group.getChildAt(2).getLeft());
        assertEquals(0, group.getChildAt(2).getTop());
        assertEquals(0, group.getChildAt(3).getLeft());
        assertEquals(40 + gap, group.getChildAt(3).getTop());
    }

    @Test
    public void theDatabaseFileLivesInTheGivenFolderAndIsUpgradedInPlace() throws Exception {
        File dir = folder.newFolder("db");
        List<String> heard = new ArrayList<>();
        Helper first = new Helper(dir, 1, heard);
        SQLiteDatabase db = first.getWritableDatabase();
        // The helper keeps its open database and returns the same one until it is closed.
        assertSame(db, first.getWritableDatabase());
        db.execSQL("INSERT INTO t (v) VALUES (?)", new Object[]{"kept"});
        db.close();
        assertTrue(new File(dir, "x.db").isFile());

        // Reopening at the same version calls neither callback. Version 2 calls only onUpgrade,
        // and the row survives because the file is reused, giving [create, upgrade 1 to 2].
        SQLiteDatabase again = new Helper(dir, 1, heard).getWritableDatabase();
        again.close();
        SQLiteDatabase upgraded = new Helper(dir, 2, heard).getWritableDatabase();
        try (Cursor c = upgraded.rawQuery("SELECT v FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("kept", c.getString(0));
        }
        assertEquals(2, upgraded.getVersion());
        assertEquals("[create, upgrade 1 to 2]", heard.toString());
        upgraded.close();
    }

    private static class Helper extends SDSQLiteOpenHelper {
        private final List<String> heard;

        Helper(File dir, int version, List<String> heard) {
            // No Context is passed. The file is put at the given folder path under the given name,
            // which the test sees as dir/x.db.
            super(null, dir.getPath(), "x.db", null, version);
            this.heard = heard;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            heard.add("create");
            db.execSQL("CREATE TABLE t (v TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only records the call and leaves the table as it is, so the earlier row must still
            // be readable afterwards.
            heard.add("upgrade " + oldVersion + " to " + newVersion);
        }
    }

    /** A tap, and the time a person takes before the next one. */
    private static void tap(View view) {
        view.performClick();
        // 300 ms of looper time lets posted work and short animations finish before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void scrollToEnd(SwipeListView list) {
        // getCount() includes footer views, so they are subtracted to reach the last data row. For
        // 40 rows and one footer that is 41 − 1 − 1 = 39.
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);     // the last row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The list checks for the end only when told the scroll is idle, so that state is reported
        // by hand after the selection settles.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
