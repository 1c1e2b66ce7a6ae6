/*
 * A 28-high row split into a left label and a right icon, each a bound child that receives the
 * calls unchanged. The left side takes text, an icon, a text appearance and a clear call. The
 * right side takes an icon, its color, a label and two separate click callbacks. The width follows
 * the parent's spec.
 */
package com.tortefen.ui.designsystem.list.h28

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListH28BasicBinding
import com.tortefen.common.util.dipIntToPixels

class ListH28Basic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ListH28BasicBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun clearLeftLabel() {
        // Forwards only to the left child's clearLabel, so nothing on the right side is reset.
        binding.leftLabel.clearLabel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height is forced, to 28 converted on each pass.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dipIntToPixels(28), MeasureSpec.EXACTLY))
    }

    fun setLeftLabel(label: CharSequence?) {
        binding.leftLabel.setLabel(label)
    }

    fun setLeftLabelIcon(@DrawableRes iconRes: Int?) {
        binding.leftLabel.setLabelIcon(iconRes)
    }

    fun setLeftLabelTextAppearance(@StyleRes textAppearanceRes: Int?) {
        binding.leftLabel.setLabelTextAppearance(textAppearanceRes)
    }

    /**
     * The right icon and the right label take separate callbacks, so a caller that wants both
     * areas to react must set both.
     */
    fun setOnRightIconClicked(onClick: (() -> Unit)?) {
        binding.rightIcon.setOnIconClicked(onClick)
    }

    fun setOnRightLabelClicked(onClick: (() -> Unit)?) {
        binding.rightIcon.setOnLabelClicked(onClick)
    }

    fun setRightIcon(@DrawableRes iconRes: Int) {
        binding.rightIcon.setIcon(iconRes)
    }

    fun setRightIconColor(@ColorInt colorInt: Int?) {
        binding.rightIcon.setIconColor(colorInt)
    }

    fun setRightLabel(label: CharSequence?) {
        binding.rightIcon.setLabel(label)
    }

}
