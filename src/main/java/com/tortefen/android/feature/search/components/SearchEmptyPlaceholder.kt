/*
 * Text view shown when a search has no results. It puts a no-result icon above a message
 * suggesting other keywords, centered and full width, with 90dp of top padding.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R

import org.jetbrains.anko.dip

class SearchEmptyPlaceholder constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : TextView(context, attributeSet, defaultStyle) {

    init {
        // A drawable in the top slot places the icon above the text, 12dp apart per
        // compoundDrawablePadding.
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_noresult, 0, 0)
        compoundDrawablePadding = context.dip(12)
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, context.dip(90), 0, 0)
        TextViewCompat.setTextAppearance(this, R.style.Body1Gray400)
        text = context.getString(R.string.no_search_result_try_differnt_keywords)
    }
}
