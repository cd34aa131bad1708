/*
 * Tests editing the rejected driver's person info from the Mine tab against the fresh backend from
 * MineScreens. openPersonInfo confirms the rejection dialog and waits for the form to load. The
 * tests then change pickers and photos, commit, and read the driver record back. They also walk
 * the required-field checks in order, check that bad ID numbers are refused, and check that a
 * driver without a picture bean sends all six pictures as new.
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
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.bean.LoginResultBean;
import com.telrerio.freightdriverclient.ui.mine.personinfo.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rejected driver's person info, edited and sent again from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest extends MineScreens {

    /**
     * Per MineTest, this driver's person row shows 已驳回 and opens with a rejection dialog.
     */
    private static final String PHONE = "13800000003";
    /**
     * Kept so the test can check the Mine tab's reload after the person screen closes.
     */
    private MainActivity main;

    @Test
    public void rejectedDriverResubmitsPersonInfo() throws Exception {
        PersonInfoActivity person = openPersonInfo();
        // A copy taken before editing, so unchanged fields can be compared after the commit.
        JsonObject before = backend.driver(PHONE);
        // The form is prefilled from the stored ID and licence numbers.
        assertEquals(before.get("drivingLicense").getAsString(), text(person, R.id.et_idcard_no));
        assertEquals(before.get("driverLicenseNumber").getAsString(), text(person, R.id.et_driver_no));

        click(person, R.id.rl_city);
        pick("浙江省");
        pick("杭州市");
        click(person, R.id.rl_birthday);
        pickDate(1990, 1, 2);
        click(person, R.id.rl_sex);
        pick("女");
        click(person, R.id.rl_company);
        pick("南京示例运输有限公司");
        // Returns the supplied bytes for the byte-for-byte check of the upload below.
        byte[] photo = pickPhoto(person, person.findViewById(R.id.rl_license));
        await(() -> person.findViewById(R.id.tv_delete_license).getVisibility() == View.VISIBLE);
        click(person, R.id.btn_commit);
        await(person::isFinishing);

        JsonObject d = backend.driver(PHONE);
        // Moved from the rejected 3 to the in-review 2.
        assertEquals(2, d.get("approvalStatus").getAsInt());
        assertEquals("杭州市", d.get("drivingCity").getAsString());
        assertEquals("1990-01-02 00:00:00", d.get("driverDateBirth").getAsString());
        // The picked sex and company are stored as numbers, not as their labels.
        assertEquals(2, d.get("driverSex").getAsInt());
        assertEquals(2, d.get("company").getAsInt());
        // The ID number was not edited, so it is sent back unchanged.
        assertEquals(before.get("drivingLicense"), d.get("drivingLicense"));
        String url = d.getAsJsonObject("driverPic").get("driverLicense").getAsString();
        assertArrayEquals(photo, backend.file(url.substring(url.lastIndexOf('/') + 1)));
        // the Mine tab reloads: in review, the new fleet
        await(() -> "审核中".equals(text(main, R.id.tv_person_info)));
        assertEquals("南京示例运输有限公司", text(main, R.id.tv_fleet_name));
        assertFalse(main.findViewById(R.id.rl_person_info).isClickable());
    }

    @Test
    public void requiredFieldsInOrderThenTheIdNumber() throws Exception {
        PersonInfoActivity person = openPersonInfo();
        // Blanks every field and expects one toast per commit in this order; three-element entries
        // are photos, which are deleted by their label and picked again from the row given third.
        assertChecksInOrder(person,
                new Object[]{R.id.et_username, "请输入身份证真实姓名"},
                new Object[]{R.id.et_userphone, "请输入手机号码"},
                new Object[]{R.id.tv_city, "请选择城市"},
                new Object[]{R.id.et_address, "请输入地址信息"},
                new Object[]{R.id.et_idcard_no, "请输入真实身份证号码"},
                new Object[]{R.id.tv_birthday, "请选择出生日期"},
                new Object[]{R.id.tv_sex, "请选择性别"},
                new Object[]{R.id.tv_company, "请选择所属公司"},
                new Object[]{R.id.tv_delete_idcard_front, "请选择身份证人像面", R.id.rl_idcard_front},
                new Object[]{R.id.tv_delete_idcard_back, "请选择身份证国徽面", R.id.rl_idcard_back},
                new Object[]{R.id.tv_delete_driver, "请选择司机照片", R.id.rl_driver},
                new Object[]{R.id.tv_delete_idcard_hold, "请选择手持身份证照", R.id.rl_idcard_hold},
                new Object[]{R.id.tv_delete_license, "请选择驾驶证照片", R.id.rl_license},
                new Object[]{R.id.tv_delete_car_person, "请选择人车合影照", R.id.rl_car_person},
                new Object[]{R.id.et_car_type, "请输入准驾车型"},
                new Object[]{R.id.et_driver_no, "请输入驾驶证号"},
                new Object[]{R.id.et_office, "请输入发证机关"},
                new Object[]{R.id.tv_apply_date, "请选择驾驶证初次申领日期"},
                new Object[]{R.id.tv_validity_date_start, "请选择驾驶证有效期起日期"},
                new Object[]{R.id.tv_validity_date_end, "请选择驾驶证有效期止日期"});
        // every field is there; an ID number with a wrong check digit or date is refused
        // (validate_effective answers true for an invalid number)
        for (String id : new String[]{"320102198805061234", "32010219881306123X"}) {
            ((TextView) person.findViewById(R.id.et_idcard_no)).setText(id);
            // Cleared so the assertion reads the toast from this commit and not the last one.
            ShadowToast.reset();
            click(person, R.id.btn_commit);
            assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        }
        // After the refused commits, nothing may have reached the server: the status is still 3.
        settle();
        assertFalse(person.isFinishing());
        assertEquals(3, backend.driver(PHONE).get("approvalStatus").getAsInt());
    }

    @Test
    public void driverWithoutPicturesSendsTheNewOnes() throws Exception {
        // the rejected driver's profile as loaded, without its picture bean
        TestBackend.login(backend, PHONE);
        // The loaded profile minus driverPic, turned into the bean by Gson and passed as the bean
        // extra, so the screen starts without any pictures.
        JsonObject loaded = backend.driver(PHONE);
        loaded.remove("driverPic");
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(loaded, LoginResultBean.class));
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        // Lets the screen finish loading before the photos are picked.
        settle();
        // All six photo rows, each with the delete label that shows once its photo is in place.
        for (int[] photo : new int[][]{{R.id.rl_idcard_front, R.id.tv_delete_idcard_front},
                {R.id.rl_idcard_back, R.id.tv_delete_idcard_back}, {R.id.rl_driver, R.id.tv_delete_driver},
                {R.id.rl_idcard_hold, R.id.tv_delete_idcard_hold}, {R.id.rl_license, R.id.tv_delete_license},
                {R.id.rl_car_person, R.id.tv_delete_car_person}}) {
            pickPhoto(person, person.findViewById(photo[0]));
            await(() -> person.findViewById(photo[1]).getVisibility() == View.VISIBLE);
        }
        click(person, R.id.btn_commit);
        await(person::isFinishing);
        JsonObject d = backend.driver(PHONE);
        assertEquals(2, d.get("approvalStatus").getAsInt());
        // The hand-held photo URL names an uploaded file, so new pictures were sent rather than
        // old ones.
        assertTrue(d.getAsJsonObject("driverPic").get("holdPhoto").getAsString().contains("/files/upload-"));
    }

    /** The rejected driver taps the person row, reads the reason and goes on to edit. */
    private PersonInfoActivity openPersonInfo() throws Exception {
        main = openMine(PHONE);
        click(main, R.id.rl_person_info);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        PersonInfoActivity person = next(main, PersonInfoActivity.class);
        settle();
        assertEquals(View.VISIBLE, person.findViewById(R.id.btn_commit).getVisibility());
        return person;
    }
}
