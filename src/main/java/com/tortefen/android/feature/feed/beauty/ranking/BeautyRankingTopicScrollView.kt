/*
 * Shows a horizontal, scrollbar-less strip of topic chips inside one horizontal LinearLayout
 * created in the constructor and held in containerView. setTopics rebuilds one BeautyTopicView per
 * string and marks the chip at currentPosition as selected. selectTopic later restyles the chips
 * and scrolls so the chosen one comes into view. Taps are not handled here; each chip posts its
 * own event.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.common.util.ViewUtils

class BeautyRankingTopicScrollView : HorizontalScrollView {

    constructor(context: Context) : super(context) {
        isHorizontalScrollBarEnabled = false

        addView(createContainer())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        isHorizontalScrollBarEnabled = false

        addView(createContainer())
    }

    fun setTopics(data: List<String>?) {
        // Clears the old chips so that repeated calls replace the list instead of appending to it.
        if ((containerView?.childCount ?: 0) > 0) containerView?.removeAllViews()

        // totalCount lets createTopicView find the last chip for its right margin. A null list
        // leaves the strip empty.
        val totalCount = data?.size ?: 0
        data?.forEachIndexed { index, s ->
            containerView?.addView(createTopicView(s, totalCount, index, currentPosition))
        }
    }

    fun selectTopic(position: Int) {
        // Positions at or past the child count are ignored. The work is posted so it runs after
        // pending layout, when the chips' left edges and screen positions are measured.
        // currentPosition is not changed here, so a later setTopics selects the old index again.
        if ((containerView?.childCount ?: 0) > position) {
            this.post {
                highlightTopic(position)
                scrollToChild(position)
            }
        }
    }

    /**
     * Index of the chip marked selected when setTopics builds the chips, so callers must set it
     * before calling setTopics.
     */
    var currentPosition = 0

    var containerView : LinearLayout? = null

    // <editor-fold desc="Layout Creation">

    private fun createContainer(): View {
        this.containerView = LinearLayout(context)

        this.containerView?.run {
            id = R.id.beautyRankingTopicContainerId
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
        }

        return containerView as View
    }

    private fun createTopicView(topic: String, totalCount: Int, current: Int, selected: Int): View {
        val topicView = BeautyTopicView(context, topic, current == selected, current)

        topicView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, ViewUtils.dpToPx(topicView, 28)).apply {
            // The first chip gets a 16dp left margin and the last a 16dp right margin. Because the
            // checks are else-if, a single-topic list gets only the left one.
            if (current == 0) {
                leftMargin = ViewUtils.dpToPx(topicView, 16)
            } else if (current == (totalCount - 1)) {
                rightMargin = ViewUtils.dpToPx(topicView, 16)
            }
        }

        topicView.bind(topic, selected == current, current)

        return topicView
    }

    // </editor-fold>

    // <editor-fold desc="Actions">

    private fun scrollToChild(index: Int) {

        val child = containerView?.getChildAt(index) as? BeautyTopicView ?: return

        val childLeft = child?.left ?: 0

        val displayWidth = ScreenUtils.getScreenWidthCached(context)

        val arr = IntArray(2)
        child!!.getLocationOnScreen(arr)

        // Scrolls only when the chip's on-screen left edge is in the last fifth of the screen.
        // With a 1080px width the threshold is 864px. A chip with left 1500 then scrolls to 1140,
        // putting it a third of the way in. If the target would not be positive, nothing scrolls,
        // and chips to the left never scroll back.
        if (arr[0] + displayWidth / 5 >= displayWidth) {
            val destX = childLeft - (displayWidth / 3)
            if (destX > 0) {
                this.scrollTo(childLeft - (displayWidth / 3), this.top)
            }
        }
    }

    private fun highlightTopic(index: Int) {
        val count = containerView?.childCount ?: 0
        // Restyles every chip so that only the one at index appears selected.
        for (i in 0 until count step 1) {
            (containerView?.getChildAt(i) as? BeautyTopicView)?.updateSelection(i == index)
        }
    }

    // </editor-fold>

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Reports horizontal scrollability in both directions whatever the content width.
        return true
    }
}
