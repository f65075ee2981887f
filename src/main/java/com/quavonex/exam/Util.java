/*
 * Static helpers that check the network, build player auth, format elapsed seconds and render HTML
 * into a TextView.
 */
package com.quavonex.exam;

import android.widget.TextView;

import com.aliyun.player.source.VidAuth;
import com.blankj.utilcode.util.NetworkUtils;
import com.quavonex.exam.ui.QuestionImageGetter;

import java.util.Formatter;
import java.util.Locale;

import me.wcy.htmltext.HtmlText;

public class Util {

    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    public static VidAuth createAuth(String vid, String playAuth) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        // The region is fixed, so every auth built here targets the same region whatever vid is
        // passed in.
        vidAuth.setRegion("cn-shanghai");
        vidAuth.setPlayAuth(playAuth);
        return vidAuth;
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, formatted as
     * "01:02:05". Hours have no upper limit, so 360000 gives "100:00:00". Negative input skips
     * both steps.
     */
    public static String formatElapsedTime(long elapsedTime) {
        long hours = 0;
        long minutes = 0;
        long seconds = elapsedTime;

        if (seconds >= 3600) {
            hours = seconds / 3600;
            seconds -= hours * 3600;
        }

        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds -= minutes * 60;
        }

        StringBuilder timeString = new StringBuilder(8);
        Formatter formatter = new Formatter(timeString, Locale.getDefault());

        return formatter.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds).toString();
    }

    public static void showHtml(String source, TextView textView) {
        // Images in the HTML are loaded through a QuestionImageGetter tied to the same TextView
        // the text is rendered into.
        HtmlText.from(source,
                        textView.getContext())
                .setImageLoader(new QuestionImageGetter(textView.getContext(), textView))
                .into(textView);
    }
}
