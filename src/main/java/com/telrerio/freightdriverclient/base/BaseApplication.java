/*
 * Process-wide setup that runs once when the app starts. It publishes a static instance, then
 * configures screen adaptation, logging, toasts, activity lifecycle callbacks, shared preferences
 * and the default refresh header and footer. After that it starts KeepLive with a foreground
 * notification. attachBaseContext installs MultiDex first, and the refresh-layout creator
 * callbacks that this class implements supply the classic header and footer with one shared accent
 * color.
 */
package com.telrerio.freightdriverclient.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.blankj.ALog;
import com.hdgq.locationlib.keeplive.KeepLive;
import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.ForegroundNotificationClickListener;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.utils.SharedUtils;
import com.telrerio.freightdriverclient.widget.ToastStyle;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSizeConfig;

public class BaseApplication extends Application implements DefaultRefreshHeaderCreator, DefaultRefreshFooterCreator {

    /**
     * Set at the start of onCreate, so it is null before the application has been created.
     */
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs after instance is assigned, because SharedUtils.initShared inside init receives
        // that static field.
        init();
        locationSdk();
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    private void init() {

        AutoSizeConfig.getInstance().setExcludeFontScale(true).setBaseOnWidth(true);// 以宽度适配，忽略字体缩放
        initALog();
        ToastUtils.init(this, new ToastStyle());
        // Once registered, the callbacks see the lifecycle of every activity started after this
        // point.
        registerActivityLifecycleCallbacks(new ActivityLifeCycleCallBackIml());
        SharedUtils.initShared(instance);
        // This application serves as the default creator, so any SmartRefreshLayout without its
        // own header or footer gets the ones built below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(this);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(this);
    }

    /**
     * The master switch and the console switch are both off, and file output is off too.
     */
    public void initALog() {
        //初始化ALog
        ALog.init(this)
                .setLogSwitch(false)// 设置 log 总开关，默认开
                .setConsoleSwitch(false)// 设置 log 控制台开关，默认开
                .setGlobalTag(null)// 设置 log 全局标签，默认无，当全局标签不为空时，将作为所有日志的前缀
                .setLogHeadSwitch(true)// 设置 log 头信息开关，默认为开
                .setLog2FileSwitch(false)// 打印 log 时是否存到文件的开关，默认关
                .setDir("")// 当自定义路径为空时，写入应用的/cache/log/目录中
                .setFilePrefix("")// 当文件前缀为空时，默认为"alog"，即写入文件为"alog-MM-dd.txt"
                .setBorderSwitch(false)// 输出日志是否带边框开关，默认开
                .setSingleTagSwitch(true)// 一条日志仅输出一条，默认开，为美化 AS 3.1 的 Logcat
                .setConsoleFilter(ALog.V)// log 的控制台过滤器，和 logcat 过滤器同理，默认 Verbose
                .setFileFilter(ALog.V)// log 文件过滤器，和 logcat 过滤器同理，默认 Verbose
                .setStackDeep(1)// log 栈深度，默认为 1
                .setStackOffset(0)// 设置栈偏移，比如二次封装的话就需要设置，默认为 0
                .setSaveDays(1)// 设置日志可保留天数，默认为 -1 表示无限时长
                // 新增 ArrayList 格式化器，默认已支持 Array, Throwable, Bundle, Intent 的格式化输出
                .addFormatter(new ALog.IFormatter<ArrayList>() {

                    @Override
                    public String format(ArrayList arrayList) {
                        // Wraps the list's own toString. A list holding a and b prints as "ALog
                        // Formatter ArrayList { [a, b] }".
                        return "ALog Formatter ArrayList { " + arrayList.toString() + " }";
                    }
                });
    }
    /**
     * 定位SDK保活
     */
    private void locationSdk() {
        // Builds the foreground notification that KeepLive shows. Tapping it does nothing, because
        // the click listener is empty.
        final ForegroundNotification foregroundNotification = new ForegroundNotification("示例物流司机端", "前台服务",
                R.drawable.icon_logo,
                new ForegroundNotificationClickListener() {
                    @Override
                    public void foregroundNotificationClick(Context context, Intent intent) {

                    }
                });

        // Starts KeepLive in its ENERGY run mode with this notification. Both service callbacks
        // are empty, so starting and stopping have no app-side effect.
        KeepLive.startWork(this, KeepLive.RunMode.ENERGY, foregroundNotification,
                new KeepLiveService() {
                    @Override
                    public void onWorking() {

                    }
                    @Override
                    public void onStop() {

                    }
                }
        );
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the secondary dex files are loaded before onCreate and any
        // code that needs classes from them.
        MultiDex.install(base);
    }

    /**
     * The header and footer share the same accent color resource and a drawable size of 20.
     */
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        //指定为经典Footer
        return new ClassicsFooter(context).setAccentColor(context.getResources().getColor(R.color.color_999999)).setDrawableSize(20);
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        //指定为经典Header
        return new ClassicsHeader(context).setAccentColor(context.getResources().getColor(R.color.color_999999)).setDrawableSize(20);
    }

}
