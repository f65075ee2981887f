package com.quavonex.edu.questionbank.answer.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.DynamicDrawableSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.quavonex.edu.questionbank.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * 自定义的ImageSpan,图片占位
 */
public class CustomImageSpan extends DynamicDrawableSpan {

    /**
     * A drawable given at construction is always used before any uri or resource.
     */
    private Drawable mDrawable;
    private Context mContext;
    private Uri mContentUri;
    private int mResourceId;

    /**
     * Weak cache: a drawable loaded from a uri or resource may be reclaimed, and it is then loaded
     * again on next use.
     */
    private WeakReference<Drawable> ref;

    private String mSource;

    /**
     * @param b The bitmap that will be inserted into the text
     * @deprecated Use {@link #CustomImageSpan(Context, Bitmap)} instead.
     */
    @Deprecated
    public CustomImageSpan(Bitmap b) {
        this(null, b, ALIGN_BOTTOM);
    }

    /**
     * @param b         The bitmap that will be inserted into the text
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     * @deprecated Use
     * {@link #CustomImageSpan(Context, Bitmap, int)} instead.
     */
    @Deprecated
    public CustomImageSpan(Bitmap b, int verticalAlignment) {
        this(null, b, verticalAlignment);
    }

    /**
     * @param context The context for your bitmap source
     * @param b       The bitmap that will be inserted into the text
     */
    public CustomImageSpan(Context context, Bitmap b) {
        this(context, b, ALIGN_BOTTOM);
    }

