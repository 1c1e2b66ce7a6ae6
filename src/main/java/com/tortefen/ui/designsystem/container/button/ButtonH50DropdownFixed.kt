/*
 * A dropdown button with an icon and a label whose height is always 50 dp. Its outline and icon
 * tint switch between a gray_20 inactive look and a gray900 active look through setActivation.
 */
package com.tortefen.ui.designsystem.container.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.binding.DropdownButtonBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setImageTintColor

/**
 * @h50, [ Default | Default-Active ]
 */
class ButtonH50DropdownFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: DropdownButtonBinding

    init {
        binding = DropdownButtonBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and replaced by an exact 50 dp, while the width
        // still follows the parent's spec.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(50), View.MeasureSpec.EXACTLY)
        )
    }

    fun setActivation(activate: Boolean) {
        // Active swaps both the outline background and the icon tint to the gray900 pair, and
        // inactive swaps both to gray_20, so the two always match.
        if (activate) {
            setBackgroundRes(DrawableIds.ripple_rect_4_outline_gray_900)
            binding.icon.setImageTintColor(getColor(ColorIds.gray900))
        } else {
            setBackgroundRes(DrawableIds.ripple_rect_4_outline_gray_20)
            binding.icon.setImageTintColor(getColor(ColorIds.gray_20))
        }
    }

    fun setIcon(@DrawableRes icon: Int?) {
        // A null icon is passed on as resource id 0.
        binding.icon.setImageRes(icon ?: 0)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setOnClick(listener: View.OnClickListener?) {
        // The listener is set on the whole container, so a tap on the icon or the label area
        // counts as a click.
        this.setOnClickListener(listener)
    }
}
