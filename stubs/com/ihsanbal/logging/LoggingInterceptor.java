// Stand-in for the ihsanbal LoggingInterceptor library (not served here): an OkHttp interceptor that
// logs each request (method, URL) and its response (code, URL, time taken) through android.util.Log
// with the priority and tags given to its Builder, and passes the chain on unchanged.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.println(builder.priority, builder.requestTag, request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.println(builder.priority, builder.responseTag,
                response.code() + " " + request.url() + " (" + ms + " ms)");
        return response;
    }

    public static class Builder {
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        /** BASIC, the only level: one line per request and one per response. */
        public Builder setLevel(Level level) {
            // The level is ignored and every request gets the same one-line logs, whereas the
            // library varies its output by level.
            return this;
        }

        /** The android.util.Log priority of every line, e.g. 5 = Log.WARN. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
