/*
 * Tests what the Mine tab shows for several drivers, each logged in on the fresh backend from
 * MineScreens. Expected figures are recomputed from the backend's orders, and the status rows are
 * checked for approved, rejected and full-time drivers. With no loaded profile, the rows must open
 * nothing. Customer service is dialed from the tab and from the read-only info screens; the
 * private helpers check the dialog, the dial intent and the read-only state.
 */
package com.telrerio.freightdriverclient.ui.mine;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.started;
import static com.telrerio.freightdriverclient.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.mine.carinfo.CarInfoActivity;
import com.telrerio.freightdriverclient.ui.mine.personinfo.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab and the customer-service call. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MineScreens {

    @Test
    public void mineTabShowsTheProfile() throws Exception {
        MainActivity main = openMine("13800000001");
        // Expected count and income are derived from the backend's orders for driver 1 in state 8,
        // so the check follows the test data.
        int count = 0;
        double total = 0;
        for (JsonObject o : backend.orders()) {
            if (o.get("driverId").getAsInt() == 1 && o.get("stateOrder").getAsInt() == 8) {
                count++;
                total += o.get("freightDriverReceives").getAsDouble();
            }
        }
        assertEquals("13800000001", text(main, R.id.tv_driver_phone));
        assertEquals("江苏示例物流有限公司", text(main, R.id.tv_fleet_name));
        assertEquals("苏A12345", text(main, R.id.tv_carplate_num));
        assertEquals("兼职", text(main, R.id.tv_is_full_time));
        assertEquals(String.valueOf(count), text(main, R.id.tv_count));
        // Shown with two decimals; for example, a total of 1500.5 reads "1500.50".
        assertEquals(String.format("%.2f", total), text(main, R.id.tv_money));
        // An approved driver shows no status text, and both rows stay clickable.
        assertEquals("", text(main, R.id.tv_person_info));
        assertEquals("", text(main, R.id.tv_car_info));
        assertTrue(main.findViewById(R.id.rl_person_info).isClickable());
        assertTrue(main.findViewById(R.id.rl_car_info).isClickable());
    }

    @Test
    public void rowsAndAmountsFollowTheProfile() throws Exception {
        // (in review, status 2: see the person and car info tests, which end there)
        // rejected: the reason comes first, titled; cancelling opens nothing
        MainActivity rejected = openMine("13800000003");
        assertEquals("已驳回", text(rejected, R.id.tv_person_info));
        assertEquals("已驳回", text(rejected, R.id.tv_car_info));
        // Tapping a rejected row shows the reason dialog first; each row has its own reason.
        click(rejected, R.id.rl_person_info);
        assertDialog("驳回原因", "驾驶证照片不清晰，请重新上传");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        click(rejected, R.id.rl_car_info);
        assertDialog("驳回原因", "行驶证已过期，请上传有效行驶证");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Cancelling both dialogs started no screen.
        assertNull(started(rejected));

        // full-time driver without a vehicle of his own: money hidden, no fleet or plate, car row closed
        MainActivity fullTime = openMine("13800000006");
        assertEquals("专职", text(fullTime, R.id.tv_is_full_time));
        // A full-time driver's money is masked.
        assertEquals("*******", text(fullTime, R.id.tv_money));
        assertEquals("无车加盟待分配", text(fullTime, R.id.tv_car_info));
        assertFalse(fullTime.findViewById(R.id.rl_car_info).isClickable());
        assertEquals("暂未绑定车队", text(fullTime, R.id.tv_fleet_name));
        assertEquals("暂未绑定车辆", text(fullTime, R.id.tv_carplate_num));
    }

    @Test
    public void rowsOpenNothingWithoutALoadedProfile() throws Exception {
        TestBackend.login(backend, "13800000001");
        // Stopping the backend right after login means the profile never loads.
        backend.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        // Lets the failing requests end before the rows are tapped.
        settle();
        click(main, R.id.rl_car_info);
        click(main, R.id.rl_person_info);
        assertNull(started(main));
    }

    @Test
    public void customerServiceIsCalledFromMineAndFromTheInfoScreens() throws Exception {
        MainActivity main = openMine("13800000001");
        click(main, R.id.rl_customer);
        // The dialog shows the number before anything is dialed; only confirming starts the dial.
        assertDialog("温馨提示", "呼叫400-800-1234");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertDial(main);

        // approved driver: person and car info are read-only and offer the call instead of the commit
        click(main, R.id.rl_person_info);
        PersonInfoActivity person = next(main, PersonInfoActivity.class);
        assertReadOnly(person, R.id.et_username, R.id.rl_city);
        click(person, R.id.tv_customer);
        assertDial(person);

        click(main, R.id.rl_car_info);
        CarInfoActivity car = next(main, CarInfoActivity.class);
        assertReadOnly(car, R.id.et_car_no, R.id.rl_car_company);
        click(car, R.id.tv_customer);
        assertDial(car);
    }

    /**
     * Checks that the latest dialog is showing, with this title and tip.
     */
    private static void assertDialog(String title, String tip) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(title, ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(tip, ((TextView) d.findViewById(R.id.tv_tip)).getText().toString());
    }

    /**
     * The dial must be ACTION_DIAL with a tel: URI, so the phone opens its dialer rather than
     * placing the call.
     */
    private static void assertDial(Activity from) {
        Intent dial = started(from);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    /**
     * Read-only means the commit button is gone, the customer-service link is shown, the sample
     * field takes no focus, and the sample picker row takes no clicks.
     */
    private static void assertReadOnly(Activity a, int field, int row) {
        assertEquals(View.GONE, a.findViewById(R.id.btn_commit).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_customer).getVisibility());
        assertFalse(a.findViewById(field).isFocusable());
        assertFalse(a.findViewById(row).isClickable());
    }
}
