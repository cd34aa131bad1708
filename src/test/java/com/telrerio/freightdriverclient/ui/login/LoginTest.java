/*
 * Exercises the login screen against a per-test backend, with phone state and location granted so
 * no permission screen mixes into the started screens. The login helper types the phone, requests
 * a code, reads it back from the backend, ticks the agreement and logs in, then waits for a
 * started screen or a condition the caller passes. The tests check that codes are sent only for
 * 11-digit phones, that login routes by each account's registration and approval, and that login
 * is refused without the agreement or with a wrong code. They also cover the agreement web pages
 * and the customer dial.
 */
package com.telrerio.freightdriverclient.ui.login;

import static com.telrerio.freightdriverclient.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.AppData;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;
import com.telrerio.freightdriverclient.dialog.CommonTipDialog;
import com.telrerio.freightdriverclient.rxnet.Configure;
import com.telrerio.freightdriverclient.ui.register.JoinUsActivity;
import com.telrerio.freightdriverclient.ui.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** SMS code, log in, agreement pages and the customer call. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // granted, so the permission library's bridge screen doesn't open among the started screens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void smsCodeIsSentForAnElevenDigitPhoneOnly() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ten digits: the code is refused with a toast, and the backend records no code for that
        // number.
        type(a, R.id.et_phone, "1380000000");
        click(a, R.id.tv_get_code);
        assertEquals("请输入手机号", toastText());
        assertNull(backend.lastSmsCode("1380000000"));

        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_get_code);
        TestBackend.waitUntil(() -> "已发送".equals(toastText()));
        // The backend issues a four-digit code, and the button turns into a seconds countdown.
        assertTrue(backend.lastSmsCode("13800000001").matches("\\d{4}"));
        assertTrue(((TextView) a.findViewById(R.id.tv_get_code)).getText().toString().matches("\\d+s"));
    }

    @Test
    public void loginRoutesByRegistrationAndApproval() {
        // approved owner with an approved vehicle: home tab
        LoginActivity a = login("13800000001", null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // isMine false opens the home tab rather than the mine tab.
        assertFalse(main.getBooleanExtra("isMine", true));
        assertTrue(a.isFinishing());
        JsonObject d = backend.driver("13800000001");
        // A successful login stores the phone, user id, token, driver number and occupation type
        // in AppData.
        assertEquals("13800000001", AppData.getDriverPhone());
        assertEquals(d.get("id").getAsInt(), AppData.getUserId());
        assertEquals(backend.token("13800000001"), AppData.getToken());
        assertEquals("SJ000001", AppData.getDriverNum());
        assertEquals(2, AppData.getOccupationType());
        assertTrue(AppData.isToMain());

        // owner in review: the mine tab
        assertTrue(shadowOf(login("13800000002", null)).getNextStartedActivity().getBooleanExtra("isMine", false));
        // driver without own vehicle, bound to another's vehicle: the mine tab
        assertTrue(shadowOf(login("13800000006", null)).getNextStartedActivity().getBooleanExtra("isMine", false));

        // must (re)register: the driver step of RegisterActivity, login screen stays
        AppData.setToMain(false);
        // toMain was cleared just before, so its staying false shows that this login did not set
        // it.
        a = login("13800000005", null);
        Intent reg = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), reg.getComponent().getClassName());
        assertTrue(reg.getBooleanExtra("isDriverRegister", false));
        // The driver step is chosen by isDriverRegister together with type 0.
        assertEquals(0, reg.getIntExtra("type", -1));
        assertFalse(AppData.isToMain());

        // must get certified: the prompt
        a = login("13800000004", () -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        // 去认证 opens the join page and closes the prompt; a later second dismiss does no harm
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tv_confirm));
        assertEquals(JoinUsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The prompt has already closed on confirm; this second dismiss must not throw.
        prompt.dismiss();
    }

    @Test
    public void loginRefusedWithoutAgreementOrWithWrongCode() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_get_code);
        TestBackend.waitUntil(() -> "已发送".equals(toastText()));
        String code = backend.lastSmsCode("13800000001");
        type(a, R.id.et_code, code);
        click(a, R.id.btn_login);
        assertEquals("请先同意用户协议", toastText());

        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        // Any code other than the real one works: 1111 when the real code is 0000, otherwise 0000.
        type(a, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(a, R.id.btn_login);
        TestBackend.waitUntil(() -> "登录失败，验证码不正确或失效".equals(toastText()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // A refused login leaves no token behind.
        assertTrue(TextUtils.isEmpty(AppData.getToken()));
    }

    @Test
    public void agreementPagesAndCustomerCall() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Entries and expected titles pair up by index: privacy first, then the user agreement.
        int[] entries = {R.id.tv_user_yinsi, R.id.tv_user_agreement};
        String[] titles = {"隐私协议", "用户协议"};
        for (int i = 0; i < 2; i++) {
            click(a, entries[i]);
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_top_title)).getText().toString());
            WebView view = page.findViewById(R.id.webView);
            // The page loads exactly the URL passed in the Intent.
            assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        }

        click(a, R.id.tv_customer);
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only fills the dialler with the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Configure.CUSTOMER_PHONE, dial.getData().toString());
    }

    // ---- helpers ----

    /** Logs the phone in through the login screen and waits for the answer. */
    private LoginActivity login(String phone, BooleanSupplier done) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_get_code);
        TestBackend.waitUntil(() -> "已发送".equals(toastText()));
        type(a, R.id.et_code, backend.lastSmsCode(phone));
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        click(a, R.id.btn_login);
        // peek leaves the started screen queued, so callers can still take it with
        // getNextStartedActivity.
        TestBackend.waitUntil(done != null ? done : () -> shadowOf(a).peekNextStartedActivity() != null);
        // Clearing toasts keeps the next login's wait for "已发送" from matching this one's toast.
        ShadowToast.reset();
        return a;
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The latest toast's text, whether made by Toast.makeText or shown as a custom view. */
    private static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // getTextOfLatestToast gives null for a toast with a custom view, so the text is searched
        // for in that view.
        return text != null ? text : textIn(t.getView());
    }

    /**
     * Depth first: the first TextView found gives the text, and null means no TextView anywhere
     * below v.
     */
    private static String textIn(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = textIn(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }
}
