package com.telrerio.freightdriverclient.ui.mine;

import static com.telrerio.freightdriverclient.Screens.await;
import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.pickPhoto;
import static com.telrerio.freightdriverclient.Screens.settle;
import static com.telrerio.freightdriverclient.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** What the Mine-tab tests share: a fresh backend per test; opening the tab; the screens' field checks. */
public abstract class MineScreens {

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        settle(); // no answer may reach a screen once the test has ended
        backend.stop();
    }

    /** Logs the phone in and opens the main screen on the Mine tab; waits until the profile has loaded. */
    MainActivity openMine(String phone) throws Exception {
        TestBackend.login(backend, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        String name = backend.driver(phone).get("driverName").getAsString();
        await(() -> name.equals(text(main, R.id.tv_driver_name)));
        return main;
    }

    /**
     * The screen's required fields, each {field, message} or, for a photo, {delete label, message,
     * row}: empties them all; then each commit must name the next one, which is filled again
     * (its text put back, or a photo picked from its row).
     */
    static void assertChecksInOrder(Activity a, Object[]... steps) throws Exception {
        String[] texts = new String[steps.length];
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].length > 2) {
                click(a, (int) steps[i][0]);
            } else {
                texts[i] = text(a, (int) steps[i][0]);
                ((TextView) a.findViewById((int) steps[i][0])).setText("");
            }
        }
        for (int i = 0; i < steps.length; i++) {
            ShadowToast.reset();
            click(a, R.id.btn_commit);
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
            if (steps[i].length > 2) {
                pickPhoto(a, a.findViewById((int) steps[i][2]));
                View delete = a.findViewById((int) steps[i][0]);
                await(() -> delete.getVisibility() == View.VISIBLE);
            } else {
                ((TextView) a.findViewById((int) steps[i][0])).setText(texts[i]);
            }
        }
    }
}
