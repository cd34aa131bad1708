package com.telrerio.freightdriverclient.ui.home.service;

import static com.telrerio.freightdriverclient.Screens.fix;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J29: while an order is under way its position goes to the server every 10 s. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    private Backend backend;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void uploadsTheLatestFixEvery10Seconds() {
        fix(31.30, 120.60);
        Trip.open("YD202405131013", "去接货点的路上"); // under way: the trip screen starts the service
        LocationService service = Robolectric.buildService(LocationService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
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
        assertEquals("31.31", sent.get(0).get("dimensionality").getAsString());
        assertEquals("120.65", sent.get(1).get("longitude").getAsString());
        assertEquals("31.35", sent.get(1).get("dimensionality").getAsString());
        service.onDestroy();
    }
}
