/*
 * Robolectric tests of evaluating an order, from the evaluation tab of OrderDetailActivity through
 * EvaluateActivity to the server. openDetail builds the detail screen for one waybill, and
 * evaluationTab switches to the fourth tab and finds its EvaluateInfoFragment. The tests check
 * that an evaluation needs a remark and a rating, that it is stored, and that the tab then shows
 * it. assertRefused opens EvaluateActivity directly by order id with valid input and expects the
 * server's refusal to show as a toast while the screen stays open.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.idle;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The driver evaluates an order from its evaluation tab. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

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
    public void evaluationNeedsTextAndStarsThenShowsInTheTab() {
        OrderDetailActivity d = openDetail();
        EvaluateInfoFragment info = evaluationTab(d);
        settle(); // the order is loaded (the panel shows before, too)
        assertEquals(View.VISIBLE, info.linearDriverOperate.getVisibility());
        // The button opens EvaluateActivity, and next() returns the activity just started from the
        // detail screen.
        click(info.btnDriverEvalute);

        EvaluateActivity e = next(d, EvaluateActivity.class);
        // The remark is checked before the rating, so each missing input gives its own toast in
        // turn.
        click(e.btnCommit);
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        e.etRemark.setText("货主准时，装卸顺利");
        click(e.btnCommit);
        assertEquals("请进行打分评价", ShadowToast.getTextOfLatestToast());
        // Child 3 of the rating bar is the fourth star, stored below as a satisfaction of 4.
        click(e.ratingbar.getChildAt(3));
        click(e.btnCommit);
        // The screen only finishes once the server accepts the evaluation.
        TestBackend.waitUntil(e::isFinishing);

        JsonObject order = backend.order("YD202405161016");
        assertEquals(4, order.get("driverSatisfaction").getAsInt());
        // The detail tab then switches to showing the evaluation and its remark.
        TestBackend.waitUntil(() -> info.linearDriverShow.getVisibility() == View.VISIBLE);
        assertEquals("货主准时，装卸顺利", info.tvDriver.getText().toString());
    }

    /** Until the order has loaded (here the network is down) the button has no order to evaluate. */
    @Test
    public void evaluateWaitsForTheOrder() {
        // The backend is stopped before the screen opens, so the order load fails.
        backend.stop();
        OrderDetailActivity d = openDetail();
        EvaluateInfoFragment info = evaluationTab(d);
        settle(); // the load has failed
        click(info.btnDriverEvalute);
        // No activity was started, because there is no loaded order to evaluate.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** The server takes one evaluation per order, and none before the driver has arrived. */
    @Test
    public void refusedEvaluationsKeepTheScreen() {
        // Order 1018 is already evaluated, and order 1015 is in state 5, before arrival.
        assertRefused(1018, "订单已评价");
        assertRefused(1015, "订单当前状态（5）不能进行此操作");
    }

    private static OrderDetailActivity openDetail() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("num", "YD202405161016");
        return Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
    }

    /** Shows the detail's evaluation tab and answers its fragment. */
    private static EvaluateInfoFragment evaluationTab(OrderDetailActivity d) {
        // Index 3 is the fourth tab, the evaluation tab.
        d.slTab.setCurrentTab(3);
        idle();
        // Returns null if no such fragment exists; if several exist, the last one found is
        // returned.
        EvaluateInfoFragment tab = null;
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluateInfoFragment) {
                tab = (EvaluateInfoFragment) f;
            }
        }
        return tab;
    }

    private void assertRefused(int id, String msg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", id);
        EvaluateActivity e = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        e.etRemark.setText("好");
        // Child 4 is the fifth star, so the input passes the screen's own checks and the request
        // reaches the server.
        click(e.ratingbar.getChildAt(4));
        click(e.btnCommit);
        TestBackend.waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        // A refused evaluation leaves the screen open.
        assertFalse(e.isFinishing());
    }
}
