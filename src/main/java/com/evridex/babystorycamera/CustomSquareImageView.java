/*
 * An ImageView that lets the normal measurement run and then copies the measured width into the
 * height, so its shape follows its width whatever height the layout asked for.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose measured height is tied to its width.
 */
public class CustomSquareImageView extends ImageView
{
    public CustomSquareImageView(Context context)
    {
        super(context);
    }

    public CustomSquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Must run first, since getMeasuredWidth is only valid after it; a measured 300x120, for
        // example, then becomes 300x300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Use the measured width for both dimensions to keep the view square
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
