/*
 * Draws a centered two-line gray text prompt. Tapping it runs the given click listener.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class FashionFeedHashtagItemSeeMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextAppearanceCompat(R.style.S13RegularGray60)
        gravity = Gravity.CENTER
        // The newline splits the prompt into two centered lines.
        text = "탭하여\n더 보기"
        // The padding is uneven, with 20dp on the left and 8dp on the right.
        setPadding(dipIntToPixels(20), 0, dipIntToPixels(8), 0)
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
