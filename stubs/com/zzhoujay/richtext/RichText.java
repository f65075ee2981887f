// Stand-in for the zzhoujay RichText library (not served here): renders HTML into a TextView with
// android.text.Html (text without tags is shown as it is). Links get the linkFix colour and go to
// urlClick, or open in a browser; <img> pictures are loaded with Glide and sized as RichTextConfig
// says. clear() stops pending pictures from reaching the view.
package com.zzhoujay.richtext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.regex.Pattern;

public final class RichText {
    private static final Pattern TAG = Pattern.compile("<[a-zA-Z/!][^>]*>");

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source,
                source != null && TAG.matcher(source).find());
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source, true);
    }

    public void clear() {
        textView = null;
    }

    void render(TextView view) {
        textView = view;
        if (!config.html) {
            view.setText(config.source);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, this::loadImage, null));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : links) {
            RichTextConfig.LinkHolder holder = new RichTextConfig.LinkHolder(span.getURL());
            if (config.linkFix != null) config.linkFix.fix(holder);
            text.setSpan(new Link(holder), text.getSpanStart(span), text.getSpanEnd(span),
                    text.getSpanFlags(span));
            text.removeSpan(span);
        }
        if (links.length > 0) view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(text);
    }

    private Drawable loadImage(String url) {
        LevelListDrawable holder = new LevelListDrawable();
        holder.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        holder.setBounds(0, 0, 0, 0);
        Context context = textView.getContext().getApplicationContext();
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                TextView view = textView;
                if (view == null) return;
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int room = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
                room -= view.getPaddingLeft() + view.getPaddingRight();
                float scale = 1;
                if (room > 0 && (config.autoFix || config.scaleType == ImageHolder.ScaleType.fit_center && w > room)) {
                    scale = (float) room / w;
                }
                holder.addLevel(1, 1, new BitmapDrawable(view.getResources(), bitmap));
                holder.setBounds(0, 0, Math.round(w * scale), Math.round(h * scale));
                holder.setLevel(1);
                view.setText(view.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    private final class Link extends ClickableSpan {
        private final RichTextConfig.LinkHolder holder;

        Link(RichTextConfig.LinkHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (config.urlClick != null && config.urlClick.urlClicked(holder.url)) return;
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.url)));
            } catch (ActivityNotFoundException ignored) {
                // nothing on the device opens this link
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            paint.setColor(holder.color);
            paint.setUnderlineText(true);
        }
    }
}
