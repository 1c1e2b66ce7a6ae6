/*
 * Lays out topic items as a flowing grid and, once layout settles, inserts a panel of keyword
 * chips right after the row holding the focused topic. Callers set topics and the selected or
 * focused ids, then call addTopicItems. A global layout listener groups children into rows by
 * their measured window Y before it places the panel. Taps on topics and keywords report their ids
 * through the click callbacks.
 */
package com.tortefen.android.feature.styleguide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tortefen.android.R
import com.tortefen.common.util.addOnGlobalLayoutAction
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getLocationYInWindow
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.styleguide.Keyword
import com.tortefen.network.model.styleguide.Topic
import com.tortefen.ui.widgets.FlowLayout
import java.util.HashMap
import java.util.Locale

class StyleGuideTopicsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    var topics = listOf<Topic>()
    /**
     * Maps child index to row number. It is built from measured positions only when empty and
     * cleared when the items are rebuilt, so it covers the topic items but not an inserted panel.
     */
    private val childToTopicIndex = HashMap<Int, Int>()

    private var onTopicClick: ((Int) -> Unit)? = null
    private var selectedTopicId: Int? = null
    private var focusedTopicId: Int? = null

    private var onKeywordClick: ((Int) -> Unit)? = null
    private var selectedKeywordId: Int? = null
    private var keywordContainedTopicId: Int? = null

    init {
        setLineSpacing(dipIntToPixels(12))
        // After layout, insert the focused topic's keywords right behind the row that holds it.
        addOnGlobalLayoutAction {
            // Nothing is inserted while no topic is focused.
            focusedTopicId ?: return@addOnGlobalLayoutAction
            if (childToTopicIndex.isEmpty()) buildChildIndexMap()
            val topicIndex = topics.indexOfFirst { it.id == focusedTopicId }
            if (topicIndex < 0 || childToTopicIndex.isEmpty()) return@addOnGlobalLayoutAction
            // Uses the topic index as the child index, which holds because topic items are added
            // in list order. The value read is that child's row number.
            val lastFocusedTopicChildIndex = childToTopicIndex[topicIndex] ?: 0
            // The panel goes after the last child found in that row: with rows {0,1,2} and {3,4},
            // focusing topic 1 gives row 0, last child 2 and index 3.
            val index = childToTopicIndex.filterValues { it == lastFocusedTopicChildIndex }.keys.last() + 1
            // Layout passes repeat, so this check stops a second panel from going where one
            // already sits; an index past the last child returns null and passes.
            if (getChildAt(index) !is FlowLayout) {
                insertKeywordLayout(topics[topicIndex].keywords, index)
            }
        }
    }

    // Maps each child index to its row, starting a new row whenever the child's Y position grows.
    private fun buildChildIndexMap() {
        // Rows start at -1, so the first child whose window Y is above 0 opens row 0.
        var y = 0
        var layoutIndex = -1
        repeat(childCount) {
            val child = getChildAt(it)
            val childY = child.getLocationYInWindow()
            if (childY > y) {
                layoutIndex++
                y = childY
            }
            childToTopicIndex[it] = layoutIndex
        }
    }

    fun addTopicItems() {
        // An empty list leaves the current children and row map as they are.
        if (topics.isEmpty()) return
        removeAllViews()
        // Clearing the map makes the next layout pass measure rows again for the new items.
        childToTopicIndex.clear()
        for (topic in topics) {
            addView(createTopicItem(topic))
        }
    }

    private fun createTopicItem(topic: Topic): View =
        StyleGuideTopicItem(context).apply {
            id = View.generateViewId()

            setLabel(topic.labels.getOrNull(0))
            setTopic(topic.name)

            // Focus and selection are read only here, so new ids show on items after the next
            // addTopicItems call.
            setIsTopicFocused(focusedTopicId == topic.id)
            setIsTopicSelected(selectedTopicId == topic.id)

            setOnItemClick(View.OnClickListener { onTopicClick?.invoke(topic.id) })
        }

    private fun insertKeywordLayout(keywords: List<Keyword>, index: Int) {
        // Indexes past the last topic position append the panel instead. For example, five topics
        // whose last row ends at child 4 give index 5, which is added at the end.
        if (index > topics.size - 1)
            addView(createKeywordLayout(keywords))
        else
            addView(createKeywordLayout(keywords), index)
    }

    private fun createKeywordLayout(keywords: List<Keyword>): View =
        FlowLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            setBackgroundColorResource(R.color.gray_10)
            setPadding(dipIntToPixels(12), dipIntToPixels(16), dipIntToPixels(12), dipIntToPixels(16))

            setItemSpacing(dipIntToPixels(8))
            setLineSpacing(dipIntToPixels(8))

            for (keyword in keywords) {
                addView(ChipsH32Select(context).apply {
                    // Selection sets the chip's background, text style and badge colour together.
                    val isKeywordSelected = selectedKeywordId == keyword.id

                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    setLabelBackgroundResource(
                        if (isKeywordSelected) R.drawable.rounded_rect_4_solid_point_light_mode
                        else R.drawable.rounded_rect_4_white
                    )

                    setLabelTextAppearance(
                        if (isKeywordSelected) R.style.S13RegularWhite
                        else R.style.S13RegularGray100
                    )

                    setLabel(keyword.name)
                    // The badge shows only when the first label is "hot" in any letter case; the
                    // English locale keeps lowercasing independent of the device locale.
                    setBadgeIsVisible(keyword.labels.getOrNull(0)?.lowercase(Locale.ENGLISH) == "hot")
                    setBadgeBackgroundResource(
                        if (isKeywordSelected) R.color.white
                        else R.color.color_point_light_mode
                    )

                    setOnClick(View.OnClickListener {
                        onKeywordClick?.invoke(keyword.id)
                    })
                })
            }
        }

    fun getOnTopicClick() = onTopicClick
    fun setOnTopicClick(listener: ((Int) -> Unit)?) {
        onTopicClick = listener
    }

    fun getSelectedTopicId() = selectedTopicId
    fun setSelectedTopicId(selectedTopicId: Int?) {
        this.selectedTopicId = selectedTopicId
    }

    fun getFocusedTopicId() = focusedTopicId
    fun setFocusedTopicId(focusedTopicId: Int?) {
        // Only stores the id; the layout listener reads it on the next global layout.
        this.focusedTopicId = focusedTopicId
    }

    fun getOnKeywordClick() = onKeywordClick
    fun setOnKeywordClick(listener: ((Int) -> Unit)?) {
        onKeywordClick = listener
    }

    fun getSelectedKeywordId() = selectedKeywordId
    fun setSelectedKeywordId(selectedKeywordId: Int?) {
        this.selectedKeywordId = selectedKeywordId
    }

    fun getKeywordContainedTopicId() = keywordContainedTopicId
    fun setKeywordContainedTopicId(topicId: Int?) {
        this.keywordContainedTopicId = topicId
    }
}
