/*
 * Mirrors the Android activity lifecycle into ActivityUtils. Each activity passed to
 * onActivityCreated goes to addActivity, and each one passed to onActivityDestroyed goes to
 * removeActivity. The other five callbacks are empty. None of this runs until an instance is
 * registered with the Application through registerActivityLifecycleCallbacks.
 */
package com.telrerio.freightdriverclient.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telrerio.freightdriverclient.utils.ActivityUtils;

/**
 * 维护 ActivityUtils 中的 Activity 栈
 */
public class ActivityLifeCycleCallBackIml implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityUtils.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityUtils.removeActivity(activity);
    }
}
