/*
 * A FrameLayout that inflates its banner background layout into itself and lets callers set its
 * background colour.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.tortefen.android.binding.ContentsBannerBackgroundBinding
import com.tortefen.common.util.setBackgroundColorCompat

class ContentsBannerBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ContentsBannerBackgroundBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Takes a nullable colour int; null falls back to white, so every call sets some background
     * colour.
     */
    fun setBannerBackgroundColor(@ColorInt color: Int?) {
        setBackgroundColorCompat(color ?: Color.WHITE)
    }
}
