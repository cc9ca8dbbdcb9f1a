/*
 * A TextView that renders a text sticker from nine values, keeps its own copies of them, and
 * returns them as a Bundle, so the values can go to the text screen and come back. setValues
 * applies the values to the view and stores them. getValues rebuilds the extras from those stored
 * copies, not from the view's current state. A border, switched on and off from outside, is drawn
 * over the text in onDraw.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text sticker of the editor. It shows the values the text screen edits (the same keys as
 * BabyPics_TextActivity's extras) and keeps them to hand them back. The text is sized to fill the
 * view's box.
 */
public class TextStickerView extends TextView {
    /**
     * These defaults are what setValues treats as empty: no text, the default typeface, full text
     * alpha, no background drawable and an opaque background.
     */
    private String stickerText = "";
    private String fontName = "";
    private int textColor;
    private int textAlpha = 100;
    private int shadowColor;
    private int shadowProgress;
    private String bgDrawable = "0";
    private int bgColor;
    private int bgAlpha = 255;
    private boolean borderVisible = false;
    /**
     * Stroke paint for the editor border, set up once in the constructor.
     */
    private Paint borderPaint = new Paint();

    public TextStickerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Autosize in 1 px steps from 1 to 500 px, so the text grows or shrinks to fill the box
        // whatever size the view is given.
        setAutoSizeTextTypeUniformWithConfiguration(1, 500, 1, TypedValue.COMPLEX_UNIT_PX);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.editor_border));
        borderPaint.setStrokeWidth(BitmapUtils.dpToPx(context, 2));
    }

    /**
     * textAlpha is a percentage of the text colour's alpha and bgAlpha (0-255) the background's.
     * bgDrawable names a drawable ("0" = none) and wins over bgColor (0 = none); fontName "" is
     * the default typeface.
     */
    public void setValues(String text, String fontName, int textColor, int textAlpha, int shadowColor,
                          int shadowProgress, String bgDrawable, int bgColor, int bgAlpha) {
        this.stickerText = text;
        this.fontName = fontName;
        this.textColor = textColor;
        this.textAlpha = textAlpha;
        this.shadowColor = shadowColor;
        this.shadowProgress = shadowProgress;
        this.bgDrawable = bgDrawable;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;

        setText(text);
        Typeface typeface = Typeface.DEFAULT;
        if (!fontName.equals("")) {
            // A missing font asset keeps the default typeface, as on the text screen.
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), fontName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTypeface(typeface);
        // Scales the colour's own alpha by the percentage. For example, an opaque colour (255) at
        // textAlpha 40 gives 255*40/100 = 102, and the integer division rounds down.
        setTextColor(Color.argb(Color.alpha(textColor) * textAlpha / 100,
                Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        // A radius of 0 draws no shadow.
        setShadowLayer(shadowProgress, 0, 0, shadowColor);
        if (!bgDrawable.equals("0")) {
            // getIdentifier looks the drawable up by name at run time and returns 0 when no
            // drawable has that name.
            setBackgroundResource(getResources().getIdentifier(bgDrawable, "drawable", getContext().getPackageName()));
        } else if (bgColor != 0) {
            setBackgroundColor(bgColor);
        } else {
            // Clears any background left over from an earlier call.
            setBackground(null);
        }
        // bgAlpha applies both to a named drawable and to a plain background colour.
        if (getBackground() != null) {
            // mutate gives this view its own drawable state, so setting its alpha does not change
            // other users of the same drawable resource.
            getBackground().mutate().setAlpha(bgAlpha);
        }
    }

    // The values under the keys BabyPics_TextActivity reads.
    public Bundle getValues() {
        // Builds a fresh Bundle on each call. If setValues was never called, it carries the field
        // defaults.
        Bundle extras = new Bundle();
        extras.putString("text", stickerText);
        extras.putString("fontName", fontName);
        extras.putInt("tColor", textColor);
        extras.putInt("tAlpha", textAlpha);
        extras.putInt("shadowColor", shadowColor);
        extras.putInt("shadowProg", shadowProgress);
        extras.putString("bgDrawable", bgDrawable);
        extras.putInt("bgColor", bgColor);
        extras.putInt("bgAlpha", bgAlpha);
        return extras;
    }

    public void setBorderVisibility(boolean visible) {
        // This only sets the flag and requests a redraw; onDraw does the drawing.
        borderVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderVisible) {
            // A stroke is centred on the rectangle's edge, so insetting by half its width keeps
            // the whole stroke inside the view. Adding the scroll offsets keeps the border fixed
            // to the view when the text scrolls.
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(getScrollX() + inset, getScrollY() + inset,
                    getScrollX() + getWidth() - inset, getScrollY() + getHeight() - inset, borderPaint);
        }
    }
}
