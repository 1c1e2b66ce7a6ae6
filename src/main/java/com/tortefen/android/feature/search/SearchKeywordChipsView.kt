/*
 * Places visible children left to right and wraps them into rows, each row as tall as its tallest
 * child with children aligned to the row top. onMeasure reports the single-row width of all
 * children, clamped by the spec, and a height found by simulating the wrapping. onLayout measures
 * each child again against the content box and places it, so both passes must keep the same wrap
 * test to agree.
 */
package com.tortefen.android.feature.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tortefen.android.R
import com.tortefen.common.util.applyBackgroundResource
import com.tortefen.common.utils.ScreenUtils

class SearchKeywordChipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Cached screen width.
     */
    private val maxWidth = ScreenUtils.getScreenWidthCached(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = 0
        var height = 0

        val childCount = childCount
        // With no children the ViewGroup default measurement applies.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        var rowWidth = 0
        var rowHeight = 0

        val children = (0 until childCount).mapNotNull { getChildAt(it) }.filter { it.visibility != View.GONE }
        children.forEach {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
            width += it.measuredWidth
        }
        width += paddingLeft + paddingRight
        // Strips the state bits from the resolved width, so wrapping uses the width the view will
        // get. For example, with no padding, AT_MOST 300 and children 120, 120 and 80, the total
        // 320 resolves to 300; 120 and then 240 fit, but 240 + 80 >= 300 wraps the third child.
        val rowRight = (View.resolveSizeAndState(width, widthMeasureSpec, 0) and View.MEASURED_SIZE_MASK) - paddingRight
        val childWidthMax = rowRight - paddingLeft
        children.forEach {
            val childWidth = Math.min(it.measuredWidth, childWidthMax)
            // Because the test is >=, a child that exactly reaches the edge wraps; a first child
            // capped at childWidthMax wraps an empty row of height 0, which adds nothing.
            if (paddingLeft + rowWidth + childWidth >= rowRight) {
                height += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += childWidth
            rowHeight = Math.max(rowHeight, it.measuredHeight)
        }
        height += rowHeight + paddingTop + paddingBottom
        height = Math.max(height, suggestedMinimumHeight)
        setMeasuredDimension(View.resolveSizeAndState(width, widthMeasureSpec, 0), View.resolveSizeAndState(height, heightMeasureSpec, 0))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount <= 0) return

        var x = paddingLeft
        var y = paddingTop

        val parentRight = measuredWidth - paddingRight
        val parentBottom = measuredHeight - paddingBottom

        val childWidthMax = parentRight - x
        val childHeightMax = parentBottom - y

        var rowHeight = 0 // highest child of the row

        val childs = ArrayList<View>()
        for (i in 0 until childCount) {
            getChildAt(i)?.let { childs += it }
        }
        childs.filter { it.visibility != View.GONE }.forEach {
            // AT_MOST specs cap each child to the space inside the padding.
            it.measure(View.MeasureSpec.makeMeasureSpec(childWidthMax, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(childHeightMax, View.MeasureSpec.AT_MOST))

            val childWidth = it.measuredWidth
            val childHeight = it.measuredHeight

            // Same test as onMeasure, with x already including paddingLeft; rows past parentBottom
            // are still placed, below the visible area.
            if (x + childWidth >= parentRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }

            it.layout(x, y, x + childWidth, y + childHeight)
            if (rowHeight < childHeight) rowHeight = childHeight

            // ajust x to the next item position
            x += childWidth

        }
    }

    init {
        applyBackgroundResource(R.color.white)
    }
}
