package com.telrerio.freightdriverclient.ui.home.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

/** J14: receipt photos picked and uploaded, one deleted, the unit number entered, the driver confirms. */
@RunWith(RobolectricTestRunner.class)
public class UploadCredentialsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.login(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void photosUploadOneIsDeletedAndTheDriverConfirms() throws Exception {
        // opened the way NavigationActivity opens it after arriving with 1016 (now awaiting the driver)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadCredentialsActivity.class)
                .putExtra("wayBillNum", "YD202405161016").putExtra("id", 1016).putExtra("danwei", "吨");
        UploadCredentialsActivity a = Robolectric.buildActivity(UploadCredentialsActivity.class, intent).setup().get();
        assertEquals("吨", a.danwei.getText().toString());

        pick(a, "first");
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        pick(a, "second");
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("凭证图片(2)", a.tvPicCount.getText().toString());

        Trip.click(a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
        assertEquals("凭证图片(1)", a.tvPicCount.getText().toString());
        a.etRemark.setText("18.5");
        Trip.slide(a.slideView);
        TestBackend.waitUntil(a::isFinishing);

        JsonObject order = backend.order("YD202405161016");
        assertEquals(7, order.get("stateOrder").getAsInt());
        assertEquals("18.5", order.get("unitNumber").getAsString());
        JsonArray pics = order.getAsJsonArray("ddPicture");
        assertEquals(1, pics.size());
        String url = pics.get(0).getAsString();
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), backend.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    /** Taps the add tile and answers the picker with one photo, as the picture selector does. */
    private void pick(UploadCredentialsActivity a, String content) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores quick repeat taps
        int add = a.recyclerView.getAdapter().getItemCount() - 1;
        Trip.click(a.recyclerView.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.img_pic));
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, request.requestCode);
        File photo = File.createTempFile(content, ".jpg");
        Files.write(photo.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/jpeg");
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
