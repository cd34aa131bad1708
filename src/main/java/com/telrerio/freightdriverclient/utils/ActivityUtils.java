/*
 * Keeps a static list of live activities so the whole app can be closed at once: activities are
 * added and removed as they come and go, finishActivity finishes every listed one, and AppExit
 * then kills the own process.
 */
package com.telrerio.freightdriverclient.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理，由 ActivityLifeCycleCallBackIml 维护
 */
public class ActivityUtils {

    /**
     * Insertion-ordered and never holds the same activity twice, because addActivity skips
     * duplicates.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public static void finishActivity() {
        // The loop runs over a copy, so it is unaffected if removeActivity changes the list while
        // activities finish.
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public static void AppExit(Context context) {
        finishActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
