/*
 * No-result placeholder built on AppCompatTextView: a full-width, centered message suggesting
 * other keywords. The no-result icon is attached through DrawableHelper, with 12dp between icon
 * and text.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.tortefen.android.R
import com.tortefen.android.ui.helper.DrawableHelper

import org.jetbrains.anko.dip
import org.jetbrains.anko.textAppearance

class SearchResultEmptyPlaceholderView constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : AppCompatTextView(context, attributeSet, defaultStyle) {

    init {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        compoundDrawablePadding = context.dip(12)
        // UNKNOWN_F receives 117dp converted to pixels for this device's density.
        UNKNOWN_F = context.dip(117)
        DrawableHelper.setIcon(this, R.drawable.ic_search_noresult)
        // textAppearance is the Anko property that applies the style resource.
        textAppearance = R.style.Body1BoldGray400
        gravity = Gravity.CENTER
        text = context.getString(R.string.no_search_result_try_differnt_keywords)
    }
}
