/*
 * Full-screen image viewer built in code without a layout. start passes the url as an extra, and
 * onCreate reads it back under the same key and loads it through GlideManager.
 */
package com.quavonex.common.ui.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.glide.GlideManager;

/**
 * Shows one image full screen on black; a tap closes it.
 */
public class ImagePreviewActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the aspect ratio and shows the whole image, leaving black bars around
        // it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        GlideManager.showImage(this, getIntent().getStringExtra("url"), imageView);
    }
}
