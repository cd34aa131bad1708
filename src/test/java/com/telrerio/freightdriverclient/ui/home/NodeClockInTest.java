/*
 * Robolectric tests of NodeClockInFragment, the first sub-tab of the transit page, taking a
 * waybill through start of transport, position reports and arrival. One TestScheduler stands in
 * for the computation scheduler, and tick() moves it on ten seconds and runs idle(), so each tick
 * lets the report timer fire once, while backend.locations() records what arrived. open() hosts
 * HomeFragment in a MainActivity whose controller is kept so tests can pause, restart and destroy
 * it. It then waits for the transit tab to show the chosen waybill and takes that tab's first
 * child as node. view(), text() and pick() read from node, so open() must come first.
 */
package com.telrerio.freightdriverclient.ui.home;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.fix;
import static com.telrerio.freightdriverclient.Screens.idle;
import static com.telrerio.freightdriverclient.Screens.pickPhoto;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.TestBackend.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.services.core.RegionTable;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Node clock-in of the order in transit: start transport, position reports, arrival. */
@RunWith(RobolectricTestRunner.class)
public class NodeClockInTest {

    /**
     * The same instance is returned by the scheduler handler and advanced by tick(), which is how
     * the test controls the report timer.
     */
    private final TestScheduler clock = new TestScheduler();
    private Backend backend;
    /**
     * The controller, not just the activity, is kept so lifecycle steps can be driven later.
     */
    private ActivityController<MainActivity> main;
    private NodeClockInFragment node;

