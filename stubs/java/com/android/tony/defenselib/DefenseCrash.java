// Stand-in for the DefenseCrash library (com.android.tony.defenselib): only the members this app calls.
package com.android.tony.defenselib;

import android.util.Log;

import com.android.tony.defenselib.handler.IExceptionHandler;

/**
 * Catches uncaught exceptions through the default uncaught-exception handler and hands them to
 * the handler installed last (after logging them), instead of letting the process die. No main-looper tricks: an
 * exception still ends the thread it was thrown on.
 */
public final class DefenseCrash {

    private static volatile IExceptionHandler sHandler;
    private static boolean sInitialized;

    private DefenseCrash() {
    }

    /**
     * Prepares the defense; call before {@link #install}.
     */
    public static synchronized void initialize() {
        sInitialized = true;
    }

    /**
     * Makes handler receive every uncaught exception from now on.
     */
    public static synchronized void install(IExceptionHandler handler) {
        if (!sInitialized) {
            throw new IllegalStateException("DefenseCrash.initialize() must be called before install()");
        }
        sHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e("DefenseCrash", "uncaught exception on " + thread.getName(), throwable);
                sHandler.onCaughtException(thread, throwable, true);
            }
        });
    }
}
