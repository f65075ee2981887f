// Stand-in for the jessyan ProgressManager library (not served here): with(builder) adds an OkHttp
// interceptor that wraps the body of each response whose request URL has listeners, so that reading
// it reports progress (at each whole percent, and at the end) and read errors to them on the main
// thread.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> responseListeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * The library also wraps request bodies for upload listeners (addRequestListener); this stub
     * wraps only response bodies, for request URLs that have listeners.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            List<ProgressListener> listeners;
            synchronized (responseListeners) {
                listeners = responseListeners.get(chain.request().url().toString());
                listeners = listeners == null ? null : new ArrayList<>(listeners);
            }
            if (listeners == null || response.body() == null) return response;
            return response.newBuilder().body(new ProgressBody(response.body(), listeners)).build();
        });
    }

    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (responseListeners) {
            List<ProgressListener> list = responseListeners.get(url);
            if (list == null) responseListeners.put(url, list = new ArrayList<>());
            list.add(listener);
        }
    }

    private final class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final List<ProgressListener> listeners;
        private final long id = SystemClock.elapsedRealtime();
        private BufferedSource source;

        ProgressBody(ResponseBody body, List<ProgressListener> listeners) {
            this.body = body;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;
                    private int lastPercent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n;
                        try {
                            n = super.read(sink, byteCount);
                        } catch (IOException e) {
                            mainHandler.post(() -> {
                                for (ProgressListener l : listeners) l.onError(id, e);
                            });
                            throw e;
                        }
                        if (n > 0) read += n;
                        ProgressInfo info = new ProgressInfo(read, contentLength());
                        // This stub reports each time the whole percent changes and at end of
                        // stream; the library reports on a refresh interval instead, 150 ms by
                        // default.
                        if (n == -1 || info.getPercent() != lastPercent) {
                            lastPercent = info.getPercent();
                            mainHandler.post(() -> {
                                for (ProgressListener l : listeners) l.onProgress(info);
                            });
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
