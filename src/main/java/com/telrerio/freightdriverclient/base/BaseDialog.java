/*
 * Base dialog that inflates a given layout as its content and binds its views with ButterKnife. It
 * gives the window a transparent background and wrap-content size, and offers helpers that size
 * the window as fractions of the screen. The bindings are released when the dialog is dismissed.
 */
package com.telrerio.freightdriverclient.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrerio.freightdriverclient.R;

/**
 * Dialog基类
 *
 */
public class BaseDialog extends Dialog {

    private Unbinder unbinder;
    private Context mContext;

    public BaseDialog(Context context, int layoutResID) {
        // Uses the CustomDialog style when the caller gives no theme.
        this(context, layoutResID, R.style.CustomDialog);
    }

    public BaseDialog(Context context, int layoutResID, int themeResId) {
        super(context, themeResId);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(layoutResID, null);
        this.setContentView(view);

        // Binds after setContentView so the annotated fields can find views in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        init(mContext);
    }

    public void init(Context context){
        // A transparent window background lets the layout's own background and shape show as the
        // dialog.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The attributes object is the window's own and is changed in place; this call applies it
        // to the window.
        onWindowAttributesChanged(lp);
    }


    /**
     *
     * @param width 屏幕宽度? 0~1
     * @param height 屏幕高度 ? 0~1
     */
    public void setWidthAndHeight(float width, float height){
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The fractions are multiplied by the screen size in pixels and truncated. On a 1080x1920
        // screen, 0.8 and 0.5 give 864 by 960.
        lp.width = (int) (screenWidth * width);
        lp.height = (int) (screenHeight * height);

        onWindowAttributesChanged(lp);
    }
    /**
     *
     * @param width 屏幕宽度? 0~1
     */
    public void setWidth(float width){
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width changes; the height keeps its earlier value, which is wrap-content from
        // init.
        lp.width = (int) (screenWidth * width);

        onWindowAttributesChanged(lp);
    }

    @Override
    public void dismiss() {
        // Unbinding here clears the bound view fields, so a dismissed dialog should not be shown
        // again. A second dismiss finds no unbinder and only dismisses.
        super.dismiss();

        if (unbinder  != null){
            unbinder.unbind();
            unbinder = null;
        }
    }

}
