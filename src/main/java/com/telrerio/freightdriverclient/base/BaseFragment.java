/*
 * Base fragment on Fragmentation's SupportFragment. It inflates the layout once and reuses that
 * view whenever the view is created again, binds views, then calls the subclass initView and
 * initListener. It forwards lifecycle events to an ImmersionBar proxy, with immersion turned off
 * by default. Like the activity base, it offers toast, navigation and photo-picking helpers, with
 * the picker result delivered to the stored listener in onActivityResult. Network requests are
 * tagged from one per-instance prefix, which onDestroy cancels.
 */
package com.telrerio.freightdriverclient.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrerio.freightdriverclient.rxnet.RetrofitManager;
import com.telrerio.freightdriverclient.utils.GlideEngine;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements SimpleImmersionOwner {
    private Unbinder unbinder;
    private String TAG = getClass().getSimpleName();
    /**
     * Kept for the fragment's whole life, so going back to this fragment shows the same view and
     * state instead of inflating a new one.
     */
    public View mContentView;
    protected  Context mContext;
    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void initListener();

    public abstract int initLayout();

    /**
     * Receives the visibility, creation, hidden-state, configuration and destroy events below,
     * which it needs to decide when to call initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        if (mContentView == null) {
            mContentView = inflater.inflate(initLayout(), container, false);
        } else {
            // A view can have only one parent. A reused view is removed from its old container
            // first, or attaching it again would throw.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, including the cached one. Code in initView and
        // initListener must therefore cope with running more than once on the same views.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the bare netTag prefix, the same way as the activity base.
        RetrofitManager.getInstance().cancel(netTag);//销毁请求
        mSimpleImmersionProxy.onDestroy();
        // A restored fragment removed before its view was made was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 当前fragment是否使用沉浸式，false为不使用
     *
     * @return
     */
    @Override
    public boolean immersionBarEnabled() {
        // Returning false opts this fragment out. A subclass returns true and overrides
        // initImmersionBar to style the bar.
        return false;
    }

    /**
     * 初始化沉浸式
     */
    @Override
    public void initImmersionBar() {
    }

    protected FragmentActivity getActivity_() {
        // _mActivity is the host activity held by SupportFragment, so this stays usable even when
        // getActivity() would return null.
        return _mActivity;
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
        // getActivity() returns null once the fragment is detached, so these helpers are only for
        // use while it is attached.
        startActivity(new Intent(getActivity(), activity));
    }

    /**
     * 页面跳转，绑定参数
     *
     * @param activity
     * @param intent
     */
    protected void startActivity(Class activity, Intent intent) {
        intent.setClass(getActivity(), activity);
        startActivity(intent);
    }

    //网络请求是加上标签
    private int netRequestCount=0;
    private String netTag =toString();
    //获取网络请求标签
    protected String getNetTag(){
        // Pre-increment from 0, so the tags are prefix plus 1, prefix plus 2, and so on, where the
        // prefix is this fragment's toString().
        return  netTag+ ++netRequestCount;
    }

    /**
     * 图库
     *
     * @param isCrop
     * @param selectMode  true表示单选  false表示多选
     * @param isCamera    true表示可调用照相机 false表示不调用照相机
     */
    public void selectPictures(boolean isCrop, boolean selectMode, boolean isCamera, OnPhotoSelectListener onPhotoSelectListener) {
        this.onPhotoSelectListener = onPhotoSelectListener;
        // Creating the picker from the fragment sends the result to this fragment's
        // onActivityResult. The options match the activity version: single choice when selectMode
        // is true, otherwise up to 9 images, with an optional 1:1 crop.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .selectionMode(selectMode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .enableCrop(isCrop)
                .isCamera(isCamera)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private OnPhotoSelectListener onPhotoSelectListener;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择结果回调
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (onPhotoSelectListener != null && selectList != null) {
                        onPhotoSelectListener.onSelect(selectList);
                    }
                    break;

            }

        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back finishes the whole host activity instead of popping only this fragment.
        getActivity().finish();
        return super.onBackPressedSupport();
    }

    //图片选择回调
    public interface OnPhotoSelectListener {
        /**
         * Receives the non-null list of picked media from onActivityResult.
         */
        public abstract void onSelect(List<LocalMedia> list);
    }

}
