/*
 * A reusable title bar that inflates a fixed layout into itself. It exposes setters for the title,
 * the left back area and text, and the right text and icon. Every constructor runs initView, so
 * the child view fields are set before any setter is used. Most setters return this, so calls can
 * be chained. The left container's visibility depends on call order: the left-text setters hide
 * it, and leftOnClickListener shows it again.
 */
package com.telrerio.freightdriverclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerio.freightdriverclient.R;

public class TopbarView extends FrameLayout {

    private ViewGroup clLeft;  //左侧容器
    private TextView tvTopLeft;//左侧标题
    private TextView tvTitle; //标题
    private ImageView imgRight; //右侧图标
    private TextView tvTopRight; //右侧标题
    private ViewGroup clTopbar; //标题栏

    public TopbarView(Context context) {
        super(context);
        initView(context);
    }

    public TopbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Because the layout is attached to this, the returned view is this layout itself, and the
        // lookups below search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_topbar, this, true);
        tvTopLeft = (TextView) view.findViewById(R.id.tv_top_left);
        tvTitle = (TextView) view.findViewById(R.id.tv_top_title);
        imgRight = (ImageView)view.findViewById(R.id.img_top_right);
        tvTopRight = (TextView) view.findViewById(R.id.tv_top_right);
        clLeft = (ViewGroup)view.findViewById(R.id.rl_top_back);
        clTopbar = (ViewGroup)view.findViewById(R.id.toolbar);
    }

    /**
     * 设置标题
     */
    public TopbarView title(String titleStr) {
        // Forces the title visible, whatever its state in the layout.
        tvTitle.setVisibility(VISIBLE);
        tvTitle.setText(titleStr);
        return this;
    }
    /**
     * 设置左侧不可见
     */
    public TopbarView hideLeft() {
        // INVISIBLE, unlike GONE, keeps the space the left area takes in the layout;
        // leftOnClickListener makes it visible again.
        clLeft.setVisibility(INVISIBLE);
        return this;
    }

    /**
     * 设置左侧标题
     */
    public TopbarView leftText(String leftText) {
        // Setting the left text also removes the left container with GONE; calling
        // leftOnClickListener afterwards restores it.
        clLeft.setVisibility(GONE);
        tvTopLeft.setText(leftText);
        return this;
    }

    /**
     * 设置左侧标题颜色
     */
    public TopbarView leftTextColor(int color) {
        clLeft.setVisibility(GONE);
        // color is a color resource id, resolved through the resources rather than used as a raw
        // color value.
        tvTopLeft.setTextColor(getResources().getColor(color));
        return this;
    }
    /**
     * 设置左侧标题OnClick事件
     */
    public TopbarView leftTextOnClickListener(OnClickListener listener) {
        tvTopLeft.setOnClickListener(listener);
        return this;
    }
    /**
     * 设置左侧OnClick事件
     */
    public TopbarView leftOnClickListener(OnClickListener listener) {
        // Adding a click handler makes the left container visible again, undoing hideLeft,
        // leftText or leftTextColor.
        if (clLeft.getVisibility() != VISIBLE) {
            clLeft.setVisibility(VISIBLE);
        }
        clLeft.setOnClickListener(listener);
        return this;
    }



    /**
     * 设置右侧标题
     */
    public TopbarView rightText(String rightText) {
        tvTopRight.setText(rightText);
        return this;
    }
    /**
     * 设置右侧标题颜色
     */
    public TopbarView rightTextColor(int color) {
        tvTopRight.setTextColor(getResources().getColor(color));
        return this;
    }
    /**
     * 设置右侧标题OnClick事件
     */
    public TopbarView rightTextOnClickListener(OnClickListener listener) {
        tvTopRight.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧图标
     */
    public TopbarView rightIcon(int icon) {
        // Setting an icon always makes it visible.
        if (imgRight.getVisibility() != VISIBLE) {
            imgRight.setVisibility(VISIBLE);
        }
        imgRight.setImageResource(icon);
        return this;
    }
    /**
     * 设置右侧图标及其是否显示
     */
    public TopbarView isShowRightIcon(int resId, boolean isShow) {
        imgRight.setImageResource(resId);
        if (isShow) {
            imgRight.setVisibility(VISIBLE);
        } else {
            imgRight.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Returns the icon view itself, for callers that need the view rather than a setter.
     */
    public View rightIcon() {
        return imgRight;
    }

    /**
     * 设置右侧图标OnClick事件
     */
    public TopbarView rightImgOnClickListener(OnClickListener listener) {
        imgRight.setOnClickListener(listener);
        return this;
    }
    /**
     * 设置标题栏显示
     */
    public TopbarView showTopBar() {
        clTopbar.setVisibility(View.VISIBLE);
        return this;
    }


    /**
     * Changes only the visibility and keeps whatever image was set before.
     */
    public void isShowRighIcon(boolean isShow) {
        imgRight.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 获取statusbar的高度
     */
    private int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the system dimension is absent, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}
