/*
 * Sets up the common ground for the Robolectric tests: a single test server shared by the JVM, a
 * reset of that server and of process-wide library state before each test, and helpers that act as
 * a user and as the Android host. server() calls the test server's routes. next() plays the host's
 * part when the app starts a screen. logIn() goes through the real log-in screen. idle() and
 * waitUntil() run the main looper so that asynchronous results show up. texts(), withText() and
 * tapShown() read and tap the view tree by shown text, skipping views that are not VISIBLE.
 */
package com.telnovel.ycme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.StubServer;

/**
 * Base of the app's Robolectric tests: the app as its manifest starts it ({@code App} + the declared screens),
 * talking to the stand-in server on this machine. The server starts once per test JVM on a free port, the
 * {@code ycme.baseUrl} setting points the app at it, and each test begins from the server's seed data.
 * Network calls made on RxJava's io scheduler run at once on the test thread; their results arrive on the
 * main looper, which {@link #idle()} and {@link #waitUntil} run.
 * The WeChat SDK's classes carry no stack map frames (shrunk for Android): Robolectric instruments them, so
 * that the JVM's verifier takes them (screens that create a WXAPI: payment, WeChat log-in, sharing).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk")
public abstract class AppTestCase {

    /** The stand-in server's base URL (…/medicalApp/), started on first use. */
    protected static String baseUrl() {
        // Locking on System.class lets concurrent callers start one server only; the system
        // property keeps its URL for every later test class in the same JVM.
        synchronized (System.class) {
            String url = System.getProperty("ycme.baseUrl");
            if (url == null) {
                // Port 0 lets the server take any free port; its real URL is read back from the
                // started server.
                url = StubServer.start(0).baseUrl();
                System.setProperty("ycme.baseUrl", url);
            }
            return url;
        }
    }

    @Before
    public void startFromSeed() {
        // Resets the server's data first, so every test starts from the same seed whatever earlier
        // tests did.
        server("__test/reset");
        // RxJava work on the io scheduler then runs synchronously on the calling thread, so
        // network calls finish before their results are posted to the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // ARouter starts once per JVM and keeps the first test's application: hand it this test's
        try {
            // ARouter's static fields are set by reflection. Any missing class or field fails the
            // test at once through the AssertionError below.
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            java.lang.reflect.Field context = router.getDeclaredField("mContext");
            java.lang.reflect.Field handler = router.getDeclaredField("mHandler");
            context.setAccessible(true);
            handler.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // A fresh Handler on the current main looper replaces the one made for an earlier
            // test's looper.
            handler.set(null, new android.os.Handler(Looper.getMainLooper()));
            // the screens of earlier tests are never destroyed: their event subscriptions (e.g. the log-in
            // event's reload) go with them
            java.lang.reflect.Field events = com.blankj.rxbus.RxBus.class.getDeclaredField("subscriptions");
            events.setAccessible(true);
            // Locks on the same list that is cleared, so no subscription can be added halfway
            // through the clear.
            synchronized (events.get(com.blankj.rxbus.RxBus.getDefault())) {
                ((java.util.List<?>) events.get(com.blankj.rxbus.RxBus.getDefault())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // a new process of the app: no shop session yet
        com.youzan.androidsdk.YouzanSDK.userLogout(RuntimeEnvironment.getApplication());
        // Granting these up front keeps screens that check for them from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Calls a (test-only) route of the stand-in server, e.g. {@code server("__test/authCode", "phone", p)}. */
    protected static String server(String path, String... params) {
        try {
            StringBuilder url = new StringBuilder(baseUrl()).append(path);
            // The arguments are name/value pairs; only the values are URL-encoded. For example,
            // ("phone", p) becomes "?phone=" plus the encoded p, and later pairs are joined with
            // '&'.
            for (int i = 0; i < params.length; i += 2) {
                url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            // A plain GET. An error status makes getInputStream throw, and that failure, like any
            // other, is reported as an AssertionError naming the route.
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError("stand-in server: " + path, e);
        }
    }

    /**
     * Does the host's part for a screen the app asked Android to start: takes the next started Intent,
     * checks that it names the expected screen, and creates, starts and resumes that screen.
     */
    protected static <T extends Activity> T next(Class<T> expected) {
        // ARouter starts a screen after its interceptors ran on a pool thread: wait for it
        waitUntil("a started screen; expected " + expected.getSimpleName(), () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // peek only waits, while get removes the Intent, so each started screen is handed out once
        // and the next call sees the one after it.
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no screen was started; expected " + expected.getSimpleName());
        }
        // Checks the exact class the app asked for, not only that some screen started.
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the app's own Intent so the screen receives its extras, then taken through
        // create, start and resume.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Password of the seeded users 13900000001..3 (the seed holds its shaEncrypt hash). */
    protected static final String SEED_PASSWORD = "123456";

    /** Logs in through the app's log-in screen, as a user does; the session then holds for the test. */
    protected static void logIn(String phone) {
        // Logs in through the real screen, so the app stores its session as in normal use.
        com.telnovel.ycme.ui.login.LoginActivity a =
                Robolectric.buildActivity(com.telnovel.ycme.ui.login.LoginActivity.class).setup().get();
        ((android.widget.EditText) a.findViewById(R.id.etAccount)).setText(phone);
        ((android.widget.EditText) a.findViewById(R.id.etPassword)).setText(SEED_PASSWORD);
        ((android.widget.CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        a.findViewById(R.id.btnLogin).performClick();
        // Logging in ends on a server reply, so this waits for the app to report the session
        // rather than for the tap.
        waitUntil("log-in of " + phone, () -> com.quavonex.common.app.App.getInstance().isLogin());
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets other threads work) until the condition holds; fails after 10 s. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The 10 s is measured in wall-clock time; the looper's own clock is not advanced here.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the due main-looper tasks before each check, so a condition already true after
            // them returns without sleeping.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The pause lets other threads, such as ARouter's interceptor pool, make progress
                // between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews (buttons too) under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // Walks the tree depth first, parent before children, so the list follows layout order;
        // empty texts and hidden subtrees are left out.
        collect(root, out);
        return out;
    }

    /** The first visible TextView (or button) under a view that shows exactly this text, or null. */
    protected static View withText(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly, which allows a CharSequence such as a spanned text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the control that shows this text, as a user does: the text must be shown and not 0 px high, and the
     * tap reaches the nearest clickable view around it.
     */
    protected static void tapShown(View root, String text) {
        View v = withText(root, text);
        // Stricter than withText: isShown() also needs every ancestor visible, and a zero height
        // counts as not shown.
        if (v == null || !v.isShown() || v.getHeight() == 0) throw new AssertionError("\"" + text + "\" not shown in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Views with an empty text add nothing, so blank labels don't shift the positions of the
        // others.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
