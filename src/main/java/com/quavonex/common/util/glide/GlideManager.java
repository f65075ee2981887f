/*
 * Loads images with Glide through one private method, picking one of three shared option sets by
 * kind of image. Covers are centre-cropped, avatars are circle-cropped, and other images are shown
 * with no transformation.
 */
package com.quavonex.common.util.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：各类图片各有占位色，加载中和失败时显示
 */
public class GlideManager {
    /**
     * Each set is built once at class load and reused by every call, so one colour drawable serves
     * as placeholder and error image for all loads of that kind.
     */
    private static final RequestOptions COVER = placeholder("#E8E8E8").centerCrop();
    private static final RequestOptions AVATAR = placeholder("#CCCCCC").circleCrop();
    private static final RequestOptions IMAGE = placeholder("#F2F2F2");

    private static RequestOptions placeholder(String color) {
        ColorDrawable drawable = new ColorDrawable(Color.parseColor(color));
        // Because the same drawable is used for placeholder and error, a failed load looks like
        // one that is still loading.
        return new RequestOptions().placeholder(drawable).error(drawable);
    }

    public static void showCourseCover(Context context, String url, ImageView imageView) {
        show(context, url, imageView, COVER);
    }

    public static void showDetailCourseCover(Context context, String url, ImageView imageView) {
        show(context, url, imageView, COVER);
    }

    public static void showHomeBookCover(Context context, String url, ImageView imageView) {
        show(context, url, imageView, COVER);
    }

    public static void showNewsCover(Context context, String url, ImageView imageView) {
        show(context, url, imageView, COVER);
    }

    public static void showBannerImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, IMAGE);
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        show(context, url, imageView, IMAGE);
    }

    public static void showAvatar(Context context, String url, ImageView imageView) {
        show(context, url, imageView, AVATAR);
    }

    /**
     * Nothing is loaded for a fragment that has lost its context or an activity already destroyed.
     */
    private static void show(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide rejects a destroyed activity with an exception, so this check skips the load
        // instead of crashing.
        if (context == null || (context instanceof Activity && ((Activity) context).isDestroyed())) {
            return;
        }
        // Glide ties the request to the context's lifecycle, so loads for an activity are
        // cancelled when that activity is destroyed.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
