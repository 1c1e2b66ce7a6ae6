/*
 * Bottom-navigation entry that inflates view_navigation_button_item into itself and passes clicks
 * on its inner button to a handler the caller supplies.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.tortefen.android.R
import kotlinx.android.synthetic.main.view_navigation_button_item.view.button

internal class BottomNavigationCircleButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BottomNavigationItem(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_navigation_button_item, this)
    }

    fun setOnButtonClick(handler: () -> Unit) {
        // Each call replaces the previous listener, so only the latest handler runs.
        button.setOnClickListener { handler() }
    }
}
