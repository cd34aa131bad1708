/*
 * Drives the login, join, register and register-success screens against a test backend, and checks
 * what the backend stores. At login, phone 13800000004 gets a prompt and 13800000005 goes straight
 * to registration. Registration is scripted as ordered Step lists, each pairing the toast message
 * for a required field with an action that fills it. Tests either run only the fill actions, or
 * tap first to see which field the app asks for. The field screen holds the current activity, and
 * the type, text, click and photo helpers act on it, so each helper that opens a screen updates
 * it.
 */
package com.telrerio.freightdriverclient.ui.register;

import static com.telrerio.freightdriverclient.Screens.pick;
import static com.telrerio.freightdriverclient.Screens.pickDate;
import static com.telrerio.freightdriverclient.Screens.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.Screens;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** The certification prompt, driver registration and vehicle registration. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private Backend backend;
    /**
     * The activity the helpers act on. logIn and joinUs reassign it, and so does a test before
     * driving the success screen.
     */
    private Activity screen;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loginRoutesDriversWhoMustRegister() throws Exception {
        // registStatus 2: the prompt; 去认证 opens JoinUsActivity and closes login
        LoginActivity login = logIn("13800000004");
        // The login request first shows a ProgressDialog, so the wait looks for a showing dialog
        // of another kind: the prompt.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        Screens.click(prompt.findViewById(R.id.tv_confirm));
        // The confirm button starts JoinUsActivity and finishes the login screen.
        assertEquals(JoinUsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // 取消 exits the app
        login = logIn("13800000004");
        // The latest dialog may still be the first prompt, so the wait requires a newer one.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Cancel kills the app's own process and finishes the login screen.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(login.isFinishing());
        assertNull("no login screen after the exit", Screens.started(login));
        // registStatus 3: the register screen at once, starting with the driver step
        LoginActivity login3 = logIn("13800000005");
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        TestBackend.waitUntil(() -> shadowOf(login3).peekNextStartedActivity() != null);
        Intent next = shadowOf(login3).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDriverRegister", false));
    }

    @Test
    public void driverWithVehicleRegistersPersonThenCar() throws Exception {
        // The with-car choice passes type 1, and the register screen then has a person step and a
        // car step.
        RegisterActivity register = joinUs("13800000004", R.id.ll_with_car, 1);
        assertEquals("下一步", text(R.id.btn_next));
        for (Step s : personSteps()) {
            s.fill.run();
        }
        pickFromList(R.id.rl_company, 0);
        click(R.id.btn_next);
        // The same activity moves to the car step, and btn_commit exists only once that step is
        // shown.
        TestBackend.waitUntil(() -> register.findViewById(R.id.btn_commit) != null);
        Screens.settle(); // the step's lists are loaded (a row tapped before only loads its list)
        for (Step s : carSteps()) {
            s.fill.run();
        }
        pickFromList(R.id.rl_car_company, 0);
        click(R.id.btn_commit);
        // Registration ends by finishing the register screen and starting the success screen.
        TestBackend.waitUntil(register::isFinishing);
        Intent success = shadowOf(register).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), success.getComponent().getClassName());
        // screen is pointed at the success screen so click(R.id.btn_back_login) acts on it.
        screen = Robolectric.buildActivity(RegisterSuccessActivity.class, success).setup().get();
        click(R.id.btn_back_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        JsonObject driver = backend.driver("13800000004");
        assertEquals("测试司机", driver.get("driverName").getAsString());
        assertEquals("南京市", driver.get("drivingCity").getAsString());
        assertEquals(1, driver.get("joinType").getAsInt());
        assertEquals(2, driver.get("approvalStatus").getAsInt());
        assertEquals("江苏示例物流有限公司", driver.get("companyName").getAsString());
        assertEquals(1, driver.get("driverSex").getAsInt());
        // Uploaded photos are stored as paths containing /files/.
        assertTrue(driver.getAsJsonObject("driverPic").get("driverVehicle").getAsString().contains("/files/"));
        JsonObject vehicle = driver.getAsJsonObject("vehicle");
        assertEquals("苏A12345", vehicle.get("vehicleNumber").getAsString());
        assertEquals("蓝色", vehicle.get("vehicleColorName").getAsString());
        assertEquals("汽油", vehicle.get("vehicleEnergyTypeName").getAsString());
        assertEquals("示例财产保险股份有限公司", vehicle.get("insuranceCompanyName").getAsString());
        assertEquals("江苏示例物流有限公司", vehicle.get("carrierName").getAsString());
        String front = vehicle.getAsJsonObject("vehiclePic").get("drivingFront").getAsString();
        // The name after the last '/' looks up the bytes the backend stored, and a nonzero length
        // shows the photo was uploaded.
        assertTrue(backend.file(front.substring(front.lastIndexOf('/') + 1)).length > 0);
    }

    @Test
    public void driverWithoutVehicleFinishesAfterPersonStep() throws Exception {
        RegisterActivity register = joinUs("13800000004", R.id.ll_without_car, 2);
        assertEquals("提交并进入", text(R.id.btn_next));
        // Without a car the person-with-car photo row is hidden, so its step is skipped below.
        assertEquals(View.GONE, register.findViewById(R.id.rl_car_person).getVisibility());
        for (Step s : personSteps()) {
            if (!"请选择人车合影照".equals(s.message)) {
                s.fill.run();
            }
        }
        click(R.id.btn_next);
        TestBackend.waitUntil(register::isFinishing);
        assertEquals(RegisterSuccessActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, backend.driver("13800000004").get("joinType").getAsInt());
        // A driver without a car is stored with a vehicle object that has no plate number.
        assertFalse(backend.driver("13800000004").getAsJsonObject("vehicle").has("vehicleNumber"));
    }

    @Test
    public void eachRequiredFieldIsAskedForInOrder() throws Exception {
        RegisterActivity register = joinUs("13800000004", R.id.ll_with_car, 1);
        ((EditText) register.findViewById(R.id.et_userphone)).setText("");
        for (Step s : personSteps()) {
            click(R.id.btn_next);
            // Each tap reports the first unfilled field. Filling it moves the next tap on, so the
            // Step lists must follow the app's check order.
            assertEquals(s.message, ShadowToast.getTextOfLatestToast());
            s.fill.run();
        }
        click(R.id.btn_next);
        TestBackend.waitUntil(() -> register.findViewById(R.id.btn_commit) != null);
        Screens.settle(); // the step's lists are loaded (a row tapped before only loads its list)
        for (Step s : carSteps()) {
            // A step without a message is filled without a check. Each car step shown here has
            // one.
            if (s.message != null) {
                click(R.id.btn_commit);
                assertEquals(s.message, ShadowToast.getTextOfLatestToast());
            }
            s.fill.run();
        }
        // a lone decimal point is no amount
        type(R.id.et_insurance_money, ".");
        click(R.id.btn_commit);
        // "." is typed into a field that has a value, yet the app asks for the amount again.
        assertEquals("请输入保单金额", ShadowToast.getTextOfLatestToast());
    }

    // ---- the screens as a user drives them ----

    private LoginActivity logIn(String phone) {
        // A fresh login screen is built for each call, and screen points at it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen = login;
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(R.id.tv_get_code);
        // After settle, the backend has issued the SMS code that the next line reads back.
        Screens.settle(); // the app has the server's answer
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(R.id.btn_login);
        return login;
    }

    /** The join screen the prompt opens (no extras), then the register screen it starts. */
    private RegisterActivity joinUs(String phone, int choice, int joinType) throws Exception {
        // TestBackend.login sets up the session directly, so the join screen opens without going
        // through the login screen.
        TestBackend.login(backend, phone);
        JoinUsActivity join = Robolectric.buildActivity(JoinUsActivity.class).setup().get();
        screen = join;
        click(choice);
        Intent intent = shadowOf(join).getNextStartedActivity();
        // type is 1 for the with-car choice and 2 for without, and the join screen finishes once
        // it starts the register screen.
        assertEquals(joinType, intent.getIntExtra("type", 0));
        assertTrue(intent.getBooleanExtra("isDriverRegister", false));
        assertTrue(join.isFinishing());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        screen = register;
        TestBackend.waitUntil(() -> register.findViewById(R.id.btn_next) != null);
        // The register screen loads its choice lists on creation, and settle lets those requests
        // finish before fields are filled.
        Screens.settle(); // the step's lists are loaded
        return register;
    }

    /**
     * One required field: the toast the app shows while the field is empty, and the action that
     * fills it.
     */
    private static final class Step {
        final String message;
        final Runnable fill;

        Step(String message, Runnable fill) {
            this.message = message;
            this.fill = fill;
        }
    }

    /**
     * Person-step fields in the order the app checks them. The without-car test skips the
     * person-with-car photo by its message.
     */
    private List<Step> personSteps() {
        return Arrays.asList(
                new Step("请输入身份证真实姓名", () -> type(R.id.et_username, "测试司机")),
                new Step("请输入手机号码", () -> type(R.id.et_userphone, "13800000004")),
                new Step("请选择城市", () -> {
                    // The first list picks a province, and pick(0) then picks the first city
                    // loaded for it.
                    pickFromList(R.id.rl_city, 0);
                    pick(0);
                }),
                new Step("请输入地址信息", () -> type(R.id.et_address, "中山路1号")),
                new Step("请输入真实身份证号码", () -> type(R.id.et_idcard_no, "320102199001011234")),
                new Step("请选择出生日期", () -> pickDate(R.id.rl_birthday)),
                new Step("请选择性别", () -> pickFromList(R.id.rl_sex, 0)),
                new Step("请选择身份证人像面", () -> photo(R.id.rl_idcard_front, R.id.tv_delete_idcard_front)),
                new Step("请选择身份证国徽面", () -> photo(R.id.rl_idcard_back, R.id.tv_delete_idcard_back)),
                new Step("请选择司机照片", () -> photo(R.id.rl_driver, R.id.tv_delete_driver)),
                new Step("请选择手持身份证照", () -> photo(R.id.rl_idcard_hold, R.id.tv_delete_idcard_hold)),
                new Step("请选择驾驶证照片", () -> photo(R.id.rl_license, R.id.tv_delete_license)),
                new Step("请选择人车合影照", () -> photo(R.id.rl_car_person, R.id.tv_delete_car_person)),
                new Step("请输入准驾车型", () -> type(R.id.et_car_type, "A2")),
                new Step("请输入驾驶证号", () -> type(R.id.et_driver_no, "320102199001011234")),
                new Step("请输入发证机关", () -> type(R.id.et_office, "南京市公安局交通管理局")),
                new Step("请选择初次申请日期", () -> pickDate(R.id.rl_apply_date)),
                new Step("请选择驾驶证有效期起始日期", () -> pickDate(R.id.rl_validity_date_start)),
                new Step("请选择驾驶证有效期终止日期", () -> pickDate(R.id.rl_validity_date_end)));
    }

    /**
     * Car-step fields in check order, used once the register screen has switched to the car step.
     */
    private List<Step> carSteps() {
        return Arrays.asList(
                new Step("请输入车牌号", () -> type(R.id.et_car_no, "苏A12345")),
                new Step("请选择车牌颜色", () -> pickFromList(R.id.rl_carpalte_color, 0)),
                new Step("请选择车辆类型", () -> pickFromList(R.id.rl_car_type, 0)),
                new Step("请选择注册日期", () -> pickDate(R.id.rl_register_date)),
                new Step("请输入车辆识别代号", () -> type(R.id.et_car_idcode, "LVSHCAMB1CE000001")),
                new Step("请输入发证机关", () -> type(R.id.et_car_office, "南京市车管所")),
                new Step("请选择发证日期", () -> pickDate(R.id.rl_car_push_date)),
                new Step("请选择能源类型", () -> pickFromList(R.id.rl_energy_type, 0)),
                new Step("请输入核定载质量", () -> type(R.id.et_quality, "10000")),
                new Step("请输入总质量", () -> type(R.id.et_all_quality, "18000")),
                new Step("请选择下次年检日期", () -> pickDate(R.id.rl_nextcheck_date)),
                new Step("请选择所属城市", () -> {
                    pickFromList(R.id.rl_car_city, 0);
                    pick(0);
                }),
                new Step("请输入车辆品牌", () -> type(R.id.et_car_brand, "解放")),
                new Step("请输入使用性质", () -> type(R.id.et_car_usetype, "货运")),
                new Step("请选择行驶证正面照", () -> photo(R.id.rl_drive_license_front, R.id.tv_delete_drive_license_front)),
                new Step("请选择行驶证背面照", () -> photo(R.id.rl_drive_license_back, R.id.tv_delete_drive_license_back)),
                // the road permit, the vehicle photo and the policy photo are all asked for as 车辆图片;
                // the policy given first, the vehicle photo is still asked for
                new Step("请选择车辆图片", () -> photo(R.id.rl_road_permit_license, R.id.tv_delete_road_permit_license)),
                new Step("请选择车辆图片", () -> photo(R.id.rl_insurance_policy, R.id.tv_delete_insurance_policy)),
                new Step("请选择车辆图片", () -> photo(R.id.rl_car, R.id.tv_delete_car)),
                new Step("请输入保险类型", () -> type(R.id.et_insurance_policy_type, "交强险")),
                new Step("请输入保险单号", () -> type(R.id.et_insurance_policy_no, "PDZA2020000001")),
                new Step("请选择保险公司", () -> pickFromList(R.id.rl_company, 0)),
                new Step("请输入保单金额", () -> type(R.id.et_insurance_money, "1500")),
                new Step("请选择有效期起始日期", () -> pickDate(R.id.rl_car_validity_date_start)),
                new Step("请选择有效期终止日期", () -> pickDate(R.id.rl_car_validity_date_end)));
    }

    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Reads the text shown by the view with this id on the current screen.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to Screens.click with the current screen, so the right activity must be in screen.
     */
    private void click(int id) {
        Screens.click(screen, id);
    }

    /** Taps the row, waits for its list (loaded lists open at once, province→city after a request) and picks. */
    private void pickFromList(int row, int index) {
        click(row);
        pick(index);
    }

    private void pickDate(int row) {
        click(row);
        // Every date field gets 2020, 5, 6 through Screens.pickDate.
        Screens.pickDate(2020, 5, 6);
    }

    /** Picks a photo in the row; waits for the upload (the row's delete button shows). */
    private void photo(int row, int deleteButton) {
        // pickPhoto throws a checked exception. It is rethrown as an AssertionError so photo can
        // run inside a Step's Runnable.
        try {
            pickPhoto(screen, screen.findViewById(row));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The delete button shows once the upload has finished, which makes it the signal to move
        // on.
        TestBackend.waitUntil(() -> screen.findViewById(deleteButton).getVisibility() == View.VISIBLE);
    }
}
