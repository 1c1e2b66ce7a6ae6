/*
 * Shows a carousel card made of a background button, an icon and a text label. A null drawable id
 * leaves the button's or icon's current background as it is. A null text appearance falls back to
 * S12RegularGray100. Clicks can go to the inner button or to the whole card.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.StyleResourceIds
import app.ui.binding.CardCarouselW100ButtonBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingBottom
import com.tortefen.common.util.setTextAppearanceCompat

class CardCarouselW100Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardCarouselW100ButtonBinding = CardCarouselW100ButtonBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Adds 6dp of bottom padding once at construction.
     */
    init {
        setPaddingBottom(dipIntToPixels(6))
    }

    /**
     * A null id is ignored, so the previous background stays in place.
     */
    fun setButtonResId(@DrawableRes resId: Int?) {
        resId?.let {
            binding.button.setBackgroundResource(it)
        }
    }

    fun setIconResId(@DrawableRes resId: Int?) {
        resId?.let {
            binding.icon.setBackgroundResource(it)
        }
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    /**
     * Passing null resets the label to the default S12RegularGray100 appearance.
     */
    fun setLabelTextAppearance(@StyleRes textAppearance: Int?) {
        binding.label.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S12RegularGray100)
    }

    /**
     * Listens on the inner button only; setOnClick listens on the whole card.
     */
    fun setOnButtonClick(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
