package com.telrerio.freightdriverclient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Test plumbing: starts the backend stand-in on a free port of this machine, points the app's
 * base-URL setting at it, logs a driver in through the server's own endpoints, and runs the main
 * looper until the app's asynchronous answers have arrived.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** A fresh server with the seed data; the app's setting points at it. */
    public static Backend start() {
        Backend backend = Backend.start(0);
        System.setProperty("freight.baseUrl", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the phone in (SMS code, then login) and stores the session the way LoginActivity does. */
    public static JsonObject login(Backend backend, String phone) throws Exception {
        call(backend, "app/get-sms-code", "application/x-www-form-urlencoded", "phone=" + phone);
        JsonObject driver = call(backend, "app/app-login", "application/json",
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

    private static JsonObject call(Backend backend, String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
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
