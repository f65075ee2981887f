// Stand-in for the wcy HtmlText library (not served here): renders HTML into a TextView with
// android.text.Html. Each <img> shows the loader's default picture until loadImage calls back with
// the bitmap (or the error picture on failure), sized by the loader's max width and fit flags.
package me.wcy.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

public final class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;

    private HtmlText(String source) {
        this.source = source == null ? "" : source;
    }

    /** The pictures are made with the text view's resources, so context is not kept. */
    public static HtmlText from(String source, Context context) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void into(TextView textView) {
        HtmlImageLoader loader = imageLoader;
        Html.ImageGetter getter = loader == null ? null : url -> {
            LevelListDrawable holder = new LevelListDrawable();
            show(holder, 0, loader.getDefaultDrawable(), loader);
            loader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    show(holder, 1, new BitmapDrawable(textView.getResources(), bitmap), loader);
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadFailed() {
                    show(holder, 2, loader.getErrorDrawable(), loader);
                    textView.setText(textView.getText());
                }
            });
            return holder;
        };
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null));
    }

    private static void show(LevelListDrawable holder, int level, Drawable picture, HtmlImageLoader loader) {
        if (picture == null) return;
        int w = picture.getIntrinsicWidth(), h = picture.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = 1;
            h = 1;
        }
        int max = loader.getMaxWidth();
        float scale = 1;
        if (max > 0 && (w > max || loader.fitWidth() || loader.fitParentWidth())) scale = (float) max / w;
        int width = Math.round(w * scale), height = Math.round(h * scale);
        picture.setBounds(0, 0, width, height);
        holder.addLevel(level, level, picture);
        holder.setBounds(0, 0, width, height);
        holder.setLevel(level);
    }
}
