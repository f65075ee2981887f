/*
 * Image loader for the htmltext library that fetches each image URL as a bitmap through Glide and
 * reports the result to the library's callback. The loading and failure placeholders come from app
 * drawables. Images are capped to the screen width less the TextView's horizontal padding rather
 * than stretched to fit.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.common.R;

import me.wcy.htmltext.HtmlImageLoader;

public class MyImageGetter implements HtmlImageLoader {
    private Context context;
    TextView tv;

    public MyImageGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears the target, the callback is told the load failed.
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

    @Override
    public boolean fitWidth() {
        return false;
    }

    private int getTextWidth(TextView tv) {
        // Uses the display width, not the TextView's own width; for example, 1080 pixels with 16
        // pixels of padding on each side gives 1048.
        return context.getResources().getDisplayMetrics().widthPixels - tv.getPaddingLeft() - tv.getPaddingRight();
    }
}
