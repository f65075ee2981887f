// Stand-in for the blankj RxBus library (not served here): a tagged event bus. post(data, tag) hands
// data to every callback subscribed under that tag whose event type (the Callback's type argument)
// accepts it, on the main thread: at once when posted from the main thread, else through its Handler.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, tag, callback));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            subscriptions.removeIf(s -> s.subscriber == subscriber);
        }
    }

    public void post(Object data, String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(data, tag);
        } else {
            mainHandler.post(() -> deliver(data, tag));
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object data, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.eventType.isInstance(data)) targets.add(s);
            }
        }
        for (Subscription s : targets) {
            // a callback run earlier in this loop may have unregistered this one
            synchronized (subscriptions) {
                if (!subscriptions.contains(s)) continue;
            }
            ((Callback<Object>) s.callback).onEvent(data);
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> eventType;

        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.eventType = eventType(callback.getClass());
        }

        /** The T of the nearest parameterized superclass (e.g. Callback<String>), Object if unknown. */
        private static Class<?> eventType(Class<?> c) {
            for (; c != null && c != Callback.class; c = c.getSuperclass()) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    return arg instanceof Class ? (Class<?>) arg : Object.class;
                }
            }
            return Object.class;
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
