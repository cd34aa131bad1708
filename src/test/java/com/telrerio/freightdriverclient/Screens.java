package com.telrerio.freightdriverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Test plumbing for driving the screens as a user does: clicks, location fixes, waiting with the
 * looper's clock moving, the screens an activity started, and the app's list, date and photo pickers.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs what is due on the main looper (PAUSED looper: e.g. ButterKnife re-enabling clicks). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix arriving through Android's LocationManager (a few seconds after the previous one). */
    public static void fix(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    public static void click(View v) {
        assertTrue("nothing listens to the click", v.performClick());
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Runs the main looper, its clock moving (refresh animations, delayed posts), until the
     * condition holds; then lets two seconds more pass (a refresh layout takes about 1.3 s to come
     * back to rest).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TestBackend.TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            TestBackend.pause();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * A load-more that fails on the network (nothing listens at port 1), until its footer has come
     * to rest; then the app's base-URL setting points at the backend again.
     */
    public static void failLoadMore(SmartRefreshLayout refresh, Backend backend) {
        System.setProperty("freight.baseUrl", "http://127.0.0.1:1/");
        assertTrue(refresh.autoLoadMore());
        settle();
        await(() -> refresh.getState() == RefreshState.None);
        System.setProperty("freight.baseUrl", backend.baseUrl());
    }

    /**
     * Waits, the clock moving, until the screens are at rest: no request is running (none is left
     * among those RetrofitManager keeps for cancelling, and no loading dialog shows: there is one
     * for all requests, closed by the first answer), also after the two seconds that follow (lists
     * reload again on a delay).
     */
    public static void settle() {
        RetrofitManager manager = RetrofitManager.getInstance();
        Map<?, ?> running;
        try {
            Field field = RetrofitManager.class.getDeclaredField("disposables");
            field.setAccessible(true);
            running = (Map<?, ?>) field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BooleanSupplier atRest = () -> {
            synchronized (manager) {
                if (!running.isEmpty()) {
                    return false;
                }
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        };
        do {
            await(atRest);
        } while (!atRest.getAsBoolean());
    }

    /** The next screen the activity started, passing over the permission library's own; or null. */
    public static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.yanzhenjie.permission"));
        return intent;
    }

    /** Builds the screen the activity started, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from);
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the app's list dialog (SelectUtils.selectCommonList) and picks the item at index. */
    public static void pick(int index) {
        pickFrom(index, null);
    }

    /** Waits for the app's list dialog and picks the item with this text. */
    public static void pick(String item) {
        pickFrom(-1, item);
    }

    private static void pickFrom(int index, String item) {
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && !(d instanceof DatePickerDialog)
                    && d.isShowing();
        });
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; item != null && i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                index = i;
            }
        }
        assertTrue("no list item " + item, index >= 0);
        shadowOf(list).performItemClick(index);
        idle();
    }

    /** Sets the date in the app's date dialog (SelectUtils.showTimeDialog) and confirms it; month 1-12. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Taps the photo row (or tile) of the screen and answers the photo picker it opens the way
     * PictureSelector does, with one new picture file; returns the picture's bytes. The caller waits
     * for the upload (a result under another request code than the screen's would bring none).
     */
    public static byte[] pickPhoto(Activity screen, View row) throws Exception {
        // the picker ignores an opening within 800 ms of the wall clock after the last one (a
        // person is slower); its static last-opening time is cleared instead of waiting
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        click(row);
        ShadowActivity.IntentForResult opened;
        do { // the record of started screens is shared: pass over the others
            opened = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("no photo picker opened", opened);
        } while (!PictureSelectorActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        byte[] bytes = ("picture " + file.getName()).getBytes();
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
        return bytes;
    }
}
