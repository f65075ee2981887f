// Stand-in for the grabner Circle-Progress-View library (not served here): a view that draws a grey
// ring, a blue arc for the value (0-100) clockwise from 12 o'clock, and the value as "n%" inside.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and sizes are fixed here, and the layout attributes go only to View; the library
        // reads its own cpv_ attributes, such as bar and rim colour, from attrs.
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(8 * density);
        text.setColor(Color.DKGRAY);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        ring.setColor(Color.LTGRAY);
        canvas.drawOval(oval, ring);
        ring.setColor(Color.rgb(0x2F, 0x80, 0xED));
        canvas.drawArc(oval, -90, 360 * value / 100, false, ring);
        float y = oval.centerY() - (text.descent() + text.ascent()) / 2;
        canvas.drawText(Math.round(value) + "%", oval.centerX(), y, text);
    }
}