    /**
     * @param context           The context for your bitmap source
     * @param b                 The bitmap that will be inserted into the text
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     */
    public CustomImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(verticalAlignment);
        mContext = context;
        // Without a context, the BitmapDrawable is made without resources. Negative intrinsic
        // sizes are clamped to 0 for the bounds.
        mDrawable = (context != null)
                ? new BitmapDrawable(context.getResources(), b)
                : new BitmapDrawable(b);
        int width = mDrawable.getIntrinsicWidth();
        int height = mDrawable.getIntrinsicHeight();
        mDrawable.setBounds(0, 0, width > 0 ? width : 0, height > 0 ? height : 0);
    }

    /**
     * @param d The drawable that will be inserted into the text
     */
    public CustomImageSpan(Drawable d) {
        this(d, ALIGN_BOTTOM);
    }

    /**
     * @param d                 The drawable that will be inserted into the text
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     */
    public CustomImageSpan(Drawable d, int verticalAlignment) {
        super(verticalAlignment);
        // Bounds are not set here; getSize reads getBounds().right, so the caller must set them.
        mDrawable = d;
    }

    /**
     * @param d      The drawable that will be inserted into the text
     * @param source source of this drawable. Usually the URI (or String representation)
     *               from which the drawable originates
     */
    public CustomImageSpan(Drawable d, String source) {
        this(d, source, ALIGN_BOTTOM);
    }

    /**
     * @param d                 The drawable that will be inserted into the text
     * @param source            source of this drawable. Usually the URI (or String representation)
     *                          from which the drawable originates
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     */
    public CustomImageSpan(Drawable d, String source, int verticalAlignment) {
        this(d, verticalAlignment);
        mSource = source;
    }

    /**
     * @param context The context used to open the uri
     * @param uri     The {@link Uri} for the image to be inserted into the text.
     */
    public CustomImageSpan(Context context, Uri uri) {
        this(context, uri, ALIGN_BOTTOM);
    }

    /**
     * @param context           The context used to open the uri
     * @param uri               The {@link Uri} for the image to be inserted into the text.
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     */
    public CustomImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(verticalAlignment);
        mContext = context;
        mContentUri = uri;
        // uri must not be null, since toString is called on it.
        mSource = uri.toString();
    }

    /**
     * @param context    The context to load the resource from.
     * @param resourceId The resource id of the image to be inserted into the text.
     */
    public CustomImageSpan(Context context, int resourceId) {
        this(context, resourceId, ALIGN_BOTTOM);
    }

    /**
     * @param context           The context to load the resource from.
     * @param resourceId        The resource id of the image to be inserted into the text.
     * @param verticalAlignment one of {@link #ALIGN_BOTTOM},
     *                          {@link #ALIGN_BASELINE} or {@link #ALIGN_CENTER}.
     */
    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(verticalAlignment);
        mContext = context;
        // The resource is resolved later, in getDrawable, through this context.
        mResourceId = resourceId;
    }

    /**
     * 返回Drawable：优先使用已设置的Drawable，否则从Uri或资源id加载
     *
     * @return the Drawable, or null if it could not be loaded
     */
    @Override
    public Drawable getDrawable() {
        // For uri or resource sources, each call loads again; a failure is logged and null is
        // returned.
        Drawable drawable = null;
        if (mDrawable != null) {
            drawable = mDrawable;
        } else if (mContentUri != null) {
            Bitmap bitmap = null;
            try {
                InputStream is = mContext.getContentResolver().openInputStream(
                        mContentUri);
                bitmap = BitmapFactory.decodeStream(is);
                drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                // Bounds are the intrinsic size, which getSize reports as the span width.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                is.close();
            } catch (Exception e) {
                Log.e("ImageSpan", "Failed to loaded content " + mContentUri, e);
            }
        } else {
            try {
                // Context.getDrawable needs API 21 or higher.
                drawable = mContext.getDrawable(mResourceId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } catch (Exception e) {
                Log.e("ImageSpan", "Unable to find resource: " + mResourceId);
            }
        }
        return drawable;

    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = ref;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            // If getDrawable returned null, the reference holds null and the next call tries
            // again.
            d = getDrawable();
            ref = new WeakReference<>(d);
        }

        return d;
    }

    /**
     * Return the source string of this span.
     *
     * @return the source
     */
    public String getSource() {
        return mSource;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the right bound, so bounds that start above 0 widen the span. Height gains
        // 10 px above and below. top and bottom follow ascent and descent, so no extra leading is
        // added.
        Drawable d = getCachedDrawable();
        Rect rect = (d != null) ? d.getBounds() : new Rect();

        if (fm != null) {
            fm.ascent = fm.ascent - 10;
            fm.descent = fm.descent + 10;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (getCachedDrawable() != null) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        }
    }

    /**
     * Draws the text centred on a rounded theme background rather than the drawable itself; the
     * drawable only supplies position and size.
     */
    public void draw1(Canvas canvas, CharSequence text, int start, int end, float x,
                      int top, int y, int bottom, Paint paint) {

        Drawable b = getCachedDrawable();
        TextPaint textPaint = new TextPaint();
        Rect rect = new Rect();
        // 以默认字号测量文本宽度
        textPaint.getTextBounds(text.toString(), start, end, rect);

        canvas.save();
        // ALIGN_BOTTOM puts the drawable's bottom on the line bottom, ALIGN_BASELINE lifts it by
        // the descent, and ALIGN_CENTER centres it in the line.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY = top + (bottom - top) / 2 - b.getBounds().height() / 2;
        }

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(mContext, R.color.colorTheme));
        // 20 is raw pixels and is set after the measurement above, so it does not affect rect.
        textPaint.setTextSize(20);
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        canvas.translate(x, transY);
        Drawable backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.theme_color_border_corner_24dp);
        // Width is the measured text width plus 40 px, and height is the line height plus 20 px.
        // For example, 60 px of text in a 50 px line gives 100 × 70.
        Rect bgRect = new Rect(0, 0, rect.width() + 40, bottom - top + 20);
        backgroundDrawable.setBounds(bgRect);
        backgroundDrawable.draw(canvas);
        // Text is centred horizontally over the drawable, with its baseline on the drawable's
        // bottom edge.
        canvas.drawText(text, start, end, b.getBounds().width() / 2f, b.getBounds().height(), textPaint);
        canvas.restore();
    }
}
