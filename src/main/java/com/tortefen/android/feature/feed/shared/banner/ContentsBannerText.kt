/*
 * A ConstraintLayout that shows a banner title and subtitle at a fixed height, with nullable
 * setters for the background colour, the text colour and both texts.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.ContentsBannerTextBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorCompat
import com.tortefen.common.util.setTextColorValue

class ContentsBannerText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Recomputed through dipIntToPixels(133) on each access rather than stored.
     */
    private val componentHeight get() = dipIntToPixels(133)

    private val binding = ContentsBannerTextBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Keeps the parent's width spec but forces the height to exactly componentHeight, whatever the
     * layout params ask for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(componentHeight, View.MeasureSpec.EXACTLY))
    }

    fun setBannerBackgroundColor(@ColorInt color: Int?) {
        setBackgroundColorCompat(color ?: Color.WHITE)
    }

    /**
     * Applies one colour to both the title and the subtitle; a null text colour falls back to
     * black, while a null background colour falls back to white.
     */
    fun setBannerTextColor(@ColorInt color: Int?) {
        val safeColor = color ?: Color.BLACK

        binding.title.setTextColorValue(safeColor)
        binding.subTitle.setTextColorValue(safeColor)
    }

    fun setTitle(value: CharSequence?) {
        binding.title.text = value
    }

    fun setSubTitle(value: CharSequence?) {
        binding.subTitle.text = value
    }
}
