/*
 * Drives MainActivity under Robolectric against a fresh local backend, with a driver already
 * logged in through TestBackend. Each test builds its own activity, then moves it by clicks, back
 * presses, lifecycle steps or location fixes. Fixes go through the shadowed LocationManager and
 * are read back from MainActivity's static latitude and longitude. The helper shown() finds the
 * visible fragment in the tab container and asserts that only one is visible, so each tab check
 * also proves that tabs are hidden rather than stacked.
 */
package com.telrerio.freightdriverclient;

import static com.telrerio.freightdriverclient.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrerio.freightdriverclient.ui.home.HomeFragmentNew;
import com.telrerio.freightdriverclient.ui.mine.MineFragment;
import com.telrerio.freightdriverclient.ui.source.SourceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The main screen's tabs, its location fixes, its start tab, its rebuilding and the double back press that exits. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Started before every test and stopped after it, so each test gets its own server and seed
     * data.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // start must run before login, because it points the app's base-URL setting at this server
        // and clears static state left by earlier tests. login then stores the session in AppData.
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tabsSwitchFragmentsAndIcons() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.07);
        fix.setLongitude(120.38);
        // The fix is fed in before the activity exists. After the looper runs, the screen's static
        // coordinates are expected to carry it, within 1e-9.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper delivers the location update and any posted work before the
        // asserts.
        Screens.idle();
        assertTrue(shown(main) instanceof HomeFragmentNew);
        assertEquals(36.07, MainActivity.latitude, 1e-9);
        assertEquals(120.38, MainActivity.longitude, 1e-9);

        // click asserts that a listener exists and idles the looper, so the fragment switch is
        // done before shown() looks.
        click(main, R.id.rl_source);
        assertTrue(shown(main) instanceof SourceFragment);
        // The selected tab's label takes the highlight color and the other labels go back to grey.
        assertEquals(main.getColor(R.color.color_ff54b8a7), ((TextView) main.findViewById(R.id.tv_source)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_999999), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());

        click(main, R.id.rl_mine);
        assertTrue(shown(main) instanceof MineFragment);
        assertEquals(main.getColor(R.color.color_ff54b8a7), ((TextView) main.findViewById(R.id.tv_mine)).getCurrentTextColor());

        click(main, R.id.rl_home);
        assertTrue(shown(main) instanceof HomeFragmentNew);
        // Returning home resets the previously selected mine label to grey.
        assertEquals(main.getColor(R.color.color_999999), ((TextView) main.findViewById(R.id.tv_mine)).getCurrentTextColor());
    }

    @Test
    public void isMineExtraOpensOnMineAndBackTwiceExits() {
        // The isMine extra picks the start tab: when it is true, the screen opens on MineFragment
        // instead of HomeFragmentNew.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        assertTrue(shown(main) instanceof MineFragment);

        // The first back press only shows the exit hint toast and keeps the activity. A second
        // press, sent right after without moving the clock, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void comingBackTakesANewFixAndARecreatedScreenShowsOneTab() {
        // setup() runs create, start and resume, so this fix reaches a screen that is already
        // running.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.fix(36.07, 120.38);
        assertEquals(36.07, MainActivity.latitude, 1e-9);
        // A different fix arrives between stop and restart. Screens.fix first moves the looper
        // clock three seconds, so the new fix is later than the old one.
        controller.pause().stop();
        Screens.fix(31.23, 121.47);
        controller.restart().resume();
        Screens.idle();
        // After restart and resume the latitude follows the second fix (31.23), not 36.07, so
        // coming back takes a new location.
        assertEquals(31.23, MainActivity.latitude, 1e-9);

        // recreate destroys and rebuilds the activity. If restored fragments stayed visible beside
        // a new home tab, shown() would fail on its one-tab assertion.
        controller.recreate();
        Screens.idle();
        assertTrue(shown(controller.get()) instanceof HomeFragmentNew);
    }

    /**
     * Returns the single non-hidden fragment in fl_container, or null if there is none, and fails
     * if two are visible. Fragments outside the container are ignored.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertEquals("one tab at a time", null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
