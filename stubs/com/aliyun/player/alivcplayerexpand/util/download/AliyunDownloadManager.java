// Stand-in for the Aliyun player demo's download module (not served here). The SDK resolves a vid
// through the vendor's cloud; here a vid's media is fetched from the stand-in server at
// mediaUrl(vid) = <scheme://host:port of the ycme.baseUrl property>/__media/<vid>.mp4 with OkHttp,
// into <download dir>/<vid>.mp4 (resuming a partial file with a Range request); the reply's X-Title
// header gives the video's title, as the vendor's media info does. At most maxNum files
// download at once, the others wait. States are stored through DatabaseManager; every report reaches
// the AliyunDownloadInfoListener on the main thread.
package com.aliyun.player.alivcplayerexpand.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo.Status;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** downloading and waiting, in the order started */
    private final List<AliyunDownloadMediaInfo> downloading = new ArrayList<>();
    private final Map<String, Call> running = new HashMap<>();
    private String downloadDir;
    private String encryptFilePath;
    private int maxNum = 1;
    private VidSts mVidSts;
    private AliyunDownloadInfoListener listener;

    /**
     * The context argument is ignored here, since this stub downloads with OkHttp; the SDK's
     * download manager keeps the application context to create its media downloaders.
     */
    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (instance == null) instance = new AliyunDownloadManager();
        return instance;
    }

    public static String mediaUrl(String vid) {
        HttpUrl base = HttpUrl.get(System.getProperty("ycme.baseUrl", "http://api.example/"));
        return base.newBuilder().encodedPath("/__media/").addPathSegment(vid + ".mp4").build().toString();
    }

    /** Looks the vid's media up (its size) and reports it to onPrepared, status Prepare. */
    public void prepareDownload(VidSts vidSts) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(vidSts.getVid());
        info.setTitle(TextUtils.isEmpty(vidSts.getTitle()) ? vidSts.getVid() : vidSts.getTitle());
        info.setStatus(Status.Prepare);
        client.newCall(new Request.Builder().url(mediaUrl(info.getVid())).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                long size = response.body() == null ? -1 : response.body().contentLength();
                String title = response.header("X-Title");
                if (title != null) info.setTitle(URLDecoder.decode(title, StandardCharsets.UTF_8));
                main.post(() -> {
                    if (!response.isSuccessful()) {
                        info.setStatus(Status.Error);
                        if (listener != null) listener.onError(info, ErrorCode.ERROR_SERVER_VOD_UNKNOWN, "HTTP " + response.code(), null);
                        return;
                    }
                    info.setSize(Math.max(size, 0));
                    if (listener != null) listener.onPrepared(Collections.singletonList(info));
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    info.setStatus(Status.Error);
                    if (listener != null) listener.onError(info, ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT, e.getMessage(), null);
                });
            }
        });
    }

    /** Starts (or queues) the download of info's vid; nothing if it is already downloading or waiting. */
    public void startDownload(AliyunDownloadMediaInfo info) {
        if (find(info.getVid()) != null) return;
        if (TextUtils.isEmpty(info.getSavePath())) info.setSavePath(new File(downloadDir, info.getVid() + ".mp4").getPath());
        downloading.add(info);
        if (running.size() >= maxNum) {
            info.setStatus(Status.Wait);
            DatabaseManager.getInstance().update(info);
            if (listener != null) listener.onWait(info);
        } else {
            run(info);
        }
    }

    private void run(AliyunDownloadMediaInfo info) {
        info.setStatus(Status.Start);
        DatabaseManager.getInstance().update(info);
        if (listener != null) listener.onStart(info);
        File file = new File(info.getSavePath());
        long have = file.length();
        Call call = client.newCall(new Request.Builder().url(mediaUrl(info.getVid()))
                .header("Range", "bytes=" + have + "-").build());
        running.put(info.getVid(), call);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    transfer(info, call, response, file, have);
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> fail(info, call, ErrorCode.ERROR_NETWORK_COULD_NOT_CONNECT, e.getMessage()));
            }
        });
    }

    /** On OkHttp's thread: writes the body to the file, appending to it when the server sent the asked range. */
    private void transfer(AliyunDownloadMediaInfo info, Call call, Response response, File file, long have) throws IOException {
        if (response.code() == 416 && have > 0) {        // the file is whole already
            main.post(() -> complete(info, call, file));
            return;
        }
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        boolean append = response.code() == 206;
        long done = append ? have : 0;
        long total = done + response.body().contentLength();
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        if (dir != null && total > done && dir.getUsableSpace() < total - done) {
            main.post(() -> fail(info, call, ErrorCode.ERROR_UNKNOWN_ERROR, "memory_less"));
            return;
        }
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
            byte[] buffer = new byte[8192];
            int n, reported = -1;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != reported) {
                    reported = percent;
                    main.post(() -> progress(info, call, percent, total));
                }
            }
        }
        main.post(() -> complete(info, call, file));
    }

    private void progress(AliyunDownloadMediaInfo info, Call call, int percent, long total) {
        if (running.get(info.getVid()) != call) return;       // stopped or deleted meanwhile
        info.setSize(total);
        info.setProgress(percent);
        DatabaseManager.getInstance().update(info);
        if (listener != null) listener.onProgress(info, percent);
    }

    private void complete(AliyunDownloadMediaInfo info, Call call, File file) {
        if (running.get(info.getVid()) != call) return;
        finish(info);
        info.setStatus(Status.Complete);
        info.setProgress(100);
        info.setSize(file.length());
        info.setDuration(AliPlayer.mp4Duration(file));
        DatabaseManager.getInstance().update(info);
        if (listener != null) listener.onCompletion(info);
        next();
    }

    private void fail(AliyunDownloadMediaInfo info, Call call, ErrorCode code, String msg) {
        if (running.get(info.getVid()) != call) return;
        finish(info);
        info.setStatus(Status.Error);
        DatabaseManager.getInstance().update(info);
        if (listener != null) listener.onError(info, code, msg, null);
        next();
    }

    /** Takes info's vid out of the running and waiting lists, cancelling its transfer. */
    private boolean finish(AliyunDownloadMediaInfo info) {
        AliyunDownloadMediaInfo known = find(info.getVid());
        Call call = running.remove(info.getVid());
        if (call != null) call.cancel();
        downloading.remove(known);
        return known != null;
    }

    private void next() {
        for (AliyunDownloadMediaInfo info : new ArrayList<>(downloading)) {
            if (running.size() >= maxNum) return;
            if (info.getStatus() == Status.Wait) run(info);
        }
    }

    private AliyunDownloadMediaInfo find(String vid) {
        for (AliyunDownloadMediaInfo info : downloading) {
            if (TextUtils.equals(vid, info.getVid())) return info;
        }
        return null;
    }

    /** Stops a running or waiting download (status Stop); the partial file stays for a later start. */
    public void stopDownload(AliyunDownloadMediaInfo info, boolean unused) {
        AliyunDownloadMediaInfo known = find(info.getVid());
        if (known == null) return;
        finish(known);
        known.setStatus(Status.Stop);
        DatabaseManager.getInstance().update(known);
        if (listener != null) listener.onStop(known);
        next();
    }

    /** Stops the download if it runs, deletes its file and its row (status Delete). */
    public void deleteFile(AliyunDownloadMediaInfo info) {
        boolean wasListed = finish(info);
        if (!TextUtils.isEmpty(info.getSavePath())) new File(info.getSavePath()).delete();
        DatabaseManager.getInstance().delete(info);
        info.setStatus(Status.Delete);
        if (listener != null) listener.onDelete(info);
        if (wasListed) next();
    }

    /** A copy: downloading and waiting items. */
    public List<AliyunDownloadMediaInfo> getDownloadingList() {
        return new ArrayList<>(downloading);
    }

    public void setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getEncryptFilePath() {
        return encryptFilePath;
    }

    public void setEncryptFilePath(String encryptFilePath) {
        this.encryptFilePath = encryptFilePath;
    }

    public VidSts getmVidSts() {
        return mVidSts;
    }

    public void setmVidSts(VidSts vidSts) {
        this.mVidSts = vidSts;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        this.listener = listener;
    }
}