    @Before
    public void setUp() throws Exception {
        // Every computation-scheduler lookup gets this clock, so the ten-second timer only moves
        // when tick() advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
        // Every test first moves this waybill on, so the one the transit tab shows first is
        // decided by each test.
        serve(backend, "start-transport-new", "YD202405141014");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void startTransportReportsThePositionUntilArrival() throws Exception {
        // With this waybill moved on as well, the transit tab's first order is the one in num.
        serve(backend, "arrive-at-loading-point", "YD202405131013");
        serve(backend, "start-transport-new", "YD202405131013");
        String num = "YD202405121012";
        // Set before opening, so the first report carries this position.
        fix(32.05, 118.80);
        open(num);
        // The button label shows which step the order is at.
        assertEquals("开始运输", text(R.id.btn_next));
        for (int slot : new int[]{R.id.img_transporting1, R.id.img_transporting2, R.id.img_transporting3}) {
            pick(slot);
        }
        click(view(R.id.btn_next));
        // The label only changes after the server accepts the start, hence the wait.
        TestBackend.waitUntil(() -> "到达目的地".equals(text(R.id.btn_next)));
        JsonObject order = backend.order(num);
        // The server has the new state and all three photos, and the third picture is stored as a
        // path under the server's files directory.
        assertEquals(3, order.get("stateOrder").getAsInt());
        assertEquals(3, order.getAsJsonArray("ksPicture").size());
        assertTrue(order.getAsJsonArray("ksPicture").get(2).getAsString().contains("/files/"));
        ShippingNoteInfo note = tracked(num);
        assertNotNull("platform tracking started", note);
        // The tracking serial number is the waybill's digits with a different prefix.
        assertEquals("FD202405121012", note.getSerialNumber());
        // The region codes must equal RegionTable lookups of the order's start and end
        // coordinates.
        assertEquals(RegionTable.lookup(31.9536, 118.8397).adCode, note.getStartCountrySubdivisionCode());
        assertEquals(RegionTable.lookup(31.8206, 117.2272).adCode, note.getEndCountrySubdivisionCode());

        // One tick fires the timer once, which should produce exactly one report.
        tick();
        TestBackend.waitUntil(() -> backend.locations().size() == 1);
        JsonObject at = backend.locations().get(0);
        assertEquals(num, at.get("wayBillNum").getAsString());
        assertEquals(AppData.getDriverNum(), at.get("driverCode").getAsString());
        assertEquals("张伟", at.get("driverName").getAsString());
        // Latitude is sent under the key "dimensionality" and both coordinates go as strings, so
        // 118.80 arrives as "118.8".
        assertEquals("32.05", at.get("dimensionality").getAsString());
        assertEquals("118.8", at.get("longitude").getAsString());

        for (int slot : new int[]{R.id.img_arrive1, R.id.img_arrive2, R.id.img_arrive3}) {
            pick(slot);
        }
        click(view(R.id.btn_next));
        // Arrival opens a count dialog, and its unit label comes from the order.
        Dialog count = ShadowDialog.getLatestDialog();
        assertEquals("箱", ((TextView) count.findViewById(R.id.tv_unit)).getText().toString());
        ((EditText) count.findViewById(R.id.et_count)).setText("20");
        click(count.findViewById(R.id.tv_confirm));
        settle(); // the app has the server's answer
        // After arrival, the state, the count and the three arrival photos are on the server.
        assertEquals(6, backend.order(num).get("stateOrder").getAsInt());
        assertEquals("20", backend.order(num).get("unitNumber").getAsString());
        assertEquals(3, backend.order(num).getAsJsonArray("ddPicture").size());
        assertNull("platform tracking stopped", tracked(num));
        // Two more ticks without new reports show that the timer stopped when the order arrived.
        tick();
        tick();
        assertEquals("no reports after arrival", 1, backend.locations().size());

        // an order taken next is under way at once: its position is reported in turn
        serve(backend, "go-take-goods", "YD202405201000");
        EventBus.getDefault().post("receiveOrderSuccess");
        // The newly taken order is loaded before the clock moves, so the next tick reports for it.
        settle();
        tick();
        TestBackend.waitUntil(() -> backend.locations().size() == 2);
        assertEquals("YD202405201000", backend.locations().get(1).get("wayBillNum").getAsString());
    }

    @Test
    public void startNeedsAllThreeStartPhotos() throws Exception {
        serve(backend, "arrive-at-loading-point", "YD202405131013");
        serve(backend, "start-transport-new", "YD202405131013");
        open("YD202405121012");
        for (int slot : new int[]{R.id.img_transporting1, R.id.img_transporting2, R.id.img_transporting3}) {
            pick(slot);
        }
        click(view(R.id.img_transporting2_delete));
        // Deleting a photo hides that slot's delete button again, leaving two of three photos.
        assertEquals(View.GONE, view(R.id.img_transporting2_delete).getVisibility());
        click(view(R.id.btn_next));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("请点击节点后方添加按钮上传相关场景或凭证照片。", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("提示", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // The server state did not change, so the start request was never sent.
        assertEquals(2, backend.order("YD202405121012").get("stateOrder").getAsInt());
    }

    @Test
    public void anOrderUnderWayReportsUntilLogoutAndArrivalNeedsACount() throws Exception {
        String num = "YD202405131013";
        fix(31.30, 120.60);
        open(num);
        // This waybill is already under way, so the screen opens at the arrival step and resumes
        // platform tracking.
        assertEquals("到达目的地", text(R.id.btn_next));
        assertNotNull("platform tracking resumed", tracked(num));
        tick();
        TestBackend.waitUntil(() -> backend.locations().size() == 1);

        for (int slot : new int[]{R.id.img_arrive1, R.id.img_arrive2, R.id.img_arrive3}) {
            pick(slot);
        }
        click(view(R.id.btn_next));
        Dialog count = ShadowDialog.getLatestDialog();
        // Confirming an empty count is refused on the screen: a toast shows, the dialog stays open
        // and the server state stays at 3.
        click(count.findViewById(R.id.tv_confirm));
        assertEquals("请输入最终完成数量", ShadowToast.getTextOfLatestToast());
        assertTrue(count.isShowing());
        assertEquals(3, backend.order(num).get("stateOrder").getAsInt());

        // A logout event stops the timer; the following ticks add no reports.
        EventBus.getDefault().post("logout");
        tick();
        tick();
        assertEquals("no reports after logout", 1, backend.locations().size());
    }

    @Test
    public void reportsFollowTheDriverBackFromTheBackgroundAndEndWithTheScreen() throws Exception {
        fix(31.30, 120.60);
        open("YD202405131013");
        tick();
        TestBackend.waitUntil(() -> backend.locations().size() == 1);

        // Going to the background and coming back keeps the timer running, and the next report
        // carries the newer position.
        main.pause().stop(); // another app in front; then back
        main.restart().resume();
        fix(31.40, 120.70);
        tick();
        TestBackend.waitUntil(() -> backend.locations().size() == 2);
        assertEquals("31.4", backend.locations().get(1).get("dimensionality").getAsString());

        // Destroying the activity ends reports; settle() also drains any pending work before the
        // count is checked.
        main.pause().stop().destroy();
        tick();
        tick();
        settle();
        assertEquals("no reports after the screen closed", 2, backend.locations().size());
    }

    // ---- helpers ----

    /** Hosts HomeFragment in MainActivity; its transit tab shows the order num on its node clock-in tab. */
    private void open(String num) {
        // setup() returns the controller, which is kept in main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = HomeFragment.getInstance();
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, home).commitNow();
        idle();
        Fragment transit = home.getChildFragmentManager().getFragments().get(0);
        // Waits until this exact waybill is shown, because the transit tab loads its order
        // asynchronously.
        TestBackend.waitUntil(() -> ("订单号：" + num).equals(((TextView) transit.requireView().findViewById(R.id.tv_order_no)).getText().toString()));
        // The node clock-in tab is the transit page's first child.
        node = (NodeClockInFragment) transit.getChildFragmentManager().getFragments().get(0);
    }

    /** Picks a photo in the slot; waits for the upload (the slot's delete button shows). */
    private void pick(int slot) throws Exception {
        pickPhoto(main.get(), view(slot));
        // The delete button is found from the slot's own resource name.
        int delete = getResourceId(slot);
        TestBackend.waitUntil(() -> view(delete).getVisibility() == View.VISIBLE);
    }

    private int getResourceId(int slot) {
        // For example, img_arrive1 becomes img_arrive1_delete; getIdentifier returns 0 when no
        // such id exists.
        String name = node.getResources().getResourceEntryName(slot) + "_delete";
        return node.getResources().getIdentifier(name, "id", node.requireContext().getPackageName());
    }

    /**
     * Returns null when the waybill has no running shipping note, which is how the tests check
     * that tracking stopped.
     */
    private static ShippingNoteInfo tracked(String num) {
        for (ShippingNoteInfo note : LocationOpenApi.getRunningShippingNotes()) {
            if (num.equals(note.getShippingNoteNumber())) {
                return note;
            }
        }
        return null;
    }

    /** Ten seconds of the upload timer. */
    private void tick() {
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
    }

    private View view(int id) {
        return node.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
