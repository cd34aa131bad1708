/*
 * Robolectric tests of the app start: one checks that the application registers itself, sets up
 * shared preferences, posts one notification and supplies the refresh header and footer; two check
 * that the launcher opens login or the main screen depending on the flag given to
 * AppData.setToMain. The launch helper drives the launcher through its lifecycle and then the main
 * looper's clock.
 */
package com.telrerio.freightdriverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.base.BaseApplication;
import com.telrerio.freightdriverclient.ui.login.LoginActivity;
import com.telrerio.freightdriverclient.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The application's setup and the launcher's routing. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpItsParts() {
        // Robolectric creates the manifest's application for each test, so this is the
        // BaseApplication instance.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        // shared settings work, the keep-alive notification is posted
        SharedUtils.putData("probe", "x");
        assertEquals("x", SharedUtils.getStringData("probe"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist after application setup.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // refresh header and footer defaults come from the application
        SmartRefreshLayout layout = new SmartRefreshLayout(app);
        assertTrue(app.createRefreshHeader(app, layout) instanceof ClassicsHeader);
        assertTrue(app.createRefreshFooter(app, layout) instanceof ClassicsFooter);
    }

    @Test
    public void launcherOpensLoginWhenNotLoggedIn() {
        AppData.setToMain(false);
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainWhenLoggedIn() {
        AppData.setToMain(true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    private Intent launch() {
        ActivityController<LauncherActivity> c = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Nothing may start during setup; the next screen is expected only after the main looper
        // advances.
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
        // Advances the main looper's clock by 500 ms and runs what becomes due, so the launcher's
        // delay must not exceed that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull(next);
        // The launcher must also have finished itself after starting the next screen.
        assertTrue(c.get().isFinishing());
        return next;
    }
}
