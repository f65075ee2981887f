// Stand-in for the zzhoujay RichText library (not served here): the settings of one rendering,
// gathered by RichTextConfigBuild and applied by into(TextView). autoFix (on by default) widens or
// narrows each image to the text view's width; with it off, scaleType decides.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {
    final String source;
    final boolean html;
    boolean autoFix = true;
    ImageHolder.ScaleType scaleType;
    OnUrlClickListener urlClick;
    LinkFixCallback linkFix;

    private RichTextConfig(String source, boolean html) {
        this.source = source == null ? "" : source;
        this.html = html;
    }

    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source, boolean html) {
            config = new RichTextConfig(source, html);
        }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            config.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            config.scaleType = scaleType;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            config.urlClick = listener;
            return this;
        }

        public RichTextConfigBuild linkFix(LinkFixCallback callback) {
            config.linkFix = callback;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(config);
            richText.render(textView);
            return richText;
        }
    }

    /** Returns true when it has handled the click; otherwise the link opens in a browser. */
    public interface OnUrlClickListener {
        boolean urlClicked(String url);
    }

    /** Restyles each link before it is shown. */
    public interface LinkFixCallback {
        void fix(LinkHolder holder);
    }

    public static final class LinkHolder {
        final String url;
        int color = 0xFF2F80ED;

        LinkHolder(String url) {
            this.url = url;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
