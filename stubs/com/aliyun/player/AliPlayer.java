// Stand-in for the Aliyun player SDK (not served here): a player that decodes and renders nothing.
// prepare() checks the source (a vid with its credentials, or a URL / existing local file), takes
// the media's duration (an MP4 file's own, none for a live rtmp/artc stream, else DEFAULT_DURATION)
// and reports prepared; start() reports the first frame, then the position (InfoCode.CurrentPosition)
// moves on with a Handler on the main looper until completion. Errors go to the OnErrorListener.
package com.aliyun.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AliPlayer implements IPlayer {
    /**
     * Every source that is not a local file or a live stream, vid sources included, gets this
     * fixed length; the SDK takes the length from the media it loads.
     */
    public static final int DEFAULT_DURATION = 60_000;
    private static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object source;
    private int state = idle;
    private int generation;
    private int duration;
    private int position;
    private long lastTick;
    private boolean autoPlay, loop, preparing, startWanted, rendered;
    private MediaInfo mediaInfo;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnPlayStateChangeListener onPlayStateChangeListener;
    private OnLoadingStatusListener onLoadingStatusListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (duration > 0 && position >= duration) {
                position = duration;
                info();
                if (loop) {
                    position = 0;
                } else {
                    setState(completion);
                    if (onCompletionListener != null) onCompletionListener.onCompletion();
                    return;
                }
            } else {
                info();
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public void setDataSource(VidSts source) {
        open(source);
    }

    public void setDataSource(VidAuth source) {
        open(source);
    }

    public void setDataSource(UrlSource source) {
        open(source);
    }

    private void open(Object source) {
        reset();
        this.source = source;
        setState(initalized);
    }

    public void prepare() {
        if (source == null) return;
        int gen = ++generation;
        handler.removeCallbacks(tick);
        preparing = true;
        rendered = false;
        position = 0;
        mediaInfo = null;
        if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
        handler.post(() -> {
            if (gen != generation) return;
            preparing = false;
            if (onLoadingStatusListener != null) {
                onLoadingStatusListener.onLoadingProgress(100, 0f);
                onLoadingStatusListener.onLoadingEnd();
            }
            ErrorInfo error = check();
            if (error != null) {
                startWanted = false;
                setState(IPlayer.error);
                if (onErrorListener != null) onErrorListener.onError(error);
                return;
            }
            duration = durationOf(source);
            mediaInfo = new MediaInfo(titleOf(source), duration);
            setState(prepared);
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (gen == generation && state == prepared && (autoPlay || startWanted)) start();
        });
    }

    public void start() {
        if (state == prepared || state == paused || state == completion) {
            startWanted = false;
            if (state == completion) position = 0;
            setState(started);
            lastTick = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
            if (!rendered) {
                rendered = true;
                if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
            }
        } else if (state != started && source != null) {
            startWanted = true;
            if (!preparing) prepare();
        }
    }

    public void pause() {
        if (state != started) return;
        advance();
        handler.removeCallbacks(tick);
        setState(paused);
    }

    public void stop() {
        cancel();
        if (state != idle) setState(stopped);
    }

    private void cancel() {
        generation++;
        handler.removeCallbacks(tick);
        preparing = startWanted = false;
    }

    public void seekTo(long ms) {
        // The seek takes effect at once and is reported only as a position info event; the SDK
        // seeks asynchronously and reports through its seek-complete listener.
        position = (int) Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        lastTick = SystemClock.uptimeMillis();
        if (state == completion) setState(paused);
        info();
    }

    /** Back to idle: the source is dropped, the listeners stay. */
    public void reset() {
        cancel();
        source = null;
        mediaInfo = null;
        position = duration = 0;
        setState(idle);
    }

    public void release() {
        // Release only resets here, so the player can take a new source; the SDK's release frees
        // the player for good.
        reset();
    }

    /** Renders nothing, so the display surface is not used. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void surfaceChanged() {
    }

    public int getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        if (state == started) advance();
        return position;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        position += (int) (now - lastTick);
        lastTick = now;
    }

    private void info() {
        if (onInfoListener != null) onInfoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (onPlayStateChangeListener != null) onPlayStateChangeListener.onPlayStateChanged(newState);
    }

    /**
     * Credentials are only checked for being non-empty; the SDK sends them to the VOD service,
     * which can still refuse them.
     */
    private ErrorInfo check() {
        if (source instanceof VidSts) {
            VidSts sts = (VidSts) source;
            if (TextUtils.isEmpty(sts.getVid())) return new ErrorInfo(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "no vid");
            if (TextUtils.isEmpty(sts.getAccessKeyId()) || TextUtils.isEmpty(sts.getAccessKeySecret())
                    || TextUtils.isEmpty(sts.getSecurityToken())) {
                return new ErrorInfo(ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "no sts token");
            }
        } else if (source instanceof VidAuth) {
            VidAuth auth = (VidAuth) source;
            if (TextUtils.isEmpty(auth.getVid())) return new ErrorInfo(ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "no vid");
            if (TextUtils.isEmpty(auth.getPlayAuth())) return new ErrorInfo(ErrorCode.ERROR_SERVER_POP_UNKNOWN, "no play auth");
        } else {
            String uri = ((UrlSource) source).getUri();
            if (TextUtils.isEmpty(uri)) return new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, "no uri");
            File file = localFile(uri);
            if (file != null && !file.isFile()) return new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, "file not found: " + uri);
        }
        return null;
    }

    private static String titleOf(Object source) {
        if (source instanceof VidSts) return ((VidSts) source).getTitle();
        if (source instanceof UrlSource) return ((UrlSource) source).getTitle();
        return null;
    }

    private static int durationOf(Object source) {
        if (!(source instanceof UrlSource)) return DEFAULT_DURATION;
        String uri = ((UrlSource) source).getUri();
        String scheme = Uri.parse(uri).getScheme();
        if ("rtmp".equals(scheme) || "artc".equals(scheme)) return 0;
        File file = localFile(uri);
        return file == null ? DEFAULT_DURATION : mp4Duration(file);
    }

    private static File localFile(String uri) {
        String scheme = Uri.parse(uri).getScheme();
        if (scheme == null) return new File(uri);
        return "file".equals(scheme) ? new File(Uri.parse(uri).getPath()) : null;
    }

    /** The duration in an MP4 file's movie header ("mvhd" box), else DEFAULT_DURATION. */
    public static int mp4Duration(File file) {
        byte[] b = new byte[(int) Math.min(file.length(), 1 << 20)];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(b);
        } catch (IOException e) {
            return DEFAULT_DURATION;
        }
        for (int i = 0; i + 32 <= b.length; i++) {
            if (b[i] != 'm' || b[i + 1] != 'v' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
            ByteBuffer box = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
            boolean v1 = box.getInt() >>> 24 == 1;    // version + flags
            if (v1) box.position(box.position() + 16); else box.position(box.position() + 8);
            long scale = box.getInt() & 0xffffffffL;
            long units = v1 ? box.getLong() : box.getInt() & 0xffffffffL;
            return scale > 0 ? (int) (units * 1000 / scale) : DEFAULT_DURATION;
        }
        return DEFAULT_DURATION;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener l) {
        onPlayStateChangeListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }
}
