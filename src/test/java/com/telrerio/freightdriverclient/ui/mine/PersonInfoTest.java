package com.telrerio.freightdriverclient.ui.mine;

import static com.telrerio.freightdriverclient.ui.mine.MineScreens.assertChecksInOrder;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.await;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.click;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.next;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.openMine;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.pick;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.pickDate;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.pickPhoto;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.settle;
import static com.telrerio.freightdriverclient.ui.mine.MineScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.mine.personinfo.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** J20: the rejected driver's person info, edited and sent again from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    private static final String PHONE = "13800000003";
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void rejectedDriverResubmitsPersonInfo() throws Exception {
        PersonInfoActivity person = openPersonInfo();
        JsonObject before = backend.driver(PHONE);
        assertEquals(before.get("drivingLicense").getAsString(), text(person, R.id.et_idcard_no));
        assertEquals(before.get("driverLicenseNumber").getAsString(), text(person, R.id.et_driver_no));
        assertEquals("1988年05月06日", text(person, R.id.tv_birthday));

        click(person, R.id.rl_city);
        pick("浙江省");
        pick("杭州市");
        click(person, R.id.rl_birthday);
        pickDate(1990, 1, 2);
        click(person, R.id.rl_sex);
        pick("女");
        click(person, R.id.rl_company);
        pick("南京示例运输有限公司");
        click(person, R.id.rl_license);
        byte[] photo = pickPhoto(person);
        await(() -> person.findViewById(R.id.tv_delete_license).getVisibility() == View.VISIBLE);
        click(person, R.id.btn_commit);
        await(person::isFinishing);

        JsonObject d = backend.driver(PHONE);
        assertEquals(2, d.get("approvalStatus").getAsInt());
        assertEquals("杭州市", d.get("drivingCity").getAsString());
        assertEquals("1990-01-02 00:00:00", d.get("driverDateBirth").getAsString());
        assertEquals(2, d.get("driverSex").getAsInt());
        assertEquals(2, d.get("company").getAsInt());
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
        assertChecksInOrder(person, R.id.btn_commit,
                new Object[]{R.id.et_username, "请输入身份证真实姓名", "王强"},
                new Object[]{R.id.et_userphone, "请输入手机号码", PHONE},
                new Object[]{R.id.tv_city, "请选择城市", "南京市"},
                new Object[]{R.id.et_address, "请输入地址信息", "南京市玄武区中山路1号"},
                new Object[]{R.id.et_idcard_no, "请输入真实身份证号码", "320102198805061234"},
                new Object[]{R.id.tv_birthday, "请选择出生日期", "1988年05月06日"},
                new Object[]{R.id.tv_sex, "请选择性别", "男"},
                new Object[]{R.id.tv_company, "请选择所属公司", "江苏示例物流有限公司"},
                new Object[]{R.id.tv_delete_idcard_front, "请选择身份证人像面", R.id.rl_idcard_front},
                new Object[]{R.id.tv_delete_idcard_back, "请选择身份证国徽面", R.id.rl_idcard_back},
                new Object[]{R.id.tv_delete_driver, "请选择司机照片", R.id.rl_driver},
                new Object[]{R.id.tv_delete_idcard_hold, "请选择手持身份证照", R.id.rl_idcard_hold},
                new Object[]{R.id.tv_delete_license, "请选择驾驶证照片", R.id.rl_license},
                new Object[]{R.id.tv_delete_car_person, "请选择人车合影照", R.id.rl_car_person},
                new Object[]{R.id.et_car_type, "请输入准驾车型", "A2"},
                new Object[]{R.id.et_driver_no, "请输入驾驶证号", "320102198805061234"},
                new Object[]{R.id.et_office, "请输入发证机关", "南京市公安局交通管理局"},
                new Object[]{R.id.tv_apply_date, "请选择驾驶证初次申领日期", "2010年07月01日"},
                new Object[]{R.id.tv_validity_date_start, "请选择驾驶证有效期起日期", "2016年07月01日"},
                new Object[]{R.id.tv_validity_date_end, "请选择驾驶证有效期止日期", "2026年07月01日"});
        // every field is there; the ID number's check digit is wrong (true from the validator = invalid)
        ShadowToast.reset();
        click(person, R.id.btn_commit);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) person.findViewById(R.id.et_idcard_no)).setText("32010219881306123X");
        ShadowToast.reset();
        click(person, R.id.btn_commit);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(person.isFinishing());
        assertEquals(3, backend.driver(PHONE).get("approvalStatus").getAsInt());
    }

    private PersonInfoActivity openPersonInfo() throws Exception {
        main = openMine(backend, PHONE);
        click(main, R.id.rl_person_info);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        PersonInfoActivity person = next(main, PersonInfoActivity.class);
        settle();
        assertEquals(View.VISIBLE, person.findViewById(R.id.btn_commit).getVisibility());
        return person;
    }
}
