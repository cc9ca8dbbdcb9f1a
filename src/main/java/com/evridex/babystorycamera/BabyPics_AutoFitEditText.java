/*
 * Shrinks the typed text until it fits the field, and runs the fit again whenever the text, the
 * view's size or the typeface changes. init records the starting size as the ceiling and a floor
 * converted from sp to pixels. refitText measures trial sizes on a copy of the view's paint, so
 * the view's own size is set only once per fit.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An EditText whose text size shrinks so that all of its text fits its box. The size set in the
 * layout is the largest used; the size steps down from it, one pixel at a time, until the text,
 * wrapped at the width inside the padding, fits the height inside the padding. It stops at
 * MIN_TEXT_SIZE_SP.
 */
public class BabyPics_AutoFitEditText extends EditText {
	private static final float MIN_TEXT_SIZE_SP = 12;
	private float maxTextSize;
	private float minTextSize;
	private TextPaint testPaint;

	public BabyPics_AutoFitEditText(Context context) {
		super(context);
		init();
	}

	public BabyPics_AutoFitEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Read before any fit has run, so this is the layout's size; later fits change the view's
		// text size but never this ceiling.
		maxTextSize = getTextSize();
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
				getResources().getDisplayMetrics());
		// A separate paint, so trial sizes never touch the view's own paint; refitText copies the
		// view's paint into it each time, which picks up a new typeface.
		testPaint = new TextPaint(getPaint());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refitText();
	}

	@Override
	public void setTypeface(Typeface tf) {
		super.setTypeface(tf);
		refitText();
	}

	private void refitText() {
		// The superclass constructor sets the text before init has run.
		if (testPaint == null) {
			return;
		}
		// Sizes inside the compound padding, which adds any compound drawables and their padding
		// to the plain padding.
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		// Before the first layout both are zero, so nothing is fitted until onSizeChanged reports
		// a real size.
		if (width <= 0 || height <= 0) {
			return;
		}
		CharSequence text = getText();
		testPaint.set(getPaint());
		float size = maxTextSize;
		// Example: with a ceiling of 48 px and a floor of 31.5 px (12 sp at density 2.625), the
		// sizes tried are 48, 47, and so on down to 32; if none fits, size ends at 31 and Math.max
		// below raises it to 31.5.
		while (size > minTextSize) {
			testPaint.setTextSize(size);
			StaticLayout layout = new StaticLayout(text, testPaint, width, Layout.Alignment.ALIGN_NORMAL,
					getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
			if (layout.getHeight() <= height) {
				break;
			}
			size -= 1;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
	}
}
