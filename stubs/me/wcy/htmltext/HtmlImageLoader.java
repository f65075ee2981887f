// Stand-in for the wcy HtmlText library (not served here): the app's loader of the pictures in an
// HtmlText. Pictures are shown at most getMaxWidth() wide; fitWidth()/fitParentWidth() widen them
// to exactly that width.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    int getMaxWidth();

    boolean fitWidth();

    default boolean fitParentWidth() {
        return false;
    }

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
