/*
 * Wraps the inflated search result toolbar layout in a ConstraintLayout, with this view as its
 * parent, and exposes the binding so callers can reach its child views.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.SearchResultToolbarBinding

class SearchResultToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attrs, defaultStyle) {

    val binding: SearchResultToolbarBinding

    init {
        binding = SearchResultToolbarBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }
}
