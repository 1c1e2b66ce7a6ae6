/*
 * Outlined text button that shows the filter label with an open-category icon, styled entirely in
 * code. currentCategoryId is a mutable slot for other code to record the shown category; nothing
 * here reads or writes it.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.feature.photopicker.ViewIconHelper

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class SearchCategorySelectTextView constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyle: Int = 0) : TextView(context, attributeSet, defaultStyle) {
    var currentCategoryId: String? = null

    init {
        backgroundResource = R.drawable.rounded_rect_white_outline_gray
        isClickable = true
        gravity = Gravity.CENTER_VERTICAL
        setPadding(context.dip(8), 0, context.dip(8), 0)
        compoundDrawablePadding = context.dip(8)
        TextViewCompat.setTextAppearance(this, R.style.Caption1Gray500)
        // ViewIconHelper decides where the icon sits; the 8dp compound padding separates it from
        // the text.
        ViewIconHelper.setCompoundIcon(this, R.drawable.ic_com_mid_category_open)
        text = context.getString(R.string.filter)
    }
}
