// Stand-in for AliyunVodPlayerView of the Aliyun player demo's UI module (not served here): a
// FrameLayout around the stand-in AliPlayer (nothing is decoded or drawn) with a cover, a title bar
// (back, title), a control bar (play / pause, full screen) and a TipsView for errors and replay. It
// hands the player's reports to the listeners the app sets; in full screen on a phone it turns the
// activity to landscape, and back returns to the small screen first.
package com.aliyun.player.alivcplayerexpand.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends FrameLayout {
    /**
     * The player is built directly with new here, whereas in the Aliyun SDK AliPlayer is an
     * interface whose instances come from AliPlayerFactory.createAliPlayer(context).
     */
    private final AliPlayer player = new AliPlayer();
    private ImageView coverView;
    private LinearLayout titleBar;
    private TextView titleView, playButton, screenButton;
    private TipsView tipsView;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean padMode, hideTitleBarInSmall;
    private int pendingSeek = -1;
    private String coverUri;

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnInfoListener onInfoListener;
    private IPlayer.OnPlayStateChangeListener onPlayStateChangeListener;
    private TipsView.OnTipClickListener onTipClickListener;
    private OnBackClickListener onBackClickListener;
    private OnTipsViewBackClickListener onTipsViewBackClickListener;
    private OnScreenModeChangeListener onScreenModeChangeListener;
    private OnScreenModeClickListener onScreenModeClickListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleBar = bar(Gravity.TOP);
        button(titleBar, "返回").setOnClickListener(v -> back());
        titleView = button(titleBar, "");
        LinearLayout controlBar = bar(Gravity.BOTTOM);
        playButton = button(controlBar, "播放");
        playButton.setOnClickListener(v -> {
            int state = player.getState();
            if (onPlayStateBtnClickListener != null) onPlayStateBtnClickListener.onPlayBtnClick(state);
            if (state == IPlayer.started) pause(); else start();
        });
        screenButton = button(controlBar, "全屏");
        screenButton.setOnClickListener(v -> {
            if (onScreenModeClickListener != null) onScreenModeClickListener.onClick();
            changeScreenMode(screenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small);
        });
        tipsView = new TipsView(context);
        addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tipsView.setOnBackClickListener(() -> {
            if (onTipsViewBackClickListener != null) onTipsViewBackClickListener.onBackClick();
        });
        tipsView.setOnTipClickListener(new TipsView.OnTipClickListener() {
            @Override
            public void onRetryPlay(int errorCode) {
                if (onTipClickListener != null) onTipClickListener.onRetryPlay(errorCode); else reTry();
            }

            @Override
            public void onReplay() {
                rePlay();
                if (onTipClickListener != null) onTipClickListener.onReplay();
            }
        });

        player.setOnPreparedListener(() -> {
            if (pendingSeek >= 0) player.seekTo(pendingSeek);
            pendingSeek = -1;
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
        player.setOnRenderingStartListener(() -> {
            coverView.setVisibility(GONE);
            if (onFirstFrameStartListener != null) onFirstFrameStartListener.onRenderingStart();
        });
        player.setOnPlayStateChangeListener(state -> {
            playButton.setText(state == IPlayer.started ? "暂停" : "播放");
            if (onPlayStateChangeListener != null) onPlayStateChangeListener.onPlayStateChanged(state);
        });
        player.setOnInfoListener(info -> {
            if (onInfoListener != null) onInfoListener.onInfo(info);
        });
        player.setOnCompletionListener(() -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        });
        player.setOnErrorListener(error -> {
            tipsView.showErrorTip(error.getCode().getValue(), error.getMsg());
            if (onErrorListener != null) onErrorListener.onError(error);
            if (error.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED && onTimeExpiredErrorListener != null) {
                onTimeExpiredErrorListener.onTimeExpiredError();
            }
        });
    }

    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    private TextView button(LinearLayout bar, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        bar.addView(view);
        return view;
    }

    private void back() {
        if (screenMode == AliyunScreenMode.Full && !padMode) {
            changeScreenMode(AliyunScreenMode.Small);
        } else if (onBackClickListener != null) {
            onBackClickListener.onClick();
        }
    }

    private void changeScreenMode(AliyunScreenMode mode) {
        if (mode == screenMode) return;
        screenMode = mode;
        boolean full = mode == AliyunScreenMode.Full;
        if (!padMode && getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        screenButton.setText(full ? "退出全屏" : "全屏");
        updateTitleBar();
        if (onScreenModeChangeListener != null) onScreenModeChangeListener.onScreenModeChange(full);
    }

    private void updateTitleBar() {
        titleBar.setVisibility(hideTitleBarInSmall && screenMode == AliyunScreenMode.Small ? GONE : VISIBLE);
    }

    private void open() {
        pendingSeek = -1;
        tipsView.hideAll();
        coverView.setVisibility(VISIBLE);
        player.prepare();
    }

    public void setVidSts(VidSts source) {
        player.setDataSource(source);
        titleView.setText(source.getTitle());
        open();
    }

    public void setAuthInfo(VidAuth source) {
        player.setDataSource(source);
        open();
    }

    /** A local source starts playing as soon as it is prepared. */
    public void setLocalSource(UrlSource source) {
        player.setDataSource(source);
        titleView.setText(source.getTitle());
        open();
        player.start();
    }

    public void start() {
        tipsView.hideAll();
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    /** Seeks now if prepared, else as soon as the media is prepared. */
    public void autoSeekTo(int position) {
        if (player.getMediaInfo() != null) player.seekTo(position); else pendingSeek = position;
    }

    public void rePlay() {
        tipsView.hideAll();
        player.seekTo(0);
        player.start();
    }

    public void reTry() {
        tipsView.hideAll();
        player.prepare();
    }

    public void showReplay() {
        tipsView.showReplayTip();
    }

    public void hideErrorTipView() {
        tipsView.hideAll();
    }

    public void reset() {
        player.reset();
        tipsView.hideAll();
        coverView.setVisibility(VISIBLE);
    }

    public void realStop() {
        player.stop();
    }

    /** Resumes what onStop (or the user) paused. */
    public void onResume() {
        if (player.getState() == IPlayer.paused) start();
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        player.release();
    }

    /** false when the key was used here (back leaves full screen on a phone), true to let the host handle it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full && !padMode) {
            changeScreenMode(AliyunScreenMode.Small);
            return false;
        }
        return true;
    }

    public boolean isPlaying() {
        return player.getState() == IPlayer.started;
    }

    public boolean isLoop() {
        return player.isLoop();
    }

    public int getPlayerState() {
        return player.getState();
    }

    public int getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public MediaInfo getMediaInfo() {
        return player.getMediaInfo();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    /** On a pad the host lays out full screen itself: the activity is not turned. */
    public void setPadMode() {
        padMode = true;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void hideTitle() {
        titleView.setVisibility(GONE);
    }

    public void setHideTitleBarInSmall() {
        hideTitleBarInSmall = true;
        updateTitleBar();
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
        Glide.with(this).load(coverUri).into(coverView);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnPlayStateChangeListener(IPlayer.OnPlayStateChangeListener l) {
        onPlayStateChangeListener = l;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener l) {
        onTipClickListener = l;
    }

    public void setOnBackClickListener(OnBackClickListener l) {
        onBackClickListener = l;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener l) {
        onTipsViewBackClickListener = l;
    }

    public void setOnScreenModeChangeListener(OnScreenModeChangeListener l) {
        onScreenModeChangeListener = l;
    }

    public void setOnScreenModeClickListener(OnScreenModeClickListener l) {
        onScreenModeClickListener = l;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener l) {
        onPlayStateBtnClickListener = l;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener l) {
        onTimeExpiredErrorListener = l;
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnTipsViewBackClickListener {
        void onBackClick();
    }

    public interface OnScreenModeChangeListener {
        void onScreenModeChange(boolean isFullScreen);
    }

    public interface OnScreenModeClickListener {
        void onClick();
    }

    /** Gets the player state at the time of the click. */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }
}
