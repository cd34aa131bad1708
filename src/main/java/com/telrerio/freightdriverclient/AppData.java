/*
 * Stores and reads the signed-in driver's session in SharedUtils key-value storage through static
 * methods, with each getter and setter pair bound to one fixed key such as token, userId or
 * isToMain, so any screen can share this state without holding a reference. quitApp resets the
 * identity keys, posts a "logout" string on the default EventBus and cancels RetrofitManager's
 * requests. It then either exits through ActivityUtils or finishes the current activity and starts
 * LoginActivity. setAlias and deleteAlias each build a TagAliasBean and pass it to the
 * TagAliasOperatorHelper singleton under a newly incremented shared sequence number.
 */
package com.telrerio.freightdriverclient;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.telrerio.freightdriverclient.base.BaseApplication;
import com.telrerio.freightdriverclient.jpush.TagAliasOperatorHelper;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;
import com.telrerio.freightdriverclient.ui.login.LoginActivity;
import com.telrerio.freightdriverclient.utils.ActivityUtils;
import com.telrerio.freightdriverclient.utils.SharedUtils;

import org.greenrobot.eventbus.EventBus;

public class AppData {

    public static final String TAG = AppData.class.getSimpleName();

    /**
     * 进行退出应用操作
     */
    public static void quitApp(boolean exit) {
        // Writes zero, false or empty values over userId, isToMain, driverNum, occupationType,
        // bankCardNum and bankName. Keys not listed here, such as token, driverPhone, isMine,
        // versionCode and serverState, keep their stored values. Because isToMain becomes false,
        // LauncherActivity sends the next launch to LoginActivity.
        SharedUtils.putData("userId", 0);
        SharedUtils.putData("isToMain", false);
        SharedUtils.putData("driverNum", "");
        SharedUtils.putData("occupationType", 0);
        SharedUtils.putData("bankCardNum", "");
        SharedUtils.putData("bankName", "");
        // Posted before any screen is closed, so subscribers that are still registered receive it.
        // MainActivity's onMessageEvent ignores this string because it only matches two other
        // values.
        EventBus.getDefault().post("logout");
        Application application = BaseApplication.getInstance();
        // Requests tracked by RetrofitManager are cancelled before activities are finished or the
        // app exits.
        RetrofitManager.getInstance().cancelAll();
        // When exit is true the whole app ends through ActivityUtils.AppExit. When it is false the
        // process stays alive and the user is returned to the login screen.
        if (exit) {
            ActivityUtils.AppExit(application);
        } else {
            ActivityUtils.finishActivity();
            // NEW_TASK is required because the start comes from the Application context rather
            // than an activity. CLEAR_TOP removes any activities above an existing LoginActivity
            // in its task.
            Intent intent = new Intent(application, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        SharedUtils.putData("token", token);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return SharedUtils.getStringData("token");
    }

    /**
     * 保存手机号码
     */
    public static void setDriverPhone(String phone) {
        SharedUtils.putData("driverPhone", phone);
    }

    /**
     * 获取手机号码
     */
    public static String getDriverPhone() {
        return SharedUtils.getStringData("driverPhone");
    }

    /**
     * 保存工号
     */
    public static void setDriverNum(String driverNum) {
        SharedUtils.putData("driverNum", driverNum);
    }

    /**
     * 获取工号
     */
    public static String getDriverNum() {
        return SharedUtils.getStringData("driverNum");
    }

    /**
     * 保存账号
     */
    public static void setBankCardNum(String bankCardNum) {
        SharedUtils.putData("bankCardNum", bankCardNum);
    }

    /**
     * 获取账号
     */
    public static String getBankCardNum() {
        return SharedUtils.getStringData("bankCardNum");
    }


    /**
     * 保存银行名称
     */
    public static void setBankName(String bankName) {
        SharedUtils.putData("bankName", bankName);
    }

    /**
     * 获取银行名称
     */
    public static String getBankName() {
        return SharedUtils.getStringData("bankName");
    }

    /**
     * 保存id
     */
    public static void setUserId(int userId) {
        SharedUtils.putData("userId", userId);
    }

    /**
     * 获取id
     */
    public static int getUserId() {
        // Returns 0 after quitApp, which writes 0 to this key.
        return SharedUtils.getIntData("userId");
    }

    /**
     * 保存占用类型
     */
    public static void setOccupationType(int occupationType) {
        SharedUtils.putData("occupationType", occupationType);
    }

    /**
     * 获取占用类型
     */
    public static int getOccupationType() {
        return SharedUtils.getIntData("occupationType");
    }

    /**
     * 直接趴到主页标志位
     */
    public static void setToMain(boolean isToMain) {
        // LauncherActivity reads this after its delay: true sends the driver straight to
        // MainActivity and false sends them to LoginActivity. quitApp resets it to false.
        SharedUtils.putData("isToMain", isToMain);
    }

    /**
     * 获取直接趴到主页标志位
     */
    public static boolean isToMain() {
        return SharedUtils.getBooleanData("isToMain");
    }

    // 设置跳转到我的页面
    public static void setMine(boolean isMine) {
        // Persisted separately from the "isMine" intent extra. MainActivity takes its starting tab
        // from that extra, not from this key.
        SharedUtils.putData("isMine", isMine);
    }

    // 获取跳转到我的页面
    public static boolean isMine() {
        return SharedUtils.getBooleanData("isMine");
    }

    // 版本号
    public static void setVersionCode(int versionCode) {
        SharedUtils.putData("versionCode", versionCode);
    }

    public static int getVersionCode() {
        return SharedUtils.getIntData("versionCode");
    }

    // 服务器选择
    public static void setServerState(int serverState) {
        SharedUtils.putData("serverState", serverState);
    }

    public static int getServerState() {
        return SharedUtils.getIntData("serverState");
    }

    /**
     * 设置别名
     */
    public static void setAlias(String alias, boolean isAliasAction, TagAliasOperatorHelper.OnAliasResultListener resultLis) {
        Log.i(TAG, "setAlias: " + alias);
        // Each call builds a new bean. ACTION_SET together with the alias and the alias-action
        // flag tells the helper which operation to perform.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        // The shared static counter is incremented first, and its new value is passed to
        // handleAction. Example: if the counter is 4, this request is sent as 5 and the next one
        // as 6.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setAlias(alias);
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(
                BaseApplication.getInstance(),
                TagAliasOperatorHelper.sequence, tagAliasBean
        );
    }

    /**
     * 删除别名
     */
    public static void deleteAlias() {
        Log.i(TAG, "deleteAlias: ");
        // Follows the same flow as setAlias, but uses ACTION_DELETE and sets no alias on the bean.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(
                BaseApplication.getInstance(),
                TagAliasOperatorHelper.sequence, tagAliasBean
        );
    }

}
