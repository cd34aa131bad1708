/*
 * Robolectric tests of the newer home tab, HomeFragmentNew, which setUp finds among the fragments
 * MainActivity adds during setup. The tall-screen qualifier lets more rows be laid out at once.
 * shown() returns the list of the visible OrderFragment child. states() settles, waits for an
 * exact row count and reads the state labels of the laid-out rows, and evaluable() reads whether
 * their evaluate buttons are visible. open() clicks a row's detail area and returns the intent
 * MainActivity started, so each test checks which screen an order state leads to.
 */
package com.telrerio.freightdriverclient.ui.home;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static com.telrerio.freightdriverclient.TestBackend.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.Screens;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailActivity;
import com.telrerio.freightdriverclient.ui.home.order.OrderDetailNewActivity;
import com.telrerio.freightdriverclient.ui.home.order.UploadCredentialsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** My orders on the home tab, by tab, and opening an order by its state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderListTest {

    private Backend backend;
    private MainActivity main;
    /**
     * Left null if MainActivity adds no HomeFragmentNew; click() and shown() would then throw.
     */
    private HomeFragmentNew home;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If more than one matches, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew) {
                home = (HomeFragmentNew) f;
            }
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Each tab lists the driver's orders of its step of a trip (the server groups states by tab). */
    @Test
    public void tabsListTheirOrders() {
        // The first tab is shown by default, and its three rows are listed in this order.
        assertEquals(Arrays.asList("装货中", "去接货点的路上", "已接单"), states(shown(), 3));
        assertEquals(Arrays.asList(false, false, false), evaluable(shown()));
        click(R.id.tv_preservice);
        assertEquals(Arrays.asList("运输中"), states(shown(), 1));
        click(R.id.tv_wait);
        assertEquals(Arrays.asList("待货方确认", "待司机确认"), states(shown(), 2));
        assertEquals(Arrays.asList(true, true), evaluable(shown()));
        click(R.id.tv_finish);
        // The finished tab holds 10 rows on its first page, and only the first three laid out are
        // checked.
        assertEquals(Arrays.asList("已驳回", "已取消", "已完成"), states(shown(), 10).subList(0, 3));
        assertEquals(Arrays.asList(false, false, true), evaluable(shown()).subList(0, 3));
    }

    /** 2-4 the trip screen, 5 the credentials upload (with the unit), others the old detail. */
    @Test
    public void rowsOpenTheScreenOfTheirState() {
        // An order at one of the trip steps opens the new detail screen, passing its waybill as
        // "num".
        Intent i = open(shown(), 0);
        assertEquals(OrderDetailNewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("YD202405141014", i.getStringExtra("num"));

        click(R.id.tv_preservice);
        i = open(shown(), 0);
        // An order in state 5 opens the credentials upload with its waybill, numeric id and unit.
        assertEquals(UploadCredentialsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("YD202405151015", i.getStringExtra("wayBillNum"));
        assertEquals(1015, i.getIntExtra("id", 0));
        assertEquals("袋", i.getStringExtra("danwei"));

        click(R.id.tv_finish);
        i = open(shown(), 0);
        // Other states fall back to the old detail screen.
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("YD202405201020", i.getStringExtra("num"));
    }

    /** Paging stops at the last page; the list reloads on "refreshOrderList" (home tab) and "evaluateSuccess". */
    @Test
    public void pagingEndsAndEventsReload() throws Exception {
        click(R.id.tv_finish);
        RecyclerView finished = shown();
        // Used only to wait until the first page of 10 rows is in.
        states(finished, 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) finished.getParent();
        // a load-more that fails on the network asks for the same page the next time
        Screens.failLoadMore(refresh, backend);
        // The failed load-more left the list at 10 rows.
        assertEquals(10, finished.getAdapter().getItemCount());
        // The retry fetches the same page again, bringing the total to 12.
        assertTrue(refresh.autoLoadMore());
        await(() -> finished.getAdapter().getItemCount() == 12);
        // After the last page, autoLoadMore returns false.
        assertFalse("no page after the last", refresh.autoLoadMore());

        click(R.id.tvReceiveOrder);
        RecyclerView taken = shown();
        states(taken, 3);
        serve(backend, "go-take-goods", "YD202405201000");
        // Tapping the activity's home tab sends the reload, and the order taken just before
        // becomes the fourth row.
        Screens.click(main.findViewById(R.id.rl_home));
        await(() -> taken.getAdapter().getItemCount() == 4);
        serve(backend, "go-take-goods", "YD202405211001");
        // The evaluation event reloads the list as well; the order taken most recently comes
        // first, with its pickup-step label.
        EventBus.getDefault().post("evaluateSuccess");
        await(() -> taken.getAdapter().getItemCount() == 5);
        assertEquals("去接货点的路上", text(taken.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_state));
    }

    // ---- helpers ----

    private void click(int id) {
        Screens.click(home.requireView().findViewById(id));
    }

    /** The list of the order tab now shown. */
    private RecyclerView shown() {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && !f.isHidden()) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no order tab shown");
    }

    /** Waits for count rows (the list at rest) and answers the state labels of the rows laid out. */
    private static List<String> states(RecyclerView rows, int count) {
        settle(); // the list loads when made, 1 s after resuming and on events
        // Besides the exact count, the first child must be a bound row with a state label, so the
        // labels read below are filled in.
        await(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.tv_order_state) != null);
        List<String> states = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            states.add(text(rows.getChildAt(i), R.id.tv_order_state));
        }
        return states;
    }

    /** Whether each row laid out shows its evaluate button. */
    private static List<Boolean> evaluable(RecyclerView rows) {
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(rows.getChildAt(i).findViewById(R.id.tv_evaluate).getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    private Intent open(RecyclerView rows, int position) {
        // Waits for a bound row before clicking, since the list loads asynchronously.
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_order_state) != null);
        Screens.click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_watch_detail));
        // Returns the intent MainActivity started for the click.
        return Screens.started(main);
    }
}
