/*
 * Rounded button with a cancel icon at its right end. When tapped, it posts a
 * ClearCategoryFilterEvent on the shared EventBus for any subscribers. All styling is set in code,
 * and the default constructor arguments allow it to be created from a Context alone.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.feature.shared.event.ClearCategoryFilterEvent
import app.event.bus.EventBus

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SearchCategoryFilterButton constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : TextView(context, attributeSet, defaultStyle) {

    init {
        backgroundResource = R.drawable.rounded_rect_point_3dp
        // The arguments are the left, top, right and bottom drawables, where 0 means none, so only
        // the right icon shows.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_cancel, 0)
        isClickable = true
        setPadding(context.dip(10), 0, context.dip(10), 0)
        TextViewCompat.setTextAppearance(this, R.style.Body2White)
        compoundDrawablePadding = context.dip(8)
        gravity = Gravity.CENTER

        setOnClickListener {
            postClearCategoryEvent()
        }
    }

    private fun postClearCategoryEvent() {
        EventBus.getInstance().post(ClearCategoryFilterEvent())
    }

}
