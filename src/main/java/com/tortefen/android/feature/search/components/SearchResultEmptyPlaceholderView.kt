package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.tortefen.android.R
import com.tortefen.android.ui.helper.DrawableHelper

import org.jetbrains.anko.b_2
import org.jetbrains.anko.c_2

class SearchResultEmptyPlaceholderView constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : AppCompatTextView(context, attributeSet, defaultStyle) {

    init {
        // These params are set here so the view fills the width even when added without params.
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        compoundDrawablePadding = c_2.a(context, 12)
        b_2.f(this, c_2.a(context, 117))
        // Uses the same no-result icon and message as SearchEmptyPlaceholder.
        DrawableHelper.setIcon(this, R.drawable.ic_search_noresult)
        b_2.a(this, R.style.Body1BoldGray400)
        gravity = Gravity.CENTER
        text = context.getString(R.string.no_search_result_try_differnt_keywords)
    }
}
