package com.evridex.babystorycamera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose measured height is tied to its width.
 */
public class CustomSquareFrameLayout extends FrameLayout
{
    public CustomSquareFrameLayout(Context context)
    {
        super(context);
    }

    public CustomSquareFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width spec stands for the height too, so the children are measured for the square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
       
        // Use the width for both dimensions to keep the layout square
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes the width as the new height too, so the superclass sees a square size.
		super.onSizeChanged(w, w, oldw, oldh);

	}
}
