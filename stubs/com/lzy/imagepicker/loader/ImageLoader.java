// Stand-in for the lzy ImagePicker library (not served here): how the picker screens show a picture
// file in an ImageView (width and height are the wanted size in px, 0 for the view's own).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
