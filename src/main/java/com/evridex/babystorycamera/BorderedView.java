/*
 * Keeps one flag and a stroke paint that init sets up once. setBorderVisibility changes the flag
 * and invalidates the view. onDraw draws the image first, then draws the rectangle over it when
 * the flag is set.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The sticker view of the editor: an image that draws a border round itself while it is the
 * selected sticker.
 */
public class BorderedView extends ImageView {
    /**
     * Starts hidden, so a new sticker shows no border until it is selected.
     */
    private boolean borderVisible = false;
    private Paint borderPaint = new Paint();

    public BorderedView(Context context) {
        super(context);
        init();
    }

    public BorderedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.editor_border));
        // 2 dp converted to pixels and rounded: 6 px at density 3.
        borderPaint.setStrokeWidth(BitmapUtils.dpToPx(getContext(), 2));
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
        // Invalidating makes onDraw run again, so the change shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            // Inset by half the stroke so the whole line lies inside the view.
            float inset = borderPaint.getStrokeWidth() / 2;
            // Example: a 6 px stroke gives an inset of 3, so the line centred at 3 covers pixels 0
            // to 6.
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }
}
