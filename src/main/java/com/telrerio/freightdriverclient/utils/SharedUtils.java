/*
 * Wraps one private SharedPreferences file: initShared must run first, after which putData writes
 * typed values and the getters read them back with fixed defaults.
 */
package com.telrerio.freightdriverclient.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SharedUtils {

    private static final String NAME = "freight";
    /**
     * Null until initShared runs; every other method dereferences it and throws before then.
     */
    private static SharedPreferences sharedPreferences;

    public static void initShared(Application application) {
        sharedPreferences = application.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，支持 String、int、boolean、long、float
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Types other than the five listed write nothing, though apply still runs; a null value
        // removes the key.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    /**
     * A missing key reads the same as a stored default value of each getter's type.
     */
    public static String getStringData(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static int getIntData(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public static boolean getBooleanData(String key) {
        return sharedPreferences.getBoolean(key, false);
    }
}
