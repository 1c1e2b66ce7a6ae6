/*
 * A looping pager for the intro pages that keeps boundary caching on and lets swiping be switched
 * off through a flag that both touch handlers check.
 */
package com.tortefen.android.intro;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tortefen.android.widget.viewpager.LoopViewPager;

public class DescriptionViewPager extends LoopViewPager {

    private boolean scrollEnabled = true;

    public DescriptionViewPager(Context context) {
        super(context);
        setBoundaryCaching(true);
    }

    public DescriptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBoundaryCaching(true);
    }

    /**
     * Wraps an index that is one step out of range: wrapIndex(-1, 5) gives 4 and wrapIndex(7, 5)
     * gives 2.
     */
    public static int wrapIndex(int i, int max) {
        return i < 0 ? i + max
                : i % max;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, returning false here and in onTouchEvent means the pager
        // neither steals nor consumes touches, so swipes never change pages.
        if (scrollEnabled)
            return super.onInterceptTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled)
            return super.onTouchEvent(ev);
        return false;
    }

    @Override
    public void setCustomAdapter(PagerAdapter adapter) {
        // Only wraps the adapter and stores it in the inherited loopAdapter field with boundary
        // caching on; the superclass method is not called.
        loopAdapter = new LoopPagerAdapter(adapter, getDummyPagesOfSide());
        loopAdapter.setBoundaryCaching(true);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

}
