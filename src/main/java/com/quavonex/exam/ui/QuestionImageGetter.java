/*
 * Supplies images for HTML shown in a TextView. Glide fetches each URL as a bitmap and reports it
 * through the loader callback. Placeholder and error drawables come from the common module's
 * resources, and the maximum image width follows the TextView's content width.
 */
package com.quavonex.exam.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.common.R;

import me.wcy.htmltext.HtmlImageLoader;

public class QuestionImageGetter implements HtmlImageLoader {
    private Context context;
    /**
     * Package-private view whose width limits image width through getMaxWidth.
     */
    TextView tv;

    public QuestionImageGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoadComplete(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                callback.onLoadFailed();
            }
        });
    }

    @Override
    public Drawable getDefaultDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.image_placeholder_loading);
    }

    @Override
    public Drawable getErrorDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.image_placeholder_fail);
    }

    @Override
    public int getMaxWidth() {
        return getTextWidth(tv);
    }

    private int getTextWidth(TextView textView) {
        // Content width is the view width minus horizontal padding, for example 1080 − 24 − 24 =
        // 1032. Before layout, getWidth() returns 0, which gives −48 with the same paddings.
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    @Override
    public boolean fitParentWidth() {
        return true;
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
