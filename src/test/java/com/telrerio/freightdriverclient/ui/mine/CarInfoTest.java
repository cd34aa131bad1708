/*
 * Robolectric tests drive the car-info screen against the fresh test backend that MineScreens
 * starts for each test. Each test opens the Mine tab for a phone and taps the car row, confirming
 * the rejection dialog where one is shown. It then edits the form through the Screens helpers,
 * commits, and reads the stored vehicle back from the backend. Order matters: a picked photo
 * counts only once its delete label shows, and the backend is read only after the screen is
 * finishing. The events list fills only while the test object is registered on EventBus.
 */
package com.telrerio.freightdriverclient.ui.mine;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.next;
import static com.telrerio.freightdriverclient.Screens.pick;
import static com.telrerio.freightdriverclient.Screens.pickDate;
import static com.telrerio.freightdriverclient.Screens.pickPhoto;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.ui.mine.carinfo.CarInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rejected driver's car info, edited and sent again from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoTest extends MineScreens {

    /**
     * The driver whose car row MineTest shows as 已驳回, so tapping it first opens the
     * rejection-reason dialog.
     */
    private static final String PHONE = "13800000003";
    /**
     * Kept so that, after the car screen has closed, the test can check that the Mine tab
     * reloaded.
     */
    private MainActivity main;
    /**
     * Filled by onEvent only while the test is registered, which is just around the back click in
     * requiredFieldsInOrderAndBackRefreshesMine.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * EventBus delivers every posted String here while this object is registered; the method must
     * be public for EventBus to accept it.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void rejectedDriverResubmitsCarInfo() throws Exception {
        CarInfoActivity car = openCarInfo();
        // The issue date already shows in the 年月日 display format, so the form was filled from the
        // loaded vehicle before any edits.
        assertEquals("2019年03月15日", text(car, R.id.tv_car_push_date));
        ((TextView) car.findViewById(R.id.et_car_no)).setText("苏B99999");
        // Each click on a picker row opens a list, and pick then chooses the entry with that
        // label.
        click(car, R.id.rl_carpalte_color);
        pick("蓝色");
        click(car, R.id.rl_car_type);
        pick("重型厢式货车");
        click(car, R.id.rl_energy_type);
        pick("汽油");
        click(car, R.id.rl_register_date);
        // Checked on the server below as 2020-05-06 00:00:00, so the month is given as it reads,
        // not zero-based.
        pickDate(2020, 5, 6);
        click(car, R.id.rl_car_city);
        // Province first, then city; only the city reaches the assertions.
        pick("江苏省");
        pick("苏州市");
        click(car, R.id.rl_car_company);
        pick("南京示例运输有限公司");
        // pickPhoto returns the bytes it supplied, so the uploaded file can be compared byte for
        // byte further down.
        byte[] photo = pickPhoto(car, car.findViewById(R.id.rl_drive_license_front));
        // The delete label is what marks a picked photo; the await shows it does not appear at
        // once.
        await(() -> car.findViewById(R.id.tv_delete_drive_license_front).getVisibility() == View.VISIBLE);
        click(car, R.id.btn_commit);
        // The screen finishes after the commit has gone through, so the backend holds the new
        // record only from here on.
        await(car::isFinishing);

        JsonObject v = backend.driver(PHONE).getAsJsonObject("vehicle");
        // Status 2 is the in-review state that MineTest refers to; before the commit this driver
        // had 3.
        assertEquals(2, v.get("approvalStatus").getAsInt());
        assertEquals("苏B99999", v.get("vehicleNumber").getAsString());
        assertEquals("蓝色", v.get("vehicleColorName").getAsString());
        // The type picked by its label is stored as a code, not as the label.
        assertEquals("H02", v.get("vehicleType").getAsString());
        assertEquals("汽油", v.get("vehicleEnergyTypeName").getAsString());
        assertEquals("2020-05-06 00:00:00", v.get("registerDate").getAsString());
        assertEquals("苏州市", v.get("vehicleCity").getAsString());
        assertEquals("南京示例运输有限公司", v.get("carrierName").getAsString());
        // the insurance company was left as it was
        assertEquals("INS01", v.get("insuranceCompany").getAsString());
        // The last path segment of the picture URL is the name under which the backend keeps the
        // uploaded file.
        String url = v.getAsJsonObject("vehiclePic").get("drivingFront").getAsString();
        assertArrayEquals(photo, backend.file(url.substring(url.lastIndexOf('/') + 1)));
        // the Mine tab reloads: the new plate, in review
        await(() -> "审核中".equals(text(main, R.id.tv_car_info)));
        assertEquals("苏B99999", text(main, R.id.tv_carplate_num));
        assertFalse(main.findViewById(R.id.rl_car_info).isClickable());
    }

    @Test
    public void requiredFieldsInOrderAndBackRefreshesMine() throws Exception {
        CarInfoActivity car = openCarInfo();
        // All fields are blanked first, then each commit must toast the next message in this
        // order. Three-element entries are photos: their delete label is clicked to remove the
        // photo, and the third id is the row to pick it from again.
        assertChecksInOrder(car,
                new Object[]{R.id.et_car_no, "请输入车牌号"},
                new Object[]{R.id.tv_carplate_color, "请选择车牌颜色"},
                new Object[]{R.id.tv_car_type, "请选择车辆类型"},
                new Object[]{R.id.tv_register_date, "请选择注册日期"},
                new Object[]{R.id.et_car_idcode, "请输入车辆识别代号"},
                new Object[]{R.id.et_car_office, "请输入发证机关"},
                new Object[]{R.id.tv_car_push_date, "请选择发证日期"},
                new Object[]{R.id.tv_energy_type, "请选择能源类型"},
                new Object[]{R.id.et_quality, "请输入核定载质量"},
                new Object[]{R.id.et_all_quality, "请输入总质量"},
                new Object[]{R.id.tv_nextcheck_date, "请选择下次年检日期"},
                new Object[]{R.id.tv_car_city, "请选择所属城市"},
                new Object[]{R.id.et_car_brand, "请输入车辆品牌"},
                new Object[]{R.id.et_car_usetype, "请输入使用性质"},
                new Object[]{R.id.tv_car_company, "请选择所属公司"},
                new Object[]{R.id.tv_delete_drive_license_front, "请选择行驶证正面照", R.id.rl_drive_license_front},
                new Object[]{R.id.tv_delete_drive_license_back, "请选择行驶证背面照", R.id.rl_drive_license_back},
                new Object[]{R.id.tv_delete_road_permit_license, "请选择车辆图片", R.id.rl_road_permit_license},
                new Object[]{R.id.tv_delete_insurance_policy, "请选择车辆图片", R.id.rl_insurance_policy},
                new Object[]{R.id.et_insurance_policy_type, "请输入保险类型"},
                new Object[]{R.id.et_insurance_policy_no, "请输入保险单号"},
                new Object[]{R.id.tv_company, "请选择保险公司"},
                new Object[]{R.id.et_insurance_money, "请输入保单金额"},
                new Object[]{R.id.tv_car_validity_date_start, "请选择有效期起始日期"},
                new Object[]{R.id.tv_car_validity_date_end, "请选择有效期终止日期"});
        // a lone decimal point is no amount; the vehicle photo is asked for too
        TextView money = car.findViewById(R.id.et_insurance_money);
        // Every field is valid again at this point, so this toast can come only from the "."
        // amount.
        money.setText(".");
        click(car, R.id.btn_commit);
        assertEquals("请输入保单金额", ShadowToast.getTextOfLatestToast());
        money.setText("1500");
        // The car photo is not in the list above, so it was still present; once it is deleted, the
        // commit toasts the same text as the road-permit and insurance photos.
        click(car, R.id.tv_delete_car);
        click(car, R.id.btn_commit);
        assertEquals("请选择车辆图片", ShadowToast.getTextOfLatestToast());
        // Lets any request still pending finish, so the check below proves that nothing was sent:
        // the status is still the rejected 3.
        settle();
        assertFalse(car.isFinishing());
        assertEquals(3, backend.driver(PHONE).getAsJsonObject("vehicle").get("approvalStatus").getAsInt());

        // back from the screen asks the Mine tab to reload
        EventBus.getDefault().register(this);
        try {
            click(car, R.id.rl_top_back);
        } finally {
            // In finally, so that a failing click does not leave the test object subscribed for
            // later tests.
            EventBus.getDefault().unregister(this);
        }
        assertTrue(car.isFinishing());
        // The back button posts the string refreshMyInfo, which the Mine tab reloads on.
        assertTrue(events.contains("refreshMyInfo"));
    }

    /**
     * Both commits use driver 13800000004's login, so the second one also lands on that driver's
     * record.
     */
    @Test
    public void vehicleWithoutPicturesOrWithoutAnyIsSent() throws Exception {
        // a registered driver whose vehicle has no pictures yet
        main = openMine("13800000004");
        click(main, R.id.rl_car_info);
        // Opened from the Mine tab for a vehicle that has no pictures.
        fillAndCommit(next(main, CarInfoActivity.class), "苏C11111");
        // the screen opened without a vehicle
        fillAndCommit(Robolectric.buildActivity(CarInfoActivity.class, new Intent().putExtras(new Bundle())).setup().get(), "苏C22222");
    }

    /** Fills every required field of the empty form, picks the five pictures and commits. */
    private void fillAndCommit(CarInfoActivity car, String plate) throws Exception {
        // Lets the screen's own loading finish before the fields are filled.
        settle();
        // Picker labels are written directly instead of going through pick; every field gets "1"
        // except the plate, which gets the given value.
        for (int id : new int[]{R.id.et_car_no, R.id.tv_carplate_color, R.id.tv_car_type, R.id.et_car_idcode,
                R.id.et_car_office, R.id.tv_energy_type, R.id.et_quality, R.id.et_all_quality, R.id.tv_car_city,
                R.id.et_car_brand, R.id.et_car_usetype, R.id.tv_car_company, R.id.et_insurance_policy_type,
                R.id.et_insurance_policy_no, R.id.tv_company, R.id.et_insurance_money}) {
            ((TextView) car.findViewById(id)).setText(id == R.id.et_car_no ? plate : "1");
        }
        // Dates are written in the form's 年月日 display format.
        for (int id : new int[]{R.id.tv_register_date, R.id.tv_car_push_date, R.id.tv_nextcheck_date,
                R.id.tv_car_validity_date_start, R.id.tv_car_validity_date_end}) {
            ((TextView) car.findViewById(id)).setText("2020年05月06日");
        }
        // Each pair is the row to pick a photo from and the delete label that shows once the photo
        // is in place; all five photos are picked.
        for (int[] photo : new int[][]{{R.id.rl_drive_license_front, R.id.tv_delete_drive_license_front},
                {R.id.rl_drive_license_back, R.id.tv_delete_drive_license_back},
                {R.id.rl_road_permit_license, R.id.tv_delete_road_permit_license},
                {R.id.rl_car, R.id.tv_delete_car}, {R.id.rl_insurance_policy, R.id.tv_delete_insurance_policy}}) {
            pickPhoto(car, car.findViewById(photo[0]));
            await(() -> car.findViewById(photo[1]).getVisibility() == View.VISIBLE);
        }
        click(car, R.id.btn_commit);
        await(car::isFinishing);
        JsonObject v = backend.driver("13800000004").getAsJsonObject("vehicle");
        assertEquals(plate, v.get("vehicleNumber").getAsString());
        // This picture URL points at a file uploaded under /files/, so new pictures were sent even
        // though none existed before.
        assertTrue(v.getAsJsonObject("vehiclePic").get("fortyFivePic").getAsString().contains("/files/"));
    }

    /** The rejected driver taps the car row, reads the reason and goes on to edit. */
    private CarInfoActivity openCarInfo() throws Exception {
        // Logs in as the rejected driver; tapping the car row shows the rejection reason, and
        // confirming it opens the editor.
        main = openMine(PHONE);
        click(main, R.id.rl_car_info);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        CarInfoActivity car = next(main, CarInfoActivity.class);
        // Waits for the form to load; the visible commit button shows the screen is editable,
        // while approved drivers get a read-only screen (see MineTest).
        settle();
        assertEquals(View.VISIBLE, car.findViewById(R.id.btn_commit).getVisibility());
        return car;
    }
}
