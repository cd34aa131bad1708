/*
 * Drives a taken order through the trip screen against a backend that setUp starts and logs a
 * driver into and tearDown stops. Each slide advances the order, checked both in the screen's
 * state text and in the backend's stored stateOrder. Location fixes decide whether the arrival
 * slide is accepted. The test also checks that going under way starts a service carrying the order
 * and driver, and that navigation receives the order in transport. A type-10 "finishDetailNew"
 * event closes the screen.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.ui.home.order.Trip.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.bean.OrderInfoBean;
import com.telrerio.freightdriverclient.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The order under way, slid through the trip. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewTest {

    private static final String TAKEN = "YD202405121012"; // state 2, pickup 31.9536,118.8397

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
    public void sliderTakesTheOrderThroughTheTrip() {
        fix(31.9700, 118.8397); // 1.8 km north of the pickup
        OrderDetailNewActivity a = Trip.open(TAKEN, "已接单");
        assertEquals("南京市", a.tvAddress.getText().toString());
        // The remainder is the latitude gap in km with two decimals: 31.9700 − 31.9536 = 0.0164°,
        // about 1.82 km.
        assertEquals("剩余1.82km", a.tvSurplus.getText().toString());
        assertNull("not under way yet", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // State 2 to 3. The wait is on the screen text because the backend call is answered
        // asynchronously.
        Trip.slide(a.slideView);
        TestBackend.waitUntil(() -> "去接货点的路上".equals(a.tvOrderState.getText().toString()));
        assertEquals(3, state(backend, TAKEN));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TAKEN, service.getStringExtra("orderNum"));
        assertEquals("张伟", service.getStringExtra("driverName"));

        // At 1.8 km the arrival slide is refused with a toast, and the stored state stays 3.
        Trip.slide(a.slideView);
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("尚未到达目的地，请重新确认", ShadowToast.getTextOfLatestToast());
        assertEquals(3, state(backend, TAKEN));

        fix(31.9560, 118.8397); // the driver drove on: 270 m from the pickup
        // 0.0024° of latitude is about 0.27 km, and the remainder follows the new fix without
        // reopening the screen.
        assertEquals("剩余0.27km", a.tvSurplus.getText().toString());
        Trip.slide(a.slideView);
        TestBackend.waitUntil(() -> "装货中".equals(a.tvOrderState.getText().toString()));
        // Once loading starts, the address switches from the pickup city to the destination city.
        assertEquals("合肥市", a.tvAddress.getText().toString());
        Trip.slide(a.slideView);
        TestBackend.waitUntil(() -> "运输中".equals(a.tvOrderState.getText().toString()));
        assertEquals(5, state(backend, TAKEN));

        click(a.rlNavi);
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), navi.getComponent().getClassName());
        // Navigation gets the whole order bean, so it can route by the state it holds (5, in
        // transport).
        assertEquals(5, ((OrderInfoBean) navi.getSerializableExtra("bean")).getStateOrder());

        MessageEvent event = new MessageEvent();
        event.setType(10);
        event.setData("finishDetailNew");
        EventBus.getDefault().post(event);
        assertTrue(a.isFinishing());
    }
}
