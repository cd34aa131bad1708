/*
 * Tests the feedback screen opened from the Mine tab's consult row. openFeedback fills in name,
 * phone and description, the tests commit, and the backend's feedback list is checked: one record
 * with the typed values, or none when a field is missing.
 */
package com.telrerio.freightdriverclient.ui.mine;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.ui.mine.feedback.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Feedback from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends MineScreens {

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeedBackActivity feedback = openFeedback();
        click(feedback, R.id.btn_commit);
        await(feedback::isFinishing);
        // Exactly one record, so the commit is sent once.
        List<JsonObject> all = backend.feedbacks();
        assertEquals(1, all.size());
        JsonObject f = all.get(0);
        assertEquals("张伟", f.get("complaint").getAsString());
        assertEquals("13800000001", f.get("complaintPhone").getAsString());
        assertEquals("装货点地址有误", f.get("detailComplaint").getAsString());
        // Neither the serial number nor the driver id is typed into the form; both come from the
        // logged-in driver.
        assertEquals("SJ000001", f.get("serialNumber").getAsString());
        assertEquals(1, f.get("driverId").getAsInt());
    }

    @Test
    public void eachFieldIsRequiredInOrder() throws Exception {
        FeedBackActivity feedback = openFeedback();
        // Blanks the three fields and expects one toast per commit, in this order.
        assertChecksInOrder(feedback,
                new Object[]{R.id.et_name, "请输入姓名"},
                new Object[]{R.id.et_phone, "请输入联系方式"},
                new Object[]{R.id.et_content, "请输入问题描述"});
        // Lets any pending request finish, so the empty feedback list proves nothing was sent.
        settle();
        assertFalse(feedback.isFinishing());
        assertTrue(backend.feedbacks().isEmpty());
    }

    /** The feedback screen from the Mine tab, filled in. */
    private FeedBackActivity openFeedback() throws Exception {
        // Driver 13800000001 is the one whose data supplies SJ000001 and id 1 above.
        MainActivity main = openMine("13800000001");
        click(main, R.id.rl_consult);
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        ((TextView) feedback.findViewById(R.id.et_name)).setText("张伟");
        ((TextView) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) feedback.findViewById(R.id.et_content)).setText("装货点地址有误");
        return feedback;
    }
}
