package com.telrerio.freightdriverclient.ui.home.order;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.Screens.idle;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.ui.home.order.Trip.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Navigation to the next stop of the order and the slide that reports arriving there. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void slideAtTheDestinationClosesTheTripAndOpensTheCredentials() {
        fix(36.6500, 117.1200); // near the destination of 1015 (in transport)
        OrderDetailNewActivity detail = Trip.open("YD202405151015", "运输中");
        NavigationActivity nav = navigate(detail);
        assertEquals(36.6512, nav.mEndLatlng.getLatitude(), 1e-9); // routed to the destination

        Trip.slide(nav.slideArrive);
        TestBackend.waitUntil(nav::isFinishing);
        assertEquals(6, state(backend, "YD202405151015"));
        assertTrue("the trip screen closes on finishDetailNew", detail.isFinishing());
        Intent upload = shadowOf(nav).getNextStartedActivity();
        assertEquals(UploadCredentialsActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("YD202405151015", upload.getStringExtra("wayBillNum"));
        assertEquals(1015, upload.getIntExtra("id", 0));
        assertEquals("袋", upload.getStringExtra("danwei"));
    }

    /** Arrival at the pickup counts only within 500 m of it, measured from the navigation's live fix. */
    @Test
    public void arrivalAtThePickupOnlyWithin500m() {
        fix(31.3089, 120.5853); // 1.1 km from the pickup of 1013 (on the way to it)
        NavigationActivity nav = navigate(Trip.open("YD202405131013", "去接货点的路上"));
        assertEquals(31.2989, nav.mEndLatlng.getLatitude(), 1e-9); // routed to the pickup

        Trip.slide(nav.slideArrive);
        assertEquals("尚未到达目的地，请重新确认", ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());

        fix(31.3029, 120.5853); // 445 m
        Trip.slide(nav.slideArrive);
        TestBackend.waitUntil(nav::isFinishing);
        assertEquals(4, state(backend, "YD202405131013"));
    }

    private NavigationActivity navigate(OrderDetailNewActivity detail) {
        click(detail.rlNavi);
        NavigationActivity nav = next(detail, NavigationActivity.class);
        idle(); // the route is computed, guidance starts from the last fix
        return nav;
    }
}
