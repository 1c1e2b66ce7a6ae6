/*
 * Ranking row that shows a rank, a keyword, an optional thumbnail and a change indicator. It has a
 * fixed height of 56dp, 12dp of horizontal padding and vertically centred children. Each setter
 * updates one bound view on its own. setRateOfChanged picks the arrow, the tint, the text style
 * and the text from the sign of the rate.
 */
package com.tortefen.ui.designsystem.list.h56

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.RankItemBinding as ListH56EtcRankBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.clearCompoundDrawables
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.layoutInflater
import com.tortefen.common.util.setDrawableTint
import com.tortefen.common.util.setLeftDrawableRes
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen
import kotlin.math.abs

class ListH56EtcRank @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ListH56EtcRankBinding.inflate(layoutInflater, this)

    init {
        setPaddingHorizontal(dipIntToPixels(12))
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The row is measured at exactly 56dp whatever height spec the parent passes, so wrap_content
     * and match_parent heights have no effect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adjustedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }

    fun setRateOfChanged(rate: Int?) {
        binding.rateOfChangeText.run {
            // A null rate hides the text view. The first branch still resets that view to a plain
            // dash with no drawable, so an arrow left from an earlier binding is cleared.
            setVisibleWhen(rate != null)
            when {
                rate == 0 || rate == null -> {
                    clearCompoundDrawables()
                    setTextAppearanceCompat(StyleResourceIds.S13RegularGray40)
                    text = "-"
                }
                // A positive rate shows an up arrow in the point color and the number as it is.
                // For example, 5 shows an up arrow and "5".
                rate > 0 -> {
                    setLeftDrawableRes(DrawableIds.ic_arrow_up_12_solid)
                    setDrawableTint(ColorIds.color_point_light_mode)
                    setTextAppearanceCompat(StyleResourceIds.S13RegularPointLightMode)
                    text = rate.toString()
                }
                // A negative rate shows a gray down arrow and the absolute value. For example, -3
                // shows a down arrow and "3", so only the arrow carries the sign.
                rate < 0 -> {
                    setLeftDrawableRes(DrawableIds.ic_arrow_down_12_solid)
                    setDrawableTint(ColorIds.gray_40)
                    setTextAppearanceCompat(StyleResourceIds.S13RegularGray40)
                    text = abs(rate).toString()
                }
            }
        }
    }

    fun setThumbnail(url: String?) {
        // A null URL hides the thumbnail, but the Glide call for that view still runs.
        binding.thumbnail.isVisible = (url != null)
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)
    }

    fun setKeyword(keyword: CharSequence?) {
        binding.keywordText.text = keyword
    }

    fun setRank(rank: CharSequence?) {
        binding.rankText.text = rank
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    companion object
}
