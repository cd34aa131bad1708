/*
 * Sets or deletes the device's JPush alias through one shared helper. A caller gets the instance
 * from getInstance, fills a TagAliasBean with an action code (and the alias when setting one), and
 * passes it to handleAction with a sequence number. handleAction forwards the request to
 * JPushInterface and returns nothing. OnAliasResultListener describes a result keyed by the same
 * sequence and alias.
 */
package com.telrerio.freightdriverclient.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名操作
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    public static int sequence = 1;

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置或删除别名
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A bean whose isAliasAction flag was never set to true is rejected here even when its
        // action code is valid, so callers must call setAliasAction(true).
        if (tagAliasBean == null || !tagAliasBean.isAliasAction()) {
            Log.w(TAG, "tagAliasBean was null or not an alias action");
            return;
        }
        switch (tagAliasBean.getAction()) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.getAlias());
                break;
            // Deleting needs no alias, so getAlias is not read on this path.
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                Log.w(TAG, "unsupport alias action type");
                break;
        }
    }

    public static class TagAliasBean {
        private int action;
        private String alias;
        private boolean isAliasAction;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isAliasAction() {
            return isAliasAction;
        }

        public void setAliasAction(boolean aliasAction) {
            isAliasAction = aliasAction;
        }
    }

    /**
     * 别名操作结果回调
     */
    public interface OnAliasResultListener {
        void onAliasResult(int sequence, int errorCode, String alias);
    }
}
