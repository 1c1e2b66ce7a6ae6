/*
 * A tab layout that gives every tab a plain TextView after being linked to a ViewPager, and keeps
 * the selected tab's text bold. setupWithViewPager builds the views and makes the first one bold.
 * BoldTabListener, registered once in init, then moves the bold style as the selection changes.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tortefen.android.R
import com.tortefen.common.util.setTextAppearanceCompat

class BaseSupportTabLayout : FlexibleFitTabLayout {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        addOnTabSelectedListener(BoldTabListener())
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        // super creates the tabs from the pager's adapter; when tabCount is 0 the range below is
        // empty and nothing happens.
        super.setupWithViewPager(viewPager)
        (0..(tabCount - 1)).forEach { index ->
            getTabAt(index)?.let { tab ->
                val tabTextView = TextView(context)
                // Assigning customView adds the TextView to the tab, which gives it layout params.
                // Reading layoutParams before this line would find null.
                tab.customView = tabTextView

                tabTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tabTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabTextView.text = tab.text
                with(tabTextView) {
                    setTextAppearanceCompat(R.style.S15RegularGray100)
                    // The first tab is made bold here because it starts selected.
                    if (index == 0) {
                        setTypeface(null, Typeface.BOLD)
                    }
                }
            }
        }
    }

    /**
     * Changes only tabs whose custom view is a TextView; any other tab is ignored.
     */
    private class BoldTabListener : OnTabSelectedListener {

        override fun onTabReselected(tab: Tab?) { }

        override fun onTabUnselected(tab: Tab?) {
            (tab?.customView as? TextView)?.setTypeface(null, Typeface.NORMAL)
        }

        override fun onTabSelected(tab: Tab?) {
            (tab?.customView as? TextView)?.setTypeface(null, Typeface.BOLD)
        }
    }

}
