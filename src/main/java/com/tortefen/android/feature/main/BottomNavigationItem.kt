/*
 * Base container for bottom-navigation entries, made clickable and focusable and started
 * unselected; that setSelected call reaches subclass overrides during construction.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

internal open class BottomNavigationItem(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        isClickable = true
        isFocusable = true

        isSelected = false
    }
}
