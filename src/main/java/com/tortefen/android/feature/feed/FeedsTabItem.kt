/*
 * Tab view whose title follows the selected state: setSelected applies a style, then updateColors
 * lays the custom colors over it. The two color properties start null, and each non-null
 * assignment recolors at once, so colors can be set before or after selection.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.FeedsTabItemBinding as ItemFeedsTabBinding
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setTextColorValue

class FeedsTabItem internal constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting null keeps the old color on screen until the next setSelected, which then falls back
     * to white.
     */
    var defaultTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                updateColors()
            }
        }

    var selectedTextColor: Int? = null
        set(value) {
            field = value
            if (value != null) {
                updateColors()
            }
        }

    private val binding: ItemFeedsTabBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemFeedsTabBinding.inflate(inflater, this)
    }

    private fun updateColors() {
        if (isSelected) {
            // With no color set, both states fall back to white. For example, selected with
            // selectedTextColor null gives white text.
            binding.title.setTextColorValue(selectedTextColor ?: Color.WHITE)
        } else {
            binding.title.setTextColorValue(defaultTextColor ?: Color.WHITE)
        }
        // The badge always takes the selected color, whatever the state
        binding.newBadge.setImageTintColor(selectedTextColor ?: Color.WHITE)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            binding.title.setTextAppearanceCompat(R.style.S20BoldGray100)
        } else {
            binding.title.setTextAppearanceCompat(R.style.S20BoldGray60)
        }
        // Runs after the appearance so these colors win over any text color the style applies.
        updateColors()
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }
}
