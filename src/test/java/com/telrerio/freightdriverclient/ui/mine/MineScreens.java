package com.telrerio.freightdriverclient.ui.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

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
        TestBackend.waitUntil(() -> name.equals(text(main, com.telrerio.freightdriverclient.R.id.tv_driver_name)));
        return main;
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

    /** Builds the activity the screen started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Picks the item with this text in the app's list dialog (SelectUtils.selectCommonList). */
    static void pick(String item) {
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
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
                PictureSelector.putIntentResult(Collections.singletonList(media)));
        return bytes;
    }
}
