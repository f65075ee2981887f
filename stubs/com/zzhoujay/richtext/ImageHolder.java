// Stand-in for the zzhoujay RichText library (not served here): how an image in the text is sized.
// fit_center shrinks an image wider than the text view to its width, keeping the aspect ratio.
package com.zzhoujay.richtext;

public final class ImageHolder {
    private ImageHolder() {
    }

    /**
     * The library has more scale types.
     */
    public enum ScaleType {
        fit_center
    }
}
