/*
 * Tests the goods-source hall tab of the main screen, the hall order's detail screen and taking
 * orders, against a test backend with driver 13800000001 logged in. openHall builds MainActivity,
 * switches to the hall tab, and keeps the list and its SmartRefreshLayout in fields for the tests.
 * serve makes the backend take an order, which lets a test simulate an order taken meanwhile or an
 * emptied hall. assertTaken checks the backend's order, the screen that was started and which main
 * tab is visible.
 */
package com.telrerio.freightdriverclient.ui.source;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.idle;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static com.telrerio.freightdriverclient.TestBackend.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.Screens;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.home.HomeFragmentNew;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The goods-source hall, a hall order's detail, taking an order. */
@RunWith(RobolectricTestRunner.class)
public class SourceHallTest {

    private Backend backend;
    /**
     * Kept so a test can drive the main screen's lifecycle to its end.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private RecyclerView rows;
    private SmartRefreshLayout refresh;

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
    public void hallPagesUntilTheLastPage() {
        openHall();
        assertEquals(10, rows.getAdapter().getItemCount());
        View row = row(0);
        assertEquals("江苏示例物流有限公司", text(row, R.id.tv_fleet_name));
        assertEquals("接单", text(row, R.id.tv_evaluate));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_evaluate).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_order_state).getVisibility());
        // a load-more that fails on the network asks for the same page the next time
        Screens.failLoadMore(refresh, backend);
        assertEquals(10, rows.getAdapter().getItemCount());
        // The retry asks for the same page and reaches 12, which is 10 plus a second page of 2.
        assertTrue(refresh.autoLoadMore());
        await(() -> rows.getAdapter().getItemCount() == 12);
        // After the last page, autoLoadMore returns false.
        assertFalse("no page after the last", refresh.autoLoadMore());
        refresh.autoRefresh();
        // A refresh drops back to the first page, so the count returns to 10.
        await(() -> rows.getAdapter().getItemCount() == 10);
        // Pausing, stopping and destroying must run without error while the tabs are open.
        controller.pause().stop().destroy(); // leaving the app closes its tabs cleanly
    }

    @Test
    public void detailShowsTheOrderAndTakesIt() {
        openHall();
        click(row(0).findViewById(R.id.fl_watch_detail));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceiveOrderActivity.class.getName(), intent.getComponent().getClassName());
        // The first row is order 1000, and its id is passed in the intent.
        assertEquals(1000, intent.getIntExtra("id", 0));
        ActivityController<ReceiveOrderActivity> c = Robolectric.buildActivity(ReceiveOrderActivity.class, intent).setup();
        ReceiveOrderActivity detail = c.get();
        TextView money = detail.findViewById(R.id.tv_transport_money);
        // The detail loads from the backend, so the money is read once the field has text.
        await(() -> money.getText().length() > 0);
        assertEquals("1200.00元", money.getText().toString());
        // text takes a View, so the decor view is passed to search the whole screen.
        assertEquals("订单号：YD202405201000", text(detail.getWindow().getDecorView(), R.id.tv_order_no));
        assertEquals("发货人：赵先生", text(detail.getWindow().getDecorView(), R.id.tv_sender));

        click(detail.findViewById(R.id.btn_receive_order));
        // Taking an order finishes the detail screen and starts the order's own screen.
        await(detail::isFinishing);
        assertTaken(shadowOf(detail).getNextStartedActivity(), "YD202405201000");
    }

    @Test
    public void rowTakesTheOrderAtOnce() {
        openHall();
        click(row(1).findViewById(R.id.tv_evaluate));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTaken(shadowOf(main).getNextStartedActivity(), "YD202405211001");
    }

    /** Occupation type 1 sees no amounts; an order taken meanwhile by another driver can't be taken. */
    @Test
    public void hiddenMoneyAndAnOrderTakenMeanwhile() throws Exception {
        // The driver logged in here has occupation type 1, so amounts show as ******.
        TestBackend.login(backend, "13800000006");
        Intent intent = new Intent().putExtra("num", "YD202405221002").putExtra("id", 1002);
        ReceiveOrderActivity detail = Robolectric.buildActivity(ReceiveOrderActivity.class, intent).setup().get();
        TextView money = detail.findViewById(R.id.tv_transport_money);
        await(() -> money.getText().length() > 0);
        assertEquals("******", money.getText().toString());

        // The backend takes the order before the tap, so the app's take request is refused.
        serve(backend, "go-take-goods", "YD202405221002");
        click(detail.findViewById(R.id.btn_receive_order));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单当前状态不能接单", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The order keeps driverId 1, the driver that serve took it for.
        assertEquals(1, backend.order("YD202405221002").get("driverId").getAsInt());
    }

    @Test
    public void emptyHallShowsTheEmptyView() throws Exception {
        openHall();
        // Each order in state 1, that is each order still in the hall, is taken, which leaves the
        // hall empty.
        for (JsonObject o : backend.orders()) {
            if (o.get("stateOrder").getAsInt() == 1) {
                serve(backend, "go-take-goods", o.get("waybillNum").getAsString());
            }
        }
        refresh.autoRefresh();
        // A single item with a single child and no tv_fleet_name is the adapter's empty view, not
        // an order row.
        await(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(R.id.tv_fleet_name) == null);
        // The empty view nests its layout in the item's first child, and the message sits at index
        // 1 there.
        ViewGroup empty = (ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        assertTrue(empty.isShown());
        assertEquals("暂无数据", ((TextView) empty.getChildAt(1)).getText().toString());
    }

    // ---- helpers ----

    private void openHall() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.rl_source));
        SourceFragment hall = null;
        // The hall fragment is found by type among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SourceFragment) {
                hall = (SourceFragment) f;
            }
        }
        assertNotNull(hall);
        assertTrue(hall.isVisible());
        rows = hall.getView().findViewById(R.id.recyclerView);
        refresh = hall.getView().findViewById(R.id.smartrefresh);
        // The wait needs 10 items and more than one laid-out child, so that row() finds bound view
        // holders.
        await(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 1);
        // The extra load when the tab is shown must finish before a test counts rows.
        settle(); // the hall loads when made and when shown
    }

    /** The order was taken for driver 1 (state 3), its screen opened and the main screen is back on home. */
    private void assertTaken(Intent next, String num) {
        assertEquals(OrderDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(num, next.getStringExtra("num"));
        assertEquals(3, backend.order(num).get("stateOrder").getAsInt());
        assertEquals(1, backend.order(num).get("driverId").getAsInt());
        // idle lets pending main-thread work run, so the tab switch back to home has been applied
        // before the checks.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew || f instanceof SourceFragment) {
                // The home fragment must be visible and the hall fragment hidden, and the failure
                // message names the fragment's class.
                assertEquals(f.getClass().getSimpleName(), f instanceof HomeFragmentNew, !f.isHidden());
            }
        }
    }

    private View row(int position) {
        // Only laid-out positions have a view holder, and a position off screen makes this line
        // fail.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
