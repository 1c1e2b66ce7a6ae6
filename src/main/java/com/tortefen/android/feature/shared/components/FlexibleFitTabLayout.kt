/*
 * Makes the tab strip fill the screen width when its tabs fit on it, and otherwise leaves it
 * scrolling. The layout always starts in scrollable mode. After each measure pass it reads the
 * measured tab widths and rewrites the tabs' layout params. It then asks for another layout so the
 * new widths are applied.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.tortefen.common.util.getScreenWidth

open class FlexibleFitTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        tabMode = TabLayout.MODE_SCROLLABLE
    }

    // Stretches the tabs over the screen width when they all fit on it.
    private fun adjustTabWidths() {
        if (childCount == 1) {
            // The only child of a TabLayout is taken to be the strip holding the tab views, so
            // their widths are read from it.
            val contentLayout = (getChildAt(0) as ViewGroup)
            val maxViewWidth =
                contentLayout.children.map { it.measuredWidth }.max() ?: 0
            val sumViewWidth = contentLayout.children.map { it.measuredWidth }.sum()

            // Shadows the view's own childCount; from here on it counts tabs, not children of the
            // TabLayout.
            val childCount = contentLayout.childCount
            val layoutWidth = context.getScreenWidth()

            // Equal split: with tabs of 100, 200 and 150 px on a 720 px screen, 200 × 3 = 600 ≤
            // 720, so each tab gets width 0 and weight 1, which makes each one 240 px wide.
            if (maxViewWidth * childCount <= layoutWidth) {
                contentLayout.children.forEach { view ->
                    val params = view.layoutParams as? LinearLayout.LayoutParams
                    params?.let {
                        params.width = 0
                        params.weight = 1f
                    }
                }
            } else if (sumViewWidth in 1..layoutWidth) {
                contentLayout.children.forEach { view ->
                    (view.layoutParams as? LinearLayout.LayoutParams)?.run {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                        weight = 1f
                    }
                }
            }
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        adjustTabWidths()
    }
}
