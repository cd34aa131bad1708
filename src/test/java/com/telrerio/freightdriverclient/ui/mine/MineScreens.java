package com.telrerio.freightdriverclient.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.MainActivity;
import com.telrerio.freightdriverclient.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared steps of the Mine-tab tests: open the tab, click, pick from the app's list and date dialogs, pick a photo. */
final class MineScreens {

    private MineScreens() {
    }

    /** Logs the phone in and opens the main screen on the Mine tab; waits until the profile has loaded. */
    static MainActivity openMine(Backend backend, String phone) throws Exception {
        TestBackend.login(backend, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isMine", true)).setup().get();
        String name = backend.driver(phone).get("driverName").getAsString();
        await(() -> name.equals(text(main, com.telrerio.freightdriverclient.R.id.tv_driver_name)));
        return main;
    }

    /** Runs the main looper, its clock moving (refresh animations), until the condition holds. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000; // the machine is shared: allow for a slow run
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits until no request of the screen is running (the loading dialog is gone). */
    static void settle() {
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * The screen's required fields: each step is {field id, message, refill}; refill is the text to
     * put back, or for a photo the row to pick it from (the field is then the photo's delete label).
     * Empties them all, then each commit must name the next one, which is then filled again.
     */
    static void assertChecksInOrder(Activity a, int commit, Object[]... steps) throws Exception {
        for (Object[] s : steps) {
            if (s[2] instanceof Integer) {
                click(a, (int) s[0]);
            } else {
                ((TextView) a.findViewById((int) s[0])).setText("");
            }
        }
        for (Object[] s : steps) {
            ShadowToast.reset();
            click(a, commit);
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
            if (s[2] instanceof Integer) {
                click(a, (int) s[2]);
                pickPhoto(a);
                View delete = a.findViewById((int) s[0]);
                await(() -> delete.getVisibility() == View.VISIBLE);
            } else {
                ((TextView) a.findViewById((int) s[0])).setText((String) s[2]);
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, passing over the permission library's own screen; or null. */
    static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.yanzhenjie.permission"));
        return intent;
    }

    /** Builds the screen the activity started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from);
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Picks the item with this text in the app's list dialog (SelectUtils.selectCommonList). */
    static void pick(String item) {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no list item " + item);
    }

    /** Sets the date in the app's date dialog (SelectUtils.showTimeDialog) and confirms it; month 1-12. */
    static void pickDate(int year, int month, int day) {
        Dialog d = ShadowDialog.getLatestDialog();
        DatePickerDialog dialog = (DatePickerDialog) d;
        dialog.updateDate(year, month - 1, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the photo picker the screen opened with one picture file; returns the picture's bytes. */
    static byte[] pickPhoto(Activity a) throws Exception {
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no photo picker opened", req);
        File file = File.createTempFile("photo", ".png");
        byte[] bytes = ("picture " + file.getName()).getBytes();
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return bytes;
    }
}
