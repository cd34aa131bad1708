/*
 * Runs the app once the way a launch would, against a local backend, and leaves a picture of the
 * screen reached. LauncherActivity is set up, and half a second of looper time lets it start its
 * next screen. That intent's class is loaded by name and built with the same intent. After another
 * second the decor view is drawn into a bitmap and written as PNG. The backend is stopped in a
 * finally block even when a step fails.
 */
package com.telrerio.freightdriverclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * Starts the app the way Android would: the backend stand-in on this machine, BaseApplication,
 * then LauncherActivity and the screen it opens. Prints the screen reached and saves a
 * screenshot to target/screen.png. Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = TestBackend.start();
        try {
            Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Only the first screen the launcher started is followed.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Backend stand-in at " + backend.baseUrl());
            System.out.println("Screen reached: " + screen.getSimpleName());
            View decor = activity.getWindow().getDecorView();
            // Width and height come from the decor view as laid out by setup. NATIVE graphics mode
            // makes draw() render real pixels.
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            try (OutputStream os = new FileOutputStream("target/screen.png")) {
                // The quality value does not matter for PNG, which is lossless.
                b.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot: target/screen.png");
        } finally {
            backend.stop();
        }
    }
}
