/*
 * Runs the app as the host would for the README's start command, with no assertions. Each 100 ms
 * tick it builds the screen for any pending start Intent and advances the main looper's clock. It
 * then prints the top screen or the showing dialog with its texts whenever that changes. It can
 * also tap a view with the configured text, and it takes the next Intent the app started for the
 * following tick. The server is started but not reset, so the app sees whatever data it already
 * holds.
 */
package com.telnovel.ycme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the host's part and no more. Robolectric starts the manifest's launcher screen
 * (with the manifest's App), starts each screen the app then asks for, and prints which screen shows and its
 * visible texts (a showing dialog's too). {@code -Dhost.tap=<text>} taps the first view with that text whenever
 * one shows (e.g. the agreement's "同意"); {@code -Dhost.seconds=<n>} is how long it watches (default 8).
 * Not part of the test run (surefire leaves it out); README says how to run it.
 */
public class HostLaunch extends AppTestCase {

    @Override
    public void startFromSeed() {
        // Replaces the per-test reset, so neither the server data nor the RxJava, ARouter, RxBus
        // and permission setup is reset here.
        baseUrl();   // the app's own data: no reset of the server
    }

    @Test
    public void launch() throws Exception {
        System.out.println("server: " + baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String tap = System.getProperty("host.tap");
        // host.seconds defaults to 8, so the loop runs for 8000 ms of wall-clock time.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("host.seconds", 8);
        String shown = "";
        while (System.currentTimeMillis() < end) {
            // The start Intent is consumed once here; a later screen only starts once the app asks
            // for it below.
            if (intent != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> screen =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildActivity(screen, intent).setup();
                intent = null;
            }
            // Advancing the looper clock by 100 ms each tick lets timed work, such as countdowns,
            // run as the loop goes on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // the clock goes on
            Activity top = com.quavonex.common.app.App.getInstance().getCurrentActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog takes precedence over the top screen, since it is what a user would
            // see.
            View window = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : top != null ? top.getWindow().getDecorView() : null;
            String now = (top == null ? "(no screen)" : top.getClass().getName())
                    + (window != null && dialog != null && dialog.isShowing() ? " + dialog" : "")
                    + "\n  " + (window == null ? "" : String.join(" | ", texts(window)));
            // Printing only on change keeps the output to one line per distinct screen state.
            if (!now.equals(shown)) {
                System.out.println("screen: " + now);
                shown = now;
            }
            // The tap fires on every tick the text shows, not only once.
            if (tap != null && window != null) {
                View v = withText(window, tap);
                if (v != null) {
                    System.out.println("tap: " + tap);
                    v.performClick();
                }
            }
            // Only one started Intent is taken per tick; any further ones wait for the following
            // ticks.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) intent = started;
            Thread.sleep(100);   // and the app's other threads work
        }
    }
}
