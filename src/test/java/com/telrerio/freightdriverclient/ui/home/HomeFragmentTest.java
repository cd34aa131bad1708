/*
 * Robolectric tests that host HomeFragment in a MainActivity and drive it against a TestBackend
 * that is started and logged in afresh for each test. host() builds the activity, adds the
 * fragment synchronously and idles. The helpers then walk the child fragment managers: the pager's
 * first child is the transit page, whose own children are the node, details and path sub-tabs, and
 * shownInNode picks the single one not hidden. setUp swaps RxJava's computation scheduler for a
 * fresh TestScheduler and tearDown resets it, so timers created here never fire on their own.
 * Tests wait on asynchronous loads with TestBackend.waitUntil before checking view text, sticky
 * EventBus events and map state.
 */
package com.telrerio.freightdriverclient.ui.home;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.Screens.idle;
import static com.telrerio.freightdriverclient.TestBackend.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.bean.OrderListBean;
import com.telrerio.freightdriverclient.widget.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The older home tab HomeFragment, hosted in MainActivity, and its transit, details, path and order tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Created in setUp and stopped in tearDown; serve calls move its orders between trip steps
     * before or during a test.
     */
    private Backend backend;
    /**
     * Assigned only by host(); view() and text() read from its view, so every test must call
     * host() before using them.
     */
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // the node clock-in tab of an order on the way reports the position every 10 s: on a
        // clock of the test's own, so that its timer doesn't go on reporting in later tests
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        // The driver logs in before any screen is built, so whatever the fragments request first
        // already has a signed-in driver.
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
    }

    @After
    public void tearDown() {
        // Undoes the scheduler handler so later test classes get real RxJava schedulers again.
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void homeShowsCityAndGoesBackToTransitOnANewOrder() throws Exception {
        // The position is set before hosting, so the first location result the home tab receives
        // carries it.
        fix(32.05, 118.80);
        host();
        TextView city = view(R.id.tv_location_city);
        // The city label fills in asynchronously after the first position, hence the wait instead
        // of a direct assert.
        TestBackend.waitUntil(() -> "江苏省.南京市".equals(city.getText().toString()));
        // A second position far from the first, followed by idle(), lets the test check that the
        // label did not change, because updates must have stopped.
        fix(31.23, 121.48);
        idle();
        assertEquals("location stops after the first fix with a city", "江苏省.南京市", city.getText().toString());

        SlidingTabLayout tabs = view(R.id.slTab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("在途管理", tabs.getTitleView(0).getText().toString());
        assertEquals("我的订单", tabs.getTitleView(1).getText().toString());
        NoScrollViewPager pager = view(R.id.viewpager);
        // The tab's title view is nested, and the click goes to its parent to switch tabs.
        click((View) tabs.getTitleView(1).getParent());
        assertEquals(1, pager.getCurrentItem());

        // a hall order is taken: the newest order in transit
        serve(backend, "go-take-goods", "YD202405201000");
        // The pager and the tab strip are asserted right after the post, so the switch back to the
        // first page has to happen while the event is delivered. Only the order number, which
        // comes from the backend, is awaited.
        EventBus.getDefault().post("receiveOrderSuccess");
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getCurrentTab());
        TestBackend.waitUntil(() -> "订单号：YD202405201000".equals(text(R.id.tv_order_no)));
    }

    @Test
    public void transitShowsTheFirstOrderInTransitAndPostsItForItsTabs() {
        host();
        // Any non-empty order number means the load finished, and the exact values are then
        // checked field by field.
        TestBackend.waitUntil(() -> text(R.id.tv_order_no).length() > 0);
        assertEquals("订单号：YD202405141014", text(R.id.tv_order_no));
        assertEquals("孙先生", text(R.id.tv_sender));
        assertEquals("13911110003", text(R.id.tv_sender_phone));
        assertEquals("上海市浦东新区外高桥保税区港城路88号", text(R.id.tv_start_address));
        assertEquals("陈女士", text(R.id.tv_receiver));
        assertEquals("13922220004", text(R.id.tv_receiver_phone));
        assertEquals("浙江省杭州市余杭区仓前街道文一西路1500号", text(R.id.tv_end_address));
        assertEquals(View.GONE, view(R.id.linear_empty).getVisibility());
        // The shown order is posted as a sticky event, so sub-tabs created later can still read
        // it.
        assertEquals("YD202405141014", EventBus.getDefault().getStickyEvent(OrderListBean.RecordsBean.class).getWaybillNum());
        // The node clock-in tab is the one shown by default; each button below hides the current
        // sub-tab and shows another.
        assertTrue(shownInNode() instanceof NodeClockInFragment);
        click(view(R.id.tv_transport_info));
        assertTrue(shownInNode() instanceof TransportDetailsFragment);
        click(view(R.id.tv_path));
        assertTrue(shownInNode() instanceof RealTimePathFragment);
        // the pager drops the page's view and makes it again: its sub-tabs are not added twice
        Fragment transit = home.getChildFragmentManager().getFragments().get(0);
        // Detaching and attaching with commitNow tears down and rebuilds the page's view
        // synchronously, the same as the pager does when the page goes off screen.
        home.getChildFragmentManager().beginTransaction().detach(transit).commitNow();
        home.getChildFragmentManager().beginTransaction().attach(transit).commitNow();
        idle();
        // Three children means node, details and path exist once each; a count above 3 would mean
        // the rebuilt view added them again.
        assertEquals(3, transit.getChildFragmentManager().getFragments().size());
        // The sub-tab chosen before the rebuild stays the visible one.
        assertTrue(shownInNode() instanceof RealTimePathFragment);
        click(view(R.id.tv_node));
        assertTrue(shownInNode() instanceof NodeClockInFragment);
    }

    @Test
    public void transitShowsTheEmptyViewWithoutAnOrderInTransit() throws Exception {
        // Each serve call replays one trip step for one waybill, in this order, before any screen
        // exists, so that by host() none of the driver's orders is left in a state the transit tab
        // lists.
        serve(backend, "go-take-goods", "YD202405121012");
        for (String num : new String[]{"YD202405121012", "YD202405131013"}) {
            serve(backend, "arrive-at-loading-point", num);
        }
        for (String num : new String[]{"YD202405121012", "YD202405131013", "YD202405141014"}) {
            serve(backend, "start-transport-new", num);
        }
        host();
        TestBackend.waitUntil(() -> view(R.id.linear_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂时没有在途订单，快去货源大厅接单吧", text(R.id.tv_empty));
        // With no order, the info panel is hidden and only the empty view shows.
        assertEquals(View.GONE, view(R.id.lienar_info).getVisibility());
    }

    @Test
    public void transportDetailsShowTheOrder() {
        host();
        TestBackend.waitUntil(() -> text(R.id.tv_order_no).length() > 0);
        click(view(R.id.tv_transport_info));
        // Reads from the details sub-tab's own view, not from the home view, because these ids are
        // looked up inside it.
        View details = shownInNode().requireView();
        // expected[i] pairs with ids[i], so both arrays must change together; for example, index 9
        // checks that tv_weight shows the weight with its "kg" suffix.
        String[] expected = {"孙先生", "13911110003", "陈女士", "13922220004", "上海市", "2024-05-14 08:00:00",
                "杭州市", "2024-05-15 18:00:00", "机械配件", "15000kg", "轻装轻卸，注意防雨"};
        int[] ids = {R.id.tv_sender_name, R.id.tv_sender_phone, R.id.tv_receiver_name, R.id.tv_receiver_phone,
                R.id.tv_start_address, R.id.tv_sender_date, R.id.tv_end_address, R.id.tv_receiver_date,
                R.id.tv_freight_name, R.id.tv_weight, R.id.tv_remark};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) details.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void realTimePathDrawsStartEndAndTheRouteThroughTheCurrentPosition() {
        host();
        TestBackend.waitUntil(() -> text(R.id.tv_order_no).length() > 0);
        click(view(R.id.tv_path));
        // The position is set after the path tab is open, and idle() delivers it to the map.
        fix(31.00, 121.00);
        idle();
        // Reads the fragment's aMap field directly to inspect markers, the driver's location and
        // polylines.
        com.amap.api.maps.AMap map = ((RealTimePathFragment) shownInNode()).aMap;
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        // The message lists every marker title when the start or end marker is missing.
        assertTrue(titles.toString(), titles.contains("startMarker") && titles.contains("endMarker"));
        assertEquals(31.00, map.getMyLocation().getLatitude(), 1e-9);
        // One polyline runs from the order's start point, through the current position, to its end
        // point.
        assertEquals(1, map.getPolylines().size());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertEquals(new LatLng(31.3548, 121.5866), route.get(0));
        assertTrue(route.contains(new LatLng(31.00, 121.00)));
        assertEquals(new LatLng(30.2741, 120.1551), route.get(route.size() - 1));
    }

    @Test
    public void myOrdersListByTab() {
        host();
        SlidingTabLayout tabs = view(R.id.slTab);
        click((View) tabs.getTitleView(1).getParent());
        // Index 1 of the pager's children is the my-orders page.
        Fragment mine = home.getChildFragmentManager().getFragments().get(1);
        assertTrue(mine instanceof MyOrderFragment);
        click(mine.requireView().findViewById(R.id.tv_transporting));
        RecyclerView transporting = shownList(mine);
        TestBackend.waitUntil(() -> transporting.getAdapter().getItemCount() == 3);
        // A hand-made measure and layout into a 1000 by 4000 pixel frame makes the list create its
        // row views, so child 0 can be read.
        transporting.measure(0, 0);
        transporting.layout(0, 0, 1000, 4000);
        assertEquals("装货中", ((TextView) transporting.getChildAt(0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    // ---- helpers ----

    private void host() {
        // setup() drives the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = HomeFragment.getInstance();
        // commitNow adds the fragment synchronously, so its view exists as soon as the call
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, home).commitNow();
        idle();
    }

    /** The visible child of the transit tab's fl_node. */
    private Fragment shownInNode() {
        // The transit page is found by type, not by index; get() throws if no such page exists.
        Fragment transit = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TransitManagementFragment).findFirst().get();
        Fragment shown = null;
        for (Fragment f : transit.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Checked before assigning, so a second visible sub-tab fails the test.
                assertEquals("one sub-tab at a time", null, shown);
                shown = f;
            }
        }
        // Also fails when every sub-tab is hidden.
        assertNotNull(shown);
        return shown;
    }

    /**
     * Returns the list of the first child that is not hidden, and throws if every child is hidden.
     */
    private static RecyclerView shownList(Fragment myOrders) {
        for (Fragment f : myOrders.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no list shown");
    }

    /**
     * The unchecked cast lets callers assign to any View subtype; a wrong type only fails with a
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) home.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
