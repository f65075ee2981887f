/*
 * Supplies images for HTML rendered into an option TextView. loadImage fetches each URL as a
 * bitmap with Glide and reports the bitmap or a failure through the HtmlText callback. The other
 * methods give the renderer a loading placeholder, an error drawable, and the width to size images
 * against. That width is read from the TextView each time it is asked, so it depends on the view
 * having been laid out.
 */
package com.quavonex.edu.questionbank.answer.type;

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

import me.wcy.htmltext.HtmlImageLoader;

public class OptionImageGetter implements HtmlImageLoader {

    private Context context;
    TextView tv;

    public OptionImageGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {

        // The request is bound to the stored context, and the result goes only to the callback,
        // never into the TextView directly.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls onLoadCleared when the request is cleared or the target
                        // released, and that is passed to the renderer as a failed load.
                        callback.onLoadFailed();
                    }
                });
    }

    @Override
    public Drawable getDefaultDrawable() {
        return ContextCompat.getDrawable(context, com.quavonex.common.R.drawable.image_placeholder_loading);
    }

    @Override
    public Drawable getErrorDrawable() {
        return ContextCompat.getDrawable(context, com.quavonex.common.R.drawable.image_placeholder_fail);
    }

    @Override
    public int getMaxWidth() {
        return getTextWidth();
    }

    private int  getTextWidth() {
        // Content width is the view width minus horizontal padding. A 1080 px view with 32 px
        // padding on each side gives 1016. Before layout getWidth() is 0, so this can come out at
        // zero or below.
        return tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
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
