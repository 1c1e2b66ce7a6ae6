/*
 * Builds, in code, a 48 dp tall gray bar with a title on the left, a view-mode toggle on the right
 * and 1 dp dividers. The init block sets the bar's own size and background, then adds its children
 * in order: title, button, then the two dividers. Each child is placed by RelativeLayout rules on
 * its own params, not relative to its siblings.
 */
package com.tortefen.android.feature.feed.beauty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.feature.shared.components.ViewModeCheckButton
import com.tortefen.common.util.backgroundResource
import com.tortefen.common.util.dipIntToPixels

class BeautyFeedViewModeButtonView(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    init {
        // Width matches the parent and height is 48 dp in pixels; the outer constructor copies the
        // inner params.
        val paramsCover = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dipIntToPixels(48)
            )
        )
        layoutParams = paramsCover
        setBackgroundResource(R.color.gray50)
        addView(createTitleView())
        addView(createViewModeButton())
        // Dividers along the top and bottom edges
        addView(createDividerView(10))
        addView(createDividerView(12))
    }

    /**
     * The given rule is added with no anchor view, so it must be a parent-relative verb.
     */
    private fun createDividerView(rule: Int): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, dipIntToPixels(1)
            ).apply {
                addRule(rule)
            }
            setBackgroundResource(R.color.gray100)
        }
    }

    private fun createViewModeButton(): View {
        return ViewModeCheckButton(context).apply {
            // A fixed id lets callers find this button with findViewById.
            id = R.id.beautyFeedViewModeButton
            currentScreen = "beauty_feed"
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, dipIntToPixels(28)
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                // The 16 dp right margin mirrors the title's 16 dp left inset.
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                rightMargin = dipIntToPixels(16)
            }
            layoutParams = params
            setMode(0)
        }
    }

    private fun createTitleView(): View {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                leftMargin = dipIntToPixels(16)
            }
            TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
            text = context.getString(R.string.beauty_trend)
        }
    }
}
