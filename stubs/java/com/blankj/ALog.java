// Stand-in for the ALog library (com.blankj.ALog): only the members this app calls.
package com.blankj;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Logs to android.util.Log while both the log switch and the console switch are on and the level
 * passes the console filter. This app turns the switches off, so head, border, file and
 * formatter settings are taken and not kept.
 */
public final class ALog {

    public static final int V = Log.VERBOSE;
    public static final int E = Log.ERROR;

    private static final Config CONFIG = new Config();

    private ALog() {
    }

    public static Config init(Context context) {
        return CONFIG;
    }

    public static void e(Object... contents) {
        if (!CONFIG.mLogSwitch || !CONFIG.mConsoleSwitch || E < CONFIG.mConsoleFilter) {
            return;
        }
        String tag = CONFIG.mGlobalTag == null || CONFIG.mGlobalTag.trim().isEmpty() ? "ALog" : CONFIG.mGlobalTag;
        Log.println(E, tag, Arrays.deepToString(contents));
    }

    /**
     * The settings chain returned by {@link #init(Context)}.
     */
    public static final class Config {
        private boolean mLogSwitch = true;
        private boolean mConsoleSwitch = true;
        private String mGlobalTag;
        private int mConsoleFilter = V;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            mLogSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            mConsoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            mGlobalTag = tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            return this;
        }

        public Config setDir(String dir) {
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            mConsoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            return this;
        }

        public Config setSaveDays(int saveDays) {
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            return this;
        }
    }

    /**
     * Formats objects of type T.
     */
    public abstract static class IFormatter<T> {
        public abstract String format(T t);
    }
}
