// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib): only the members this app calls.
package com.hdgq.locationlib.keeplive.config;

/**
 * The app's work kept alive by KeepLive.
 */
public interface KeepLiveService {

    /** Keeping alive has started. */
    void onWorking();

    /** Keeping alive has ended. */
    void onStop();
}
