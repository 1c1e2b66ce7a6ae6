/*
 * A constraint-layout button that inflates a page-indicator binding into itself and uses the
 * plus-button background. setIndicatorLabel writes the label text. setEnabled switches both the
 * label style and the plus-icon tint between a darker and a lighter gray before the base view
 * records the new state.
 */
package com.tortefen.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.PageIndicatorBinding as ButtonCarouselGoodsTagMoreBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.setTextAppearanceCompat

class ButtonCarouselGoodsTagMore : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Assigned in init, which runs after the superclass constructor and before any secondary
     * constructor body, so every method below can use it.
     */
    private val binding: ButtonCarouselGoodsTagMoreBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as the parent inflates the layout's children directly into this view.
        binding = ButtonCarouselGoodsTagMoreBinding.inflate(inflater, this)

        setBackgroundRes(DrawableIds.upload_goods_tag_plus_button_bg)
    }

    /**
     * True selects S11RegularGray60 and gray_60; false selects S11RegularGray30 and gray_30, so
     * the text and the icon always dim together.
     */
    override fun setEnabled(enabled: Boolean) {
        with(binding) {
            pageIndicator.setTextAppearanceCompat(
                if (enabled) {
                    StyleResourceIds.S11RegularGray60
                } else {
                    StyleResourceIds.S11RegularGray30
                }
            )
            plusIcon.setImageTintColor(
                getColor(
                    if (enabled) {
                        ColorIds.gray_60
                    } else {
                        ColorIds.gray_30
                    }
                )
            )
        }
        // The base state is updated only after both children have been restyled.
        super.setEnabled(enabled)
    }

    fun setIndicatorLabel(label: String) {
        binding.pageIndicator.text = label
    }
}
