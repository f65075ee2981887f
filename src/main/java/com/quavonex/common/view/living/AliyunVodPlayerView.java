/*
 * Wraps one AliPlayer in a view that stacks the video surface, the control overlay and the quality
 * list, with later children drawn on top. The overlay's callbacks drive the player, the screen
 * mode and quality switching, and player events flow back into the overlay. currentQuality,
 * qualityList, title and screenMode are shared state. playQuality and playLowestQuality rebuild
 * the source from them, and changeScreenMode is the one place where the mode, the orientation and
 * the listener are updated.
 */
package com.quavonex.common.view.living;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Live-stream player: the SDK player under the live overlay (LivingControlView) and the quality
 * list (LivingQualityView). A tap shows the overlay. The quality list is taken as best first, so
 * the last entry is the lowest. On a phone, full screen turns the activity to landscape; on a pad
 * the host lays it out through the screen-mode listener.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {Blue, Green, Orange, Red}

    /**
     * One player serves the whole lifetime of the view: every quality switch re-prepares this same
     * instance, and onDestroy releases it.
     */
    private final AliPlayer player = new AliPlayer();
    private LivingControlView controlView;
    private LivingQualityView qualityView;
    /**
     * Starts empty, so playLowestQuality does nothing before setQualityList. After that call it
     * holds the caller's list itself, not a copy.
     */
    private List<Quality> qualityList = new ArrayList<>();
    private String currentQuality;
    /**
     * Kept so that a quality switch can rebuild its source with the same title.
     */
    private String title;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean padMode;
    private boolean screenLocked;

    private LivingControlView.OnBackClickListener onBackClickListener;
    private OnScreenModeChangeListener onScreenModeChangeListener;
    private OnQualityItemClickListener onQualityItemClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only while a surface exists: it is attached when the surface is
                // created and detached when it is destroyed, so the player does not keep a
                // destroyed surface.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Lets the player adapt its output to the new surface size.
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new LivingControlView(context);
        qualityView = new LivingQualityView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(qualityView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap anywhere on the player area brings the overlay back.
        setOnClickListener(v -> controlView.show());

        controlView.setOnBackClickListener(() -> {
            // Back first leaves full screen; the host's listener runs only when the view was
            // already small.
            if (!onBackPressed() && onBackClickListener != null) {
                onBackClickListener.onClick();
            }
        });
        controlView.setOnPlayStateClickListener(() -> {
            // Any state other than started, including paused or prepared, counts as stopped, so
            // the button starts playback.
            if (player.getState() == IPlayer.started) {
                player.pause();
            } else {
                player.start();
            }
        });
        controlView.setOnScreenModeClickListener(() -> changeScreenMode(
                screenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full));
        controlView.setOnScreenLockClickListener(() -> {
            // Only the flag and the lock icon change here; nothing else in this view reads
            // screenLocked.
            screenLocked = !screenLocked;
            controlView.setScreenLockStatus(screenLocked);
        });
        controlView.setOnQualityBtnClickListener(new LivingControlView.OnQualityBtnClickListener() {
            @Override
            public void onQualityBtnClick(View v, String current) {
                // The list and the current name are pushed each time the list opens, so it
                // reflects any switch made since it was last opened.
                qualityView.setQuality(qualityList, currentQuality);
                qualityView.showAtTop(v);
            }

            @Override
            public void onHideQualityView() {
                qualityView.hide();
            }
        });
        qualityView.setOnQualityClickListener(quality -> {
            playQuality(quality);
            if (onQualityItemClickListener != null) {
                // The host hears only the name, after the switch has started.
                onQualityItemClickListener.onQualityItemClick(quality.getName());
            }
        });

        // With autoplay on, prepare alone starts playback, which is why setUrlSource needs no
        // start call.
        player.setAutoPlay(true);
        // Once the player is prepared, the overlay gets the media info together with the name of
        // the quality now playing.
        player.setOnPreparedListener(() -> controlView.setMediaInfo(player.getMediaInfo(), currentQuality));
        player.setOnPlayStateChangeListener(state -> controlView.setPlayState(state == IPlayer.started
                ? LivingControlView.PlayState.Playing : LivingControlView.PlayState.NotPlaying));
    }

    /**
     * Plays the stream at once.
     */
    public void setUrlSource(UrlSource source) {
        title = source.getTitle();
        controlView.setTitle(title);
        player.setDataSource(source);
        player.prepare();
    }

    /**
     * The first quality is taken as the one playing.
     */
    public void setQualityList(List<Quality> qualities) {
        qualityList = qualities;
        // For a list of three qualities, the first becomes current; an empty list sets it to null.
        currentQuality = qualities.isEmpty() ? null : qualities.get(0).getName();
        controlView.setCurrentQuality(currentQuality);
    }

    private void playQuality(Quality quality) {
        // The state and the overlay label are updated before the source is built, so onPrepared
        // reports the new name.
        currentQuality = quality.getName();
        controlView.setCurrentQuality(currentQuality);
        UrlSource source = new UrlSource();
        source.setUri(quality.getUrl());
        source.setTitle(title);
        setUrlSource(source);
    }

    /**
     * Switches to the last quality of the list, unless it is playing already.
     */
    public void playLowestQuality() {
        if (qualityList.isEmpty()) {
            return;
        }
        // For a list of three, index 2 is taken. If its name already matches currentQuality, the
        // stream is not restarted.
        Quality lowest = qualityList.get(qualityList.size() - 1);
        if (!lowest.getName().equals(currentQuality)) {
            playQuality(lowest);
        }
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void onDestroy() {
        player.release();
    }

    /**
     * @return true when the press only left full screen
     */
    public boolean onBackPressed() {
        if (screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small);
            return true;
        }
        return false;
    }

    public void exitFullScreen() {
        changeScreenMode(AliyunScreenMode.Small);
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        // Requests for the current mode return early, so the orientation and the listener change
        // only on a real switch.
        if (mode == screenMode) {
            return;
        }
        screenMode = mode;
        boolean full = mode == AliyunScreenMode.Full;
        // Pads skip the orientation change, and a view whose context is not an Activity cannot
        // request one.
        if (!padMode && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        controlView.setScreenModeStatus(mode);
        if (onScreenModeChangeListener != null) {
            // The listener fires after the overlay shows the new mode, with true for full screen.
            onScreenModeChangeListener.onScreenModeChange(full);
        }
    }

    public void setPadMode() {
        // One-way: nothing resets this flag, so call it before the first switch to full screen.
        padMode = true;
    }

    /**
     * Muted in the chat room: the chat entry is disabled.
     */
    public void setMuted(boolean muted) {
        controlView.setMuted(muted);
    }

    public void setOnBackClickListener(LivingControlView.OnBackClickListener l) {
        onBackClickListener = l;
    }

    public void setOnScreenModeChangeListener(OnScreenModeChangeListener l) {
        onScreenModeChangeListener = l;
    }

    public void setOnQualityItemClickListener(OnQualityItemClickListener l) {
        onQualityItemClickListener = l;
    }

    public void setOnChatMessageSwitcherClickListener(LivingControlView.OnChatMessageSwitcherClickListener l) {
        controlView.setOnChatMessageSwitcherClickListener(l);
    }

    public void setOnSendChatMessageClickListener(View.OnClickListener l) {
        controlView.setOnSendChatMessageClickListener(l);
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener l) {
        // This setter and the next pass the host's listener straight to the player, replacing any
        // listener set before.
        player.setOnRenderingStartListener(l);
    }

    public void setOnLoadingListener(IPlayer.OnLoadingStatusListener l) {
        player.setOnLoadingStatusListener(l);
    }

    public interface OnScreenModeChangeListener {
        void onScreenModeChange(boolean isFullScreen);
    }

    public interface OnQualityItemClickListener {
        void onQualityItemClick(String quality);
    }
}
