/*
 * Exercises the four-tab order detail screen against a per-test backend, with location permissions
 * granted in setUp. The first test opens the screen from the first row of the home fragment's
 * visible list and visits each tab through page, which clicks the tab and returns the visible
 * fragment's view. Each page fills in asynchronously, so every check waits with await. Location
 * fixes set before and after opening drive the route map page. The other two tests open the screen
 * directly by waybill number: one with background location denied, one for an already evaluated
 * order.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.home.HomeFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.Backend;

/** An order's detail with its four tabs, opened from my orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        // All three location permissions are granted here; routeMapNeedsNoBackgroundLocation later
        // revokes only the background one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void fourTabsShowTheOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentNew home = (HomeFragmentNew) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        click(home.getView().findViewById(R.id.tv_wait));
        RecyclerView rows = null;
        // Of the home fragment's child fragments, the list that is not hidden is the one whose
        // rows are read.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                rows = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // rows is reassigned in the loop, so it cannot be captured by the lambda below; this
        // effectively final copy can.
        RecyclerView list = rows;
        // Waits until the adapter has bound a row that carries the detail button.
        await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.fl_watch_detail) != null);
        click(list.getChildAt(0).findViewById(R.id.fl_watch_detail));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("YD202405171017", intent.getStringExtra("num"));
        fix(34.9, 117.0); // the phone knows where it is before the screen opens
        // setup() runs create, start and resume, so the tabs and their fragments exist before
        // page() clicks them.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        OrderDetailActivity detail = controller.get();

        // order info: the whole timeline of a state-7 order
        View page = page(detail, 0);
        // The upload time shows "尚未打卡" until the order loads, so waiting for any other non-empty
        // text means the timeline is filled.
        await(() -> text(page, R.id.tvUpLoadTime).length() > 0 && !text(page, R.id.tvUpLoadTime).equals("尚未打卡"));
        assertEquals("2024-05-17 08:39:00", text(page, R.id.tvReceiveOrderTime));
        assertEquals("2024-05-17 09:39:00", text(page, R.id.tvArriveOrderTime));
        assertEquals("2024-05-17 10:39:00", text(page, R.id.tvBeginTransportTime));
        assertEquals("2024-05-17 16:39:00", text(page, R.id.tvArrivePlaceTime));
        assertEquals("2024-05-17 17:39:00", text(page, R.id.tvUpLoadTime));
        assertEquals("3537.50元", text(page, R.id.tv_transport_money));

        View transport = page(detail, 1);
        await(() -> text(transport, R.id.tv_car_no).length() > 0);
        assertEquals("苏A12345", text(transport, R.id.tv_car_no));
        assertEquals("张伟", text(transport, R.id.tv_driver_name));
        assertEquals("021-58000003", text(transport, R.id.tv_phone));

        // route map: the known position comes before the order, the page waits for it; once the
        // order has loaded, a fix on the way gives start and end markers and the route through it
        View route = page(detail, 2);
        AMap map = ((MapView) route.findViewById(R.id.mapView)).getMap();
        // Waits for both the location layer and the loaded order, so the fix below arrives after
        // the order.
        await(() -> map.isMyLocationEnabled() && text(route, R.id.tv_order_source).length() > 0);
        fix(35.4, 117.2);
        // The route is drawn only once an order and a fix are both known, so the line appearing
        // marks that the fix was used.
        await(() -> !map.getPolylines().isEmpty());
        assertEquals(35.4, map.getMyLocation().getLatitude(), 1e-9);
        assertEquals(new LatLng(34.2044, 117.2859), marker(map, "startMarker").getPosition());
        assertEquals(new LatLng(36.6512, 117.1201), marker(map, "endMarker").getPosition());
        List<LatLng> points = map.getPolylines().get(0).getPoints();
        assertEquals(new LatLng(34.2044, 117.2859), points.get(0));
        // The line starts at the pickup, passes through the driver's fix and ends at the
        // destination.
        assertTrue(points.contains(new LatLng(35.4, 117.2)));
        assertEquals(new LatLng(36.6512, 117.1201), points.get(points.size() - 1));

        // evaluation: not yet evaluated, the button opens the evaluation screen
        View evaluation = page(detail, 3);
        // The operate panel is visible before the order loads as well, so without settling first
        // the await could pass on the unloaded page.
        settle(); // the order is loaded (the panel shows before, too)
        await(() -> evaluation.findViewById(R.id.linear_driver_operate).isShown());
        click(evaluation.findViewById(R.id.btn_driver_evalute));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // The evaluation screen gets the numeric order id, not the waybill number.
        assertEquals(1017, next.getIntExtra("id", 0));
        controller.pause().stop().destroy(); // closing the screen closes its tabs cleanly
    }

    /** Location allowed while in use only (all Android 11 grants with it) is enough for the route map. */
    @Test
    public void routeMapNeedsNoBackgroundLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Intent intent = new Intent().putExtra("num", "YD202405171017");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        AMap map = ((MapView) page(detail, 2).findViewById(R.id.mapView)).getMap();
        // With only foreground location granted, the map's own-location layer still becomes
        // enabled.
        await(map::isMyLocationEnabled);
    }

    /** An evaluated order shows both evaluations instead of the button. */
    @Test
    public void evaluatedOrderShowsTheEvaluations() {
        Intent intent = new Intent().putExtra("num", "YD202405181018");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View evaluation = page(detail, 3);
        await(() -> evaluation.findViewById(R.id.linear_driver_show).isShown());
        // The button panel is GONE, not merely hidden behind the shown evaluations.
        assertEquals(View.GONE, evaluation.findViewById(R.id.linear_driver_operate).getVisibility());
        assertEquals("货主很配合，装卸顺利", text(evaluation, R.id.tv_driver));
        assertEquals("准时送达，服务很好", text(evaluation, R.id.tv_customer));
    }

    /** Clicks the tab and answers its page's view. */
    private static View page(OrderDetailActivity detail, int tab) {
        SlidingTabLayout tabs = detail.findViewById(R.id.slTab);
        // The tab's click listener sits on the view holding the title, so the title's parent is
        // clicked.
        click((View) tabs.getTitleView(tab).getParent());
        // The chosen tab's page is the fragment that has arguments, is visible and has the
        // user-visible hint set, which excludes pager pages that are attached but not selected.
        Fragment f = detail.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getArguments() != null && x.isVisible() && x.getUserVisibleHint()).findFirst().orElse(null);
        assertNotNull(f);
        return f.getView();
    }

    private static Marker marker(AMap map, String title) {
        // Looks the marker up by title among the markers on screen; a missing title fails the test
        // with its name.
        for (Marker m : map.getMapScreenMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no " + title);
    }
}
