/*
 * A ViewPager that shows the pages of one style and sends one tracking event on the first page
 * change after each bind. bindStyle stores the style, resets the reported flag, writes the screen
 * name into the style's referrer and builds a new StylePagerAdapter with the current click
 * callback. The listener added in init reads that stored style and referrer when a page is
 * selected.
 */
package com.tortefen.android.feature.feed.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.FlickStyleMultipleImage
import com.tortefen.android.feature.feed.StylePagerAdapter
import com.tortefen.network.model.style.BaseStyle

class StyleCarouselPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var style: BaseStyle? = null

    private var position: Int = -1

    /**
     * Cleared by each bindStyle with a non-null style and set after the first tracked page change.
     */
    private var reported: Boolean = false

    private var referrer: String? = null

    var onStyleClicked: (String, Int) -> Unit = {_,_ -> }

    private var adapter: PagerAdapter? = null

    private val pageChangeListener = object: OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Only the first page change after binding a style is tracked
            if (style != null && !reported) {
                TrackerHolder.eventTracker.track(FlickStyleMultipleImage(style?.id, style?.styleType?.value, referrer))
                reported = true
            }
        }

    }
    init{
        addOnPageChangeListener(pageChangeListener)
    }
    /**
     * Always true, so a parent asking whether this view can scroll sideways is told yes in both
     * directions, even on the first or last page.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    fun bindStyle(style: BaseStyle?, screenName: String?) {
        // Read before the style is changed, so it keeps the referrer the style arrived with.
        // Example: referrer feed with screen name search leaves style.referrer search and
        // previousScreen feed, and tracking reports feed.
        referrer = style?.referrer

        if (style != null) {
            this.style = style
            reported = false
            position = style.position

            val inflater = LayoutInflater.from(context)

            if (!screenName.isNullOrBlank()) {
                style.referrer = screenName
                style.previousScreen = referrer
            }

            adapter = StylePagerAdapter(inflater, style, screenName)
            adapter?.let {
                (it as StylePagerAdapter).onPageClick = onStyleClicked
                this.adapter = it
                setAdapter(it)

            }

        }
    }

}
