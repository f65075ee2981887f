/*
 * Shows a screen whose floating button opens a rounded, movable-looking overlay window that plays
 * the stream at liveUrl on top of other apps. A tap first goes through checkPermission(). From API
 * 23 on, that method either sends the user to the system draw-over-apps settings page or calls
 * floating(). Below 23 it calls floating() directly. floating() builds a FloatView with a player
 * inside, adds it through WindowManager and keeps it in mFloatView. mFloatView stops a second
 * window from being added and tells onDestroy() what to remove.
 */
package com.telnovel.ycme.ui.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.aliyun.player.source.UrlSource;
import com.telnovel.ycme.R;
import com.telnovel.ycme.databinding.ActivityTestBinding;
import com.telnovel.ycme.ui.ActivityJumpUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.floatplay.FloatView;
import com.quavonex.common.floatplay.PlayerUtils;
import com.quavonex.common.util.Utils;
import com.quavonex.common.view.living.AliyunVodPlayerView;

public class TestActivity extends AppCompatActivity {

    /**
     * Stream address handed to the player's UrlSource each time an overlay is built.
     */
    private String liveUrl = "rtmp://stream.example/home/mystream";
    /**
     * Taken from the system service when a window is added; onDestroy() removes mFloatView through
     * this same manager.
     */
    private WindowManager mWindowManager;
    /**
     * Non-null only after floating() has added its window and until onDestroy() removes it.
     */
    private FloatView mFloatView;
    private ActivityTestBinding binding;


    public static void start(Context context) {
        Intent starter = new Intent(context, TestActivity.class);
        context.startActivity(starter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each tap runs the permission check again, so after granting the permission in settings a
        // second tap is what adds the window.
        binding.floating.setOnClickListener(v -> checkPermission());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(liveUrl);


    }


    /**
     * On API 23 and up, overlay windows need the user-granted draw-over-apps permission. Without
     * it, WindowManager.addView would be refused, so the system settings page is opened instead.
     */
    private void checkPermission() {
        // 判断Android版本是否大于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(App.getInstance())) {
                // The "package:" URI opens the settings entry for this app only; returning from it
                // does not add the window by itself.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + App.getInstance().getPackageName())));
            } else {
                floating();
            }
        } else {
            floating();
        }
    }

    private void floating() {
        // Guards against stacking a second overlay when the button is tapped again.
        if (mFloatView != null) {
            return;
        }

        FloatView floatView = new FloatView(this, 0, 0);
        floatView.setForeground(ResourcesCompat.getDrawable(floatView.getContext().getResources(), R.drawable.float_view_foreground, null));
        // The outline is computed from the view's current size at layout time, so the 40dp corner
        // radius follows the width and height set below.
        floatView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 设置view的外轮廓为圆角矩形
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), SizeUtils.dp2px(40));
            }
        });
        // Without clipping, the outline would only shape the shadow, and the player would still
        // draw square corners.
        floatView.setClipToOutline(true);
        AliyunVodPlayerView playerView = new AliyunVodPlayerView(this);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(liveUrl);
        playerView.setUrlSource(urlSource);
        floatView.addView(playerView);
        // TYPE_APPLICATION_OVERLAY exists only from API 26, so older versions fall back to
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input go to the windows underneath, and
        // RGBA_8888 keeps the clipped corners transparent.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        //设置悬浮窗口长宽数据
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // With START|TOP gravity, x and y are pixel offsets from the screen's top-left corner.
        layoutParams.x = 10;
        layoutParams.y = 100;
        layoutParams.width = PlayerUtils.dp2px(this, 220);
        // Keeps a 16:9 shape with integer division. For example, if 220dp is 660px, the height is
        // 660*9/16 = 371, and the 0.25 is dropped.
        layoutParams.height = layoutParams.width * 9 / 16;
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // mFloatView is assigned only after addView returns, so if adding throws, the guard above
        // still lets a later tap try again.
        mWindowManager.addView(floatView, layoutParams);
        mFloatView = floatView;
    }


    /**
     * A second overlay layout: a rounded FrameLayout with a green backing view, the layout's own
     * player view moved into it, and a close icon, all added straight to WindowManager.
     */
    private void floating1() {


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        //设置悬浮窗口长宽数据
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 10;
        layoutParams.y = 100;
        layoutParams.width = PlayerUtils.dp2px(this, 220);
        layoutParams.height = layoutParams.width * 9 / 16;
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        AliyunVodPlayerView playerView = new AliyunVodPlayerView(this);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(liveUrl);


        FrameLayout frameLayout = new FrameLayout(this);
        ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                outline.setRoundRect(0, 0, width, height, SizeUtils.dp2px(40));
            }
        };
        frameLayout.setOutlineProvider(outlineProvider);
        frameLayout.setClipToOutline(true);

        // Added first, so FrameLayout draws it beneath the player that follows.
        View colorView = new View(this);
        colorView.setBackgroundColor(Color.GREEN);
        frameLayout.addView(colorView);

        // A view that still has a parent cannot be added to another one; addView would throw
        // IllegalStateException.
        Utils.removeViewFormParent(binding.player);

        frameLayout.addView(binding.player);
        frameLayout.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.float_view_foreground, null));

        // 添加关闭img

        ImageView imgClose = new ImageView(getContext());
        imgClose.setImageResource(R.drawable.ic_close_float);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                PlayerUtils.dp2px(getContext(), 24), PlayerUtils.dp2px(getContext(), 24));
        // END gravity puts the 24dp icon in the top-end corner. The 4dp start and bottom padding
        // pushes its image further into that corner.
        params.gravity = Gravity.END;
        imgClose.setLayoutParams(params);
        imgClose.setPadding(PlayerUtils.dp2px(getContext(), 4),
                0, 0, PlayerUtils.dp2px(getContext(), 4));
        // Added last, so it draws above the player.
        frameLayout.addView(imgClose);




        mWindowManager.addView(frameLayout, layoutParams);
        ActivityJumpUtil.jumpToLiveCourse(60);
    }

    @Override
    protected void onDestroy() {
        // A window added through WindowManager is not part of the activity's view tree, so it has
        // to be removed here explicitly before the activity goes away.
        if (mFloatView != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the activity itself as the Context for the view and size helpers in floating1().
     */
    private Context getContext() {
        return this;
    }


}
