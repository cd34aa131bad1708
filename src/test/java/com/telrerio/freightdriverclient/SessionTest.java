/*
 * Checks the ways a driver session ends, and the push-alias bookkeeping, each test against a new
 * local backend. The session tests open MainActivity on the mine tab and let a second of looper
 * time pass so its requests answer. They then expect the activity to finish, a LoginActivity
 * start, and AppData's user id, driver number, occupation type and to-main flag reset. The alias
 * test reads JPush's current alias and last sequence after AppData's calls.
 */
package com.telrerio.freightdriverclient;

import static com.telrerio.freightdriverclient.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrerio.freightdriverclient.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;
import com.telrerio.freightdriverclient.jpush.TagAliasOperatorHelper;

/** Session end (logout, expired or unknown token) and the push alias. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Recreated for each test. Tests that need a session log in themselves, and the alias test
     * needs none.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        TestBackend.login(backend, "13800000001");
        MainActivity main = openMine();
        // Logout is a button on the mine tab. The click idles the looper, so the return to login
        // has finished when it is checked.
        click(main, R.id.btn_loginout);
        assertBackAtLogin(main);
    }

    @Test
    public void expiredOrUnknownTokenReturnsToLogin() throws Exception {
        // superseded by a newer login of the same driver: envelope 401, its msg is shown
        TestBackend.login(backend, "13800000001");
        // Logging in twice makes the server issue a newer token. Putting the first one back leaves
        // the app holding a superseded token.
        String old = AppData.getToken();
        TestBackend.login(backend, "13800000001");
        AppData.setToken(old);
        MainActivity main = openMine();
        // The session end is driven by a network answer from another thread, so the looper runs
        // with its clock standing until the activity finishes.
        TestBackend.waitUntil(main::isFinishing);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertBackAtLogin(main);

        // a token the server never issued: HTTP 401
        TestBackend.login(backend, "13800000001");
        // The login just before restores the session fields that the previous case cleared; only
        // the token is then replaced.
        AppData.setToken("unknown");
        main = openMine();
        TestBackend.waitUntil(main::isFinishing);
        assertBackAtLogin(main);
    }

    @Test
    public void pushAliasIsSetAndDeletedWithTheNextSequence() {
        // The sequence is a static counter read first, so the test works from whatever earlier
        // calls left it at. Setting the alias and deleting it each take the next value.
        int seq = TagAliasOperatorHelper.sequence;
        AppData.setAlias("SJ000001", true, null);
        assertEquals("SJ000001", JPushInterface.getCurrentAlias());
        assertEquals(seq + 1, JPushInterface.getLastSequence());
        AppData.deleteAlias();
        assertNull(JPushInterface.getCurrentAlias());
        assertEquals(seq + 2, JPushInterface.getLastSequence());
    }

    private MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        // One second of looper time lets the mine tab send its requests and run delayed work
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private static void assertBackAtLogin(MainActivity main) {
        // Each cleared field is compared with its reset value: 0 for the user id and occupation
        // type, an empty string for the driver number, false for to-main.
        assertTrue(main.isFinishing());
        Intent login = loginStarted();
        assertTrue(login != null);
        assertEquals(0, AppData.getUserId());
        assertFalse(AppData.isToMain());
        assertEquals("", AppData.getDriverNum());
        assertEquals(0, AppData.getOccupationType());
    }

    /** The LoginActivity start among the screens started so far (the list is emptied), or null. */
    private static Intent loginStarted() {
        Intent found = null;
        Intent i;
        // Drains the application's whole record of started activities, so later checks start from
        // an empty list. When there are several, the last LoginActivity start is the one kept.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }
}
