/*
 * Shows a white section with a top divider, a clickable header that opens the full event list, and
 * a vertical list of BeautyEventView cards separated by thin lines. setEvents rebuilds the list
 * only when the given list differs from the stored one, then logs impressions. trackVisibleEvents
 * logs an impression for each card whose top lies inside a screen band. When asked, it instead
 * falls back to the cards estimated to fit on the first screen. It is public and reads current
 * screen positions on each call.
 */
package com.tortefen.android.feature.feed.beauty.event

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.feature.feed.beauty.BeautyEventDetailListActivity
import com.tortefen.android.tracking.ClickEvent
import com.tortefen.android.tracking.ImpressionEvent
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.ViewUtils
import com.tortefen.network.model.feed.beauty.event.BeautyEvent

class BeautyEventsContainer : LinearLayout {
    /**
     * Holds the last list passed to setEvents. It is compared with ==, so an equal list skips both
     * the rebuild and the impression logging.
     */
    private var events: List<BeautyEvent> = listOf()

    private fun createEventView(event: BeautyEvent?): View {
        val view = BeautyEventView(context)
        // Each card is a fixed 127dp tall. bind receives a ClickEvent built from the event's
        // landing URL, which may be null.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(view, 127))
        view.bind(event, ClickEvent(event?.landingUrl))
        view.layoutParams = layoutParams
        return view
    }

    private fun createTopDivider(): View {
        val divider = View(context)
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(divider, 1))
        ViewUtils.setBackgroundRes(divider, R.color.gray100)
        return divider
    }

    private fun createSeparator(): View {
        val divider = View(context)
        // The separator height comes from a dimension resource in pixels, unlike the 1dp top
        // divider.
        val dividerSize = divider.context.resources.getDimensionPixelOffset(R.dimen.dp_0_5)
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerSize)
        ViewUtils.setBackgroundRes(divider, R.color.gray100)
        return divider
    }

    private fun createListContainer(): View {
        val listContainer = LinearLayout(context)
        listContainer.id = R.id.beautyEventListContainerId
        listContainer.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = ViewUtils.dpToPx(listContainer, 16)
        layoutParams.rightMargin = ViewUtils.dpToPx(listContainer, 16)
        listContainer.layoutParams = layoutParams
        return listContainer
    }

    private fun openDetailList() {
        ContextCompat.startActivity(context, Intent(context, BeautyEventDetailListActivity::class.java), null)
    }

    /**
     * The whole 32dp header row is clickable and opens the detail list. The title sits on the left
     * and the view-all label on the right, both with bottom-aligned text.
     */
    private fun createHeader(): View {
        val header = RelativeLayout(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(header, 32))
        layoutParams.leftMargin = ViewUtils.dpToPx(header, 16)
        layoutParams.rightMargin = ViewUtils.dpToPx(header, 16)
        header.layoutParams = layoutParams
        header.isClickable = true
        header.setOnClickListener { openDetailList() }

        val title = TextView(header.context)
        var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(title, 32))
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        title.layoutParams = params
        title.gravity = Gravity.BOTTOM
        ViewUtils.setBackgroundRes(title, R.color.white)
        TextViewCompat.setTextAppearance(title, R.style.Body2BoldGray800)
        title.text = title.context.resources.getString(R.string.on_going_beauty_event)
        header.addView(title)

        val viewAll = TextView(header.context)
        params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(viewAll, 48))
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        viewAll.layoutParams = params
        viewAll.gravity = Gravity.BOTTOM
        ViewUtils.setBackgroundRes(viewAll, R.color.white)
        TextViewCompat.setTextAppearance(viewAll, R.style.Caption2BoldGreen)
        viewAll.text = viewAll.context.resources.getString(R.string.view_all)
        header.addView(viewAll)
        return header
    }

    fun setEvents(eventList: List<BeautyEvent>) {
        if (events == eventList) {
            return
        }
        events = eventList

        // The constructors create the list container with this id, so it is present once
        // construction finishes.
        val listContainer = findViewById<LinearLayout>(R.id.beautyEventListContainerId)!!
        if (listContainer.childCount > 0) {
            listContainer.removeAllViews()
        }

        // Example: three events give five children in the order card, separator, card, separator,
        // card. An empty list makes lastIndex -1, so the container is only cleared.
        val lastIndex = eventList.size - 1
        eventList.forEachIndexed { index, event ->
            listContainer.addView(createEventView(event))
            if (index != lastIndex) {
                listContainer.addView(createSeparator())
            }
        }

        // Passes true because freshly added cards may not yet have screen positions that pass the
        // band check.
        trackVisibleEvents(true)
    }

    fun trackVisibleEvents(fallback: Boolean = false) {
        // All exceptions are caught and printed, so tracking never passes an error to the caller.
        try {
            var hasImpressionLog = false
            val listContainer = findViewById<LinearLayout>(R.id.beautyEventListContainerId)
            val childCount = listContainer.childCount
            // Band example: at density 3 on a 2400px-tall screen, headerHeight is 288px and
            // navigatorHeight is 48px, so cards whose top is from 288 to 2352 are logged.
            // Separators are skipped by the type check.
            val headerHeight = ViewUtils.dpToPx(this, 48) * 2
            val screenHeight = ScreenUtils.displayHelper.screenHeight(context)
            val navigatorHeight = ViewUtils.dpToPx(this, 16)
            for (i in 0 until childCount) {
                val child = listContainer.getChildAt(i)
                if (child is BeautyEventView) {
                    val location = IntArray(2)
                    child.getLocationOnScreen(location)
                    val top = location[1]
                    if (top < headerHeight || top > screenHeight - navigatorHeight) {
                        continue
                    }
                    val event = child.tag as? BeautyEvent
                    event?.let {
                        child.logEvent(ImpressionEvent(event.landingUrl))
                    }
                    // Set for any card inside the band, even one whose tag is not a BeautyEvent,
                    // and that alone suppresses the fallback.
                    hasImpressionLog = true
                }
            }

            // Nothing measured on screen yet: log the items expected to fit in the first screen
            if (!hasImpressionLog && fallback) {
                // Uses integer division. At density 3 on a 2400px screen, (2400 - 1224) / 300 = 3,
                // so indices 0 to 2 are checked. Separators take the odd indices, so this yields
                // two cards. A screen shorter than 408dp gives zero or a negative count, so the
                // loop does not run. Indices past childCount return null from getChildAt, which
                // fails the type check.
                val maxChildCount = (screenHeight - ViewUtils.dpToPx(this, 408)) / ViewUtils.dpToPx(this, 100)
                for (i in 0 until maxChildCount) {
                    val child = listContainer.getChildAt(i)
                    if (child is BeautyEventView) {
                        val event = child.tag as? BeautyEvent
                        event?.let {
                            child.logEvent(ImpressionEvent(event.landingUrl))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    constructor(context: Context) : super(context) {
        ViewUtils.setBackgroundRes(this, R.color.white)
        orientation = LinearLayout.VERTICAL
        addView(createTopDivider())
        addView(createHeader())
        addView(createListContainer())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        ViewUtils.setBackgroundRes(this, R.color.white)
        orientation = LinearLayout.VERTICAL
        addView(createTopDivider())
        addView(createHeader())
        addView(createListContainer())
    }
}
