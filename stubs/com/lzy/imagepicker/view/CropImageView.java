// Stand-in for the lzy ImagePicker library (not served here): holds the crop shape setting. The
// stand-in crops without a crop view (see ImageGridActivity), always to a rectangle.
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {
    }

    /**
     * Only RECTANGLE here; the library also offers CIRCLE.
     */
    public enum Style {
        RECTANGLE
    }
}
