/*
 * Restyles tab labels as selection changes. The selected tab's text is rebuilt with getStyledText
 * in gray800, and a tab losing selection is rebuilt with getColoredText in gray500. Null or blank
 * labels are left alone, and reselecting a tab changes nothing.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.tortefen.android.R
import com.tortefen.android.util.extensions.getColoredText
import com.tortefen.android.util.extensions.getStyledText

class ComponentTabLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    TabLayout(context, attributeSet, defStyle) {

    init {
        addOnTabSelectedListener(TabTextStyler(context))
    }

    class TabTextStyler(private val context: Context) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: Tab?) {
            val text = tab?.text
            if (text.isNullOrBlank()) {
            } else {
                // The current text is turned back into a plain string first, so any styling left
                // from an earlier state is replaced rather than layered.
                tab?.text = context.getStyledText(text.toString(), R.color.gray800)
            }
        }

        override fun onTabReselected(tab: Tab?) {
        }

        override fun onTabUnselected(tab: Tab?) {
            val text = tab?.text
            if (text.isNullOrBlank()) {
            } else {
                tab?.text = context.getColoredText(text.toString(), R.color.gray500)
            }
        }
    }
}
