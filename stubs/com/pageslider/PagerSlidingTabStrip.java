// Stand-in for the tab strip under the name the sticker category screen uses
// (com.pageslider.PagerSlidingTabStrip): hands on to materialtabstrip's
// com.astuetz.PagerSlidingTabStrip. Its OnTabReselectedListener and setOnTabReselectedListener
// are the parent's, inherited as they are.
package com.pageslider;

import android.content.Context;
import android.util.AttributeSet;

public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
