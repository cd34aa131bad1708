/*
 * Base activity that wraps each subclass layout inside a shared container layout and runs a fixed
 * setup order in onCreate: container, subclass content, view binding, status bar, then initView
 * and initListener. It also offers helpers for the top bar, toasts, navigation, runtime
 * permissions and photo picking. The picker result comes back through onActivityResult to the
 * listener stored by the latest selectPictures call. Network requests are tagged from one
 * per-instance prefix, which onDestroy cancels together with the bar styling and view bindings.
 */
package com.telrerio.freightdriverclient.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tony.defenselib.DefenseCrash;
import com.android.tony.defenselib.handler.IExceptionHandler;
import com.blankj.ALog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.telrerio.freightdriverclient.R;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;
import com.telrerio.freightdriverclient.utils.GlideEngine;
import com.telrerio.freightdriverclient.widget.RuntimeRationale;
import com.telrerio.freightdriverclient.widget.TopbarView;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements IExceptionHandler {


    /**
     * Created by the ButterKnife.bind in onCreate and released in onDestroy, so bound view fields
     * are only valid between those two calls.
     */
    private Unbinder      unbinder;
    public  static Activity mActivity;

    protected  Context mContext;
    protected  String TAG ;
    private FrameLayout mBaseViewContainer;//内容区域容器

    /**
     * Only one listener is kept, so a second selectPictures call before the first result arrives
     * replaces the callback that will receive it.
     */
    private OnPhotoSelectListener onPhotoSelectListener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display on for as long as this window is showing; this is set before
        // super.onCreate so it is already in place when the window is first drawn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        TAG = getClass().getSimpleName();
        super.onCreate(savedInstanceState);
         mContext = this;
         // Static field that every new BaseActivity overwrites, so it holds the most recently
         // created one (not necessarily the visible one) until that one is destroyed.
         mActivity = this;
        // Calls the framework setContentView directly, because this class's own override would try
        // to add the base layout into a container that does not exist yet.
        super.setContentView(R.layout.activity_base);
        DefenseCrash.initialize();
        DefenseCrash.install(this);
        // Must be found before the next line, which routes the subclass layout into this container
        // through the overridden setContentView.
        mBaseViewContainer = (FrameLayout) findViewById(R.id.view_container);
        setContentView(getLayout());
        // Binding runs after the subclass layout is attached, so the annotated fields can resolve
        // their views; initView below may then use them.
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        initView(savedInstanceState);
        initListener();
        ALog.e("activity", TAG);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onPause() {
        super.onPause();


    }

    protected  void setStatusBar(){
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏深色字体
                .statusBarColor(R.color.white)
                .init();
    }

  /**
   * Precondition: the layout must contain a LinearLayout with id layout_top whose parent is a
   * LinearLayout. Otherwise the lookup or the cast to LinearLayout.LayoutParams fails at runtime.
   */
  protected  void setTopMargin(){
      LinearLayout ll_top = (LinearLayout) findViewById(R.id.layout_top);
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
      // Pushes the top area down by the status bar height, since the bar is transparent and
      // content would otherwise draw beneath it.
      lp.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
      ll_top.setLayoutParams(lp);
  }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        // With a null parent the layout root's own layout_width and layout_height are dropped.
        // addView then gives the view the FrameLayout defaults, which fill the container.
        View mChildView = LayoutInflater.from(this).inflate(layoutResID, null);

        if (mBaseViewContainer != null) {
            mBaseViewContainer.addView(mChildView);
        } else {
            // Any call made before the container has been found in onCreate only logs here, and
            // the layout is never shown.
            Log.e("info", "mBaseViewContainer  null");
        }

    }

    @Override
    public void onMayBeBlackScreen(Throwable e) {

    }

    @Override
    public void onEnterSafeMode() {

    }

    @Override
    public void onCaughtException(Thread thread, Throwable e, boolean isCaughtBeforeEnteringSafeMode) {

    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 设置布局文件
     *
     * @return
     */
    protected abstract int getLayout();

    /**
     * 初始化监听器
     */
    protected abstract void initListener();

    /**
     * 获取顶部Topbar
     */
    protected TopbarView getTopBar() {
        // Returns null when the layout has no topbarView. In that case no margin or back handler
        // is set.
        TopbarView mTopbar = (TopbarView) findViewById(R.id.topbarView);
        if (mTopbar != null) {
            setTopMargin();
            mTopbar.setVisibility(View.VISIBLE);
            // The left button closes this activity.
            mTopbar.leftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return mTopbar;
    }
    /**
     * 设置顶部灰色状态栏
     */
    protected void setGrayStatusBar() {
        // From API 23 the light status bar flag gives dark icons, so a white bar stays readable.
        // Older versions cannot darken the icons, so a light gray bar is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setColor(this, Color.WHITE, 0);
        } else {
            StatusBarUtil.setColor(this, Color.parseColor("#DDDDDD"));
        }
    }
    /**
     * 设置toast
     */
    protected void showToasty(String string) {
       ToastUtils.show(string);
    }

    /**
     * 页面跳转
     *
     * @param activity
     */
    protected void startActivity(Class activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * 页面跳转，绑定参数
     *
     * @param activity
     * @param intent
     */
    protected void startActivity(Class activity, Intent intent) {
        // Changes the caller's own Intent in place, keeping its extras and only setting the target
        // class.
        intent.setClass(getActivity(), activity);
        startActivity(intent);
    }

    /**
     * 权限请求
     * @param denied
     * @param granted
     * @param permissions
     */

    protected void requestPermission(Action<List<String>> denied, Action<List<String>>granted, String... permissions){
        // The denied and granted actions each receive the list of permissions concerned, and
        // RuntimeRationale handles the case where the user has to be asked again.
        AndPermission.with(getActivity())
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onDenied(denied)
                .onGranted(granted).start();

    }
    /**
     * 图库
     * @param isCrop
     * @param selectMode  true表示单选  false表示多选
     * @param isCamera  true表示可调用照相机 false表示不调用照相机
     */
    public void selectPictures( boolean isCrop,  boolean selectMode, boolean isCamera,OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
        // With selectMode true the picker allows a single image; otherwise up to 9 may be chosen.
        // Cropping, when enabled, uses a fixed 1:1 frame that cannot be dragged.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .selectionMode(selectMode?PictureConfig.SINGLE:PictureConfig.MULTIPLE)
                .enableCrop(isCrop)
                .isCamera(isCamera)
                .compress(true)
                .withAspectRatio(1,1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode){
                case  PictureConfig.CHOOSE_REQUEST :
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The listener is called only when a pick succeeded and both it and the result
                    // list are non-null.
                    if (onPhotoSelectListener!=null && selectList!=null){
                        onPhotoSelectListener.onSelect(selectList);
                    }
                    break;

            }

        }
    }

    //网络请求是加上标签
    private int netRequestCount=0;
    /**
     * Assigned when the instance is created, so the prefix is this activity's Object.toString(),
     * its class name followed by a hash.
     */
    private String netTag =toString();
    //获取网络请求标签
    protected String getNetTag(){
        // Pre-increment, so the counter starts at 1. If netTag is "X@1a", the first call returns
        // "X@1a1" and the second "X@1a2".
        return  netTag+ ++netRequestCount;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels by the bare prefix held in netTag.
        RetrofitManager.getInstance().cancel(netTag);//销毁请求
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        unbinder.unbind();
        // Clears the static only if it still points to this activity, so an activity created later
        // keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }

    }

    /**
     * Returns this activity typed as AppCompatActivity. The navigation and permission helpers use
     * it as their context.
     */
    protected AppCompatActivity getActivity() {
        return this;
    }



    //图片选择回调
    public   interface OnPhotoSelectListener {
        /**
         * Receives the non-null list of picked media from onActivityResult.
         */
        public abstract void onSelect(List<LocalMedia> list);
    }
}
