/*
 * Checks the location service that an order under way starts. setUp swaps RxJava's computation
 * scheduler for a TestScheduler, so the 10-second timer fires only when the test advances it;
 * tearDown resets the plugins and stops the backend. The service is built from the Intent the trip
 * screen started, runs in the foreground with a channelled notification, and on each tick posts
 * the latest fix with the order and driver, which the test reads back from the backend.
 */
package com.telrerio.freightdriverclient.ui.home.service;

import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.home.order.Trip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** While an order is under way its position goes to the server every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Backend backend;
    /**
     * A virtual clock: no timer on it fires until advanceTimeBy moves it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        // Every scheduler asked for from computation() becomes the clock; this must happen before
        // the service starts its timer.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Resetting gives later tests real schedulers again.
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void uploadsTheLatestFixEvery10Seconds() {
        fix(31.30, 120.60);
        Trip.open("YD202405131013", "去接货点的路上"); // under way: the trip screen starts the service
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        LocationService service = controller.get();
        // in the foreground with a notification Android 8 and later take: a channel and an icon
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull("a channel", shown.getChannelId());
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        assertNotNull(shown.getSmallIcon());
        // Moved after the start, so the first report showing 31.31 rather than 31.30 proves the
        // fix is read at each tick.
        fix(31.31, 120.61);

        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        TestBackend.waitUntil(() -> backend.locations().size() == 1);
        fix(31.35, 120.65);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        TestBackend.waitUntil(() -> backend.locations().size() == 2);

        List<JsonObject> sent = backend.locations();
        assertEquals("YD202405131013", sent.get(0).get("wayBillNum").getAsString());
        assertEquals("张伟", sent.get(0).get("driverName").getAsString());
        assertEquals("SJ000001", sent.get(0).get("driverCode").getAsString());
        // Latitude is sent under "dimensionality", as a string.
        assertEquals("31.31", sent.get(0).get("dimensionality").getAsString());
        assertEquals("120.65", sent.get(1).get("longitude").getAsString());
        assertEquals("31.35", sent.get(1).get("dimensionality").getAsString());

        // A second start must not add a second timer: 10 s later exactly one more report arrives,
        // for 3 in all.
        controller.startCommand(0, 2); // started again (the trip screen opened once more)
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        TestBackend.waitUntil(() -> backend.locations().size() >= 3);
        // Settling lets any extra report land before counting.
        settle();
        assertEquals("one report every 10 s", 3, backend.locations().size());
        // Without the timer being stopped on destroy, 20 more seconds would add two reports.
        service.onDestroy();
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        settle();
        assertEquals("no reports once stopped", 3, backend.locations().size());
    }
}
