// Stand-in for the Umeng share SDK (not served here; no network): an image to share: a file, a drawable resource or
// a web address, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    private final String source;
    private UMImage thumb;

    public UMImage(Context context, File file) {
        source = file == null ? null : file.getAbsolutePath();
    }

    public UMImage(Context context, int resId) {
        source = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    /**
     * Kept but never sent, unlike the SDK, which shares the thumbnail.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** Where the image is: a file path, a resource address or a web address. */
    public String source() {
        return source;
    }
}
