/*
 * Shows a rank number as a text badge whose background ribbon depends on the rank. Setting rank
 * picks the drawable and the text together. The init block fixes the caption style, turns off font
 * padding and centers the text horizontally. On each resize, onSizeChanged recomputes the top
 * padding from the new width and the font's ascent-to-descent height.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import com.tortefen.android.R
import com.tortefen.common.util.setPaddingTop

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textAppearance

class RankBadgeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, set, defStyleAttr) {

    var rank = 0
        set(value) {
            // Ranks 1 to 3 get gold, silver and bronze ribbons, and any other value, such as 0 or
            // 4, gets the gray bitmap; rank 2 shows "2" on silver.
            backgroundResource =
                when (value) {
                    1 -> R.drawable.ic_ranking_gold_ribbon
                    2 -> R.drawable.ic_ranking_silver_ribbon
                    3 -> R.drawable.ic_ranking_bronze_ribbon
                    else -> R.drawable.bitmap_ranking_gray
                }
            text = "$value"
            field = value
        }

    init {
        textAppearance = R.style.Caption2White
        includeFontPadding = false
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val textHeight = paint.fontMetricsInt.run { descent - ascent }
        // Centers the text vertically using the view's width as the badge height
        val paddingTop = ((w - textHeight) / 2.0f).toInt()
        // For example, w = 40 and a text height of 14 give a top padding of (40 − 14) / 2 = 13
        // pixels.
        setPaddingTop(paddingTop)
    }
}
