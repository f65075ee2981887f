/*
 * Supplies images for HTML rendered into a question stem or sub-stem TextView. loadImage fetches
 * each URL as a bitmap through Glide and passes the bitmap or a failure to the HtmlText callback.
 * Other methods give the renderer its loading and error drawables and the maximum image width.
 * That width is taken from the given TextView at call time, so it relies on that view being
 * measured.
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

public class QuestionImageGetter implements HtmlImageLoader {

    private Context context;
    TextView tv;

    public QuestionImageGetter(Context context,TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {

        // Glide is tied to the context given at construction, and the finished bitmap is handed to
        // the callback for the renderer to place.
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
                        // Clearing or releasing the Glide target is reported to the renderer as a
                        // failed load.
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
        return getTextWidth(tv);
    }

    /**
     * Width minus left and right padding. For example, 720 px with 24 px on each side gives 672.
     * An unmeasured view gives 0 minus the padding.
     */
    private int  getTextWidth(TextView tv) {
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
