/*
 * Keeps one float-play controller and one player for the whole app. getInstance remembers the
 * latest context. getFloatPlayer uses it to build the player when first needed, and
 * startFloatWindow uses it to copy the calling activity's intent. startFloatWindow moves the
 * player into a FloatView that is built once, under a tap cover and a close mark. stopFloatWindow
 * takes the window down and detaches the player so a screen can take it back. reset also destroys
 * the player and clears the return target. isShowing keeps start and stop from running twice.
 */
package com.quavonex.common.floatplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavonex.common.R;
import com.quavonex.common.util.Utils;
import com.quavonex.common.view.living.AliyunVodPlayerView;

/**
 * Owns the one live player, so it can move between the live room and a float window that stays
 * on screen while the user looks at goods or courses. Tapping the float window returns to the
 * live room (actClass); its close mark stops and releases the player.
 */
public class PIPManager {
    private static PIPManager instance;

    private final Context appContext;
    /**
     * The context from the latest getInstance call, which may be an Activity. It is used to build
     * the player and to read the return intent.
     */
    private Context context;
    private AliyunVodPlayerView player;
    private FloatView floatView;
    /**
     * Guards addToWindow and removeFromWindow, which fail if repeated.
     */
    private boolean isShowing;
    /**
     * Activity class a tap on the float window opens; while null, taps do nothing.
     */
    private Class<? extends Activity> actClass;
    /**
     * The live room's own intent, taken when the float window starts, so going back keeps its
     * extras and the room is not rebuilt.
     */
    private Intent returnIntent;

    private PIPManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized PIPManager getInstance(Context context) {
        if (instance == null) {
            instance = new PIPManager(context);
        }
        // Replaced on every call, so the player and the return intent come from whichever caller
        // came last.
        instance.context = context;
        return instance;
    }

    /**
     * The shared player; a new one is made after reset.
     */
    public AliyunVodPlayerView getFloatPlayer() {
        if (player == null) {
            // Built once and reused by every screen until reset clears it.
            player = new AliyunVodPlayerView(context);
        }
        return player;
    }

    public void startFloatWindow() {
        if (isShowing) return;
        if (context instanceof Activity) {
            // The intent is copied, so later changes to the activity's own intent do not alter it.
            // From a non-activity context, the previous copy stays.
            returnIntent = new Intent(((Activity) context).getIntent());
        }
        // The window view is kept after stop and reused by the next start.
        if (floatView == null) {
            floatView = createFloatView();
        }
        AliyunVodPlayerView videoView = getFloatPlayer();
        // A view can have only one parent, so the player must leave its current screen before
        // addView.
        Utils.removeViewFormParent(videoView);
        // Index 0 puts the player beneath the cover and the close mark, which are added later in
        // createFloatView.
        floatView.addView(videoView, 0);
        floatView.addToWindow();
        isShowing = true;
    }

    public void stopFloatWindow() {
        if (!isShowing) return;
        floatView.removeFromWindow();
        // The player leaves the float view here, so the live room can add it to its own layout.
        Utils.removeViewFormParent(player);
        isShowing = false;
    }

    public boolean isStartFloatWindow() {
        return isShowing;
    }

    public void setActClass(Class<? extends Activity> cls) {
        actClass = cls;
    }

    public Class<? extends Activity> getActClass() {
        return actClass;
    }

    public void resume() {
        if (player != null) player.start();
    }

    /**
     * Closes the float window, releases the player and forgets the live room.
     */
    public void reset() {
        // The window comes down first, then the player is destroyed; the next getFloatPlayer
        // builds a fresh one.
        stopFloatWindow();
        if (player != null) {
            player.onDestroy();
            player = null;
        }
        actClass = null;
        returnIntent = null;
    }

    private FloatView createFloatView() {
        // Built on the application context, so it stays valid after the activity that started it
        // finishes. The window starts 10dp from the left and 100dp from the top.
        FloatView view = new FloatView(appContext, PlayerUtils.dp2px(appContext, 10), PlayerUtils.dp2px(appContext, 100));
        // A cover over the player takes the taps, so the player's own controls do not.
        View cover = new View(appContext);
        cover.setOnClickListener(v -> {
            if (actClass == null) return;
            // A fresh copy on each tap keeps returnIntent unchanged for later taps.
            Intent intent = returnIntent != null ? new Intent(returnIntent) : new Intent();
            intent.setClass(appContext, actClass);
            // NEW_TASK is required to start an activity from the application context, and
            // REORDER_TO_FRONT brings a running instance forward instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            appContext.startActivity(intent);
        });
        view.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(appContext);
        close.setImageResource(R.drawable.ic_close_float);
        int size = PlayerUtils.dp2px(appContext, 24);
        close.setOnClickListener(v -> reset());
        // A 24dp close mark in the top-right corner; tapping it runs reset.
        view.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.END));
        return view;
    }
}
