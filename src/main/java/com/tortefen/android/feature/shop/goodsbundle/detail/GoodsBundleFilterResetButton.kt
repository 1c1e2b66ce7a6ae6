/*
 * An image button that shows the reset icon centered and never scaled up, with setOnClick passing
 * straight through to the standard click listener.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.common.util.setImageTintColor

class GoodsBundleFilterResetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ic_reset_24_line)
        scaleType = ScaleType.CENTER_INSIDE
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setTintColor(@ColorRes color: Int?) {
        // A null color leaves the current tint as it is. Otherwise the resource id is resolved to
        // a color int through this view's context before it is applied.
        color?.let { setImageTintColor(ContextCompat.getColor(context, it)) }
    }
}
