// Stand-in for the DefenseCrash library (com.android.tony.defenselib): only the members this app calls.
package com.android.tony.defenselib.handler;

/**
 * Told about exceptions that would otherwise crash the app.
 */
public interface IExceptionHandler {

    /**
     * An uncaught exception on thread; the flag tells whether it came before entering safe mode
     * (always true here: this stand-in never enters safe mode).
     */
    void onCaughtException(Thread thread, Throwable throwable, boolean isCaughtBeforeEnteringSafeMode);

    /** The main thread crashed and the app keeps running in safe mode (not done by this stand-in). */
    void onEnterSafeMode();

    /** A crash during an activity's lifecycle may have left a black screen (not detected by this stand-in). */
    void onMayBeBlackScreen(Throwable e);
}
