/*
 * Thin wrappers over Glide that load a file path, URL or drawable resource into an ImageView, with
 * one variant that crops the image to a circle.
 */
package com.telrerio.freightdriverclient.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    /**
     * 本地图片
     */
    public static void loadLocalPic(Context context, String path, ImageView imageView) {
        // The same call as loadNetPic; Glide's string model accepts both file paths and URLs.
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 网络图片
     */
    public static void loadNetPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 资源图片
     */
    public static void loadResourcePic(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleCorners(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
