/*
 * Header for a daily deals section: it inflates its layout into itself, sets 12dp padding on every
 * side (converted to pixels) at construction, and passes a remaining time in milliseconds on to
 * the layout's time text view.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.DailyDealsHeaderBinding
import com.tortefen.common.util.dipIntToPixels

class BrowseGoodsDailyDealsHeader : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: DailyDealsHeaderBinding
        = DailyDealsHeaderBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        val padding = dipIntToPixels(12)
        setPadding(padding, padding, padding, padding)
    }

    fun setRemainingTime(millis: Long) {
        binding.timeText.setRemainingTimeMillis(millis)
    }
}
