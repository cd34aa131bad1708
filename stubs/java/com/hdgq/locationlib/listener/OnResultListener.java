// Stand-in for the national freight platform's location SDK (com.hdgq.locationlib): only the members this app calls.
package com.hdgq.locationlib.listener;

/**
 * The answer to an SDK call.
 */
public interface OnResultListener {

    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
