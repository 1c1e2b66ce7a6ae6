package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose height is set from code, as the full-view screens make their picture pages square.
 */
class SizeChangeableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun setViewHeight(height: Int) {
        layoutParams = layoutParams.apply { this.height = height }
    }
}
