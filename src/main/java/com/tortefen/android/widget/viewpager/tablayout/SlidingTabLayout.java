package com.tortefen.android.widget.viewpager.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Supplies the indicator color for each tab position. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

    }

    public interface TabStatusChangedListener {
    }

    private final SlidingTabStrip tabStrip;

    private int tabOffset;

    private ViewPager.OnPageChangeListener pageChangeListener;
    protected int selectedTab = -1;

    private TabStatusChangedListener tabStatusListener;

    /**
     * ViewPager that the tab switches pages with
     */
    protected ViewPager pager;

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        final float density = getResources().getDisplayMetrics().density;

        // Gap kept to the left of a scrolled-to tab, 60 dp; at density 2.0 that is 120 px.
        tabOffset = (int) (60 * density);

        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for tab dividers.
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener}.
     *
     * @param listener the listener to be notified
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Sets the colors to be used for indicating the selected tab via an underline.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setTabStatusChangedListener(TabStatusChangedListener listener) {
        tabStatusListener = listener;
    }

    /**
     * Scrolls so the tab at tabIndex, shifted by positionOffset pixels, sits tabOffset from the
     * left edge. Does nothing when the strip is empty or the index is out of range, so a stale
     * pager position is ignored.
     */
    private void scrollToTab(final int tabIndex, final int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls to its exact left, so the strip starts flush.
            // Example: tab left 300, offset 0, tabOffset 120 gives scrollTo(180).
            if (tabIndex > 0 || positionOffset > 0) {
                // Past the first child or mid-scroll, keep the tab offset from the left edge
                targetScrollX -= tabOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restores the scroll position for the pager's current page once the view is attached;
        // skipped while no pager is set.
        if (pager != null) {
            scrollToTab(pager.getCurrentItem(), 0);
        }
    }
}
