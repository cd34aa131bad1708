/*
 * Exercises the receipt upload screen, opened with the waybill, id and unit extras that
 * NavigationActivity sends, against a per-test backend. Photos are picked through the last tile,
 * and each upload reports with a toast. A pick made while the base URL points at a closed port is
 * deleted again. Then the first uploaded photo is deleted, a unit number is entered and the slider
 * confirms. The backend must hold state 7, that number, and only the second photo, byte for byte.
 */
package com.telrerio.freightdriverclient.ui.home.order;

import static com.telrerio.freightdriverclient.Screens.click;
import static com.telrerio.freightdriverclient.Screens.pickPhoto;
import static com.telrerio.freightdriverclient.Screens.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Receipt photos picked and uploaded, one deleted, the unit number entered, the driver confirms. */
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
        // The unit passed as danwei is shown unchanged.
        assertEquals("吨", a.danwei.getText().toString());

        pick(a);
        // Both uploads show the same text, so the count of toasts tells the first answer from the
        // second.
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        byte[] second = pick(a);
        TestBackend.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("凭证图片(2)", a.tvPicCount.getText().toString());
        // a third picked while the network is down (nothing listens at port 1) is deleted again
        System.setProperty("freight.baseUrl", "http://127.0.0.1:1/");
        pick(a);
        // Lets the failed upload finish before the URL is restored, so the failure hits the closed
        // port.
        settle();
        System.setProperty("freight.baseUrl", backend.baseUrl());
        // The failed photo is third, after the two uploaded ones; the count stays 2, so it never
        // counted as uploaded.
        click(a.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_delete));
        assertEquals("凭证图片(2)", a.tvPicCount.getText().toString());

        // Deleting position 0 removes the first upload and leaves the second, whose bytes are kept
        // in second.
        click(a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete));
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
        // The stored file is named by the last path segment of its URL; matching the second
        // photo's bytes shows the deleted first one was not sent.
        assertArrayEquals(second, backend.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    /** Taps the add tile (the last one) and picks a photo there. */
    private static byte[] pick(UploadCredentialsActivity a) throws Exception {
        // The add tile is always last, so with two photos shown it is at position 2.
        int add = a.recyclerView.getAdapter().getItemCount() - 1;
        return pickPhoto(a, a.recyclerView.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.img_pic));
    }
}
