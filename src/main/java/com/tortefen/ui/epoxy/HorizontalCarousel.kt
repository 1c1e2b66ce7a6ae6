/*
 * An Epoxy Carousel with nested scrolling turned off at construction, usable from XML or from
 * code.
 */
package com.tortefen.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

class HorizontalCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Carousel(context, attrs, defStyle) {
    init {
        isNestedScrollingEnabled = false
    }
}
