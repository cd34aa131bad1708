package com.telrerio.freightdriverclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Test plumbing: starts the backend stand-in on a free port of this machine, points the app's
 * base-URL setting at it, logs a driver in through the server's own endpoints, moves orders as
 * another client, and runs the main looper until the app's asynchronous answers have arrived.
 */
public final class TestBackend {

    /** How long a wait for the app's answers may take (the machine is shared: allow for a slow run). */
    static final long TIMEOUT_MS = 30_000;

    private TestBackend() {
    }

    /**
     * A fresh server with the seed data; the app's setting points at it. What earlier tests in this
     * JVM left in static state is cleared, as a new process would have it: their requests still
     * running are cancelled; the event bus is a new one (their screens, never destroyed, stay
     * subscribed to the old one); clicks are enabled again (ButterKnife disables them all until a
     * runnable it posts has run, and a test that failed inside a click leaves it unrun).
     */
    public static Backend start() {
        RetrofitManager.getInstance().cancelAll();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Backend backend = Backend.start(0);
        System.setProperty("freight.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper, its clock standing, until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ten milliseconds of real time, for the server's and the app's other threads. */
    static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Another client (driver 13800000001 on a second device) calls app/path with the order's
     * number, e.g. "go-take-goods" takes a hall order; the server must accept it.
     */
    public static void serve(Backend backend, String path, String waybillNum) throws Exception {
        JsonObject answer = call(backend, "app/" + path, backend.token("13800000001"), "application/json",
                "{\"waybillNum\":\"" + waybillNum + "\"}");
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
    }

    /** Logs the phone in (SMS code, then login) and stores the session the way LoginActivity does. */
    public static JsonObject login(Backend backend, String phone) throws Exception {
        call(backend, "app/get-sms-code", null, "application/x-www-form-urlencoded", "phone=" + phone);
        JsonObject driver = call(backend, "app/app-login", null, "application/json",
                "{\"phone\":\"" + phone + "\",\"code\":\"" + backend.lastSmsCode(phone) + "\"}")
                .getAsJsonObject("data");
        AppData.setDriverPhone(phone);
        AppData.setUserId(driver.get("id").getAsInt());
        AppData.setToken(driver.getAsJsonObject("authInfo").get("accessToken").getAsString());
        AppData.setDriverNum(driver.get("numbering").getAsString());
        AppData.setOccupationType(driver.get("occupationType").getAsInt());
        AppData.setToMain(true);
        return driver;
    }

    private static JsonObject call(Backend backend, String path, String token, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", "bearer " + token);
        }
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
