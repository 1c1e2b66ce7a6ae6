/*
 * Sets the pager's width, height and, where its layout params support margins, its bottom margin.
 */
package com.tortefen.android.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SizeChangeableViewPager extends ViewPager {

    public SizeChangeableViewPager(Context context) {
        super(context);
    }

    public SizeChangeableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSize(int width, int height, int bottomMargin) {
        // getLayoutParams must not be null here, so the view needs layout params before this is
        // called.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        // Params without margin support ignore bottomMargin.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = bottomMargin;
        }

        // Re-applying the params makes the new size take effect on the next layout.
        setLayoutParams(params);
    }
}
