package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels

/**
 * The secondhand feed's top banner row: the main title from the remote config, centred
 * vertically. A null title leaves the row empty.
 */
class SecondhandBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dipIntToPixels(16), 0, dipIntToPixels(16), 0)
        setBackgroundResource(R.color.white)
    }

    fun setMainTitle(title: String?) {
        text = title
    }
}
