/*
 * Full-width horizontal row 46dp tall whose only child is a SearchCategoryFilterButton, 34dp tall
 * and inset 16dp from the left. Tapping that button posts the clear-filter event by itself; this
 * view adds no behaviour.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tortefen.android.R

import org.jetbrains.anko.dip

class SearchSelectedCategoryView constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : LinearLayout(context, attributeSet, defaultStyle) {

    init {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.dip(46))
        addView(createFilterButton())
    }

    private fun createFilterButton(): View {
        return SearchCategoryFilterButton(context).apply {
            // The id makes the button findable by R.id.searchCategoryFilterButtonId from the
            // surrounding layout.
            id = R.id.searchCategoryFilterButtonId
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.dip(34)).apply {
                leftMargin = context.dip(16)
            }
        }
    }
}
