/*
 * Row with a single label, a fixed height of 56dp and 12dp of horizontal padding. The label can
 * carry a compound drawable on its left or its right. The icon and tint setters ignore null, and
 * the style setter falls back to a default, so a model can pass only the fields it uses.
 */
package com.tortefen.ui.designsystem.list.h56

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.ui.StyleResourceIds
import app.ui.binding.LeftIconTextBinding as ListH56LeftIconTextBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.layoutInflater
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class ListH56LeftIconText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ListH56LeftIconTextBinding.inflate(layoutInflater, this)

    init {
        setPaddingHorizontal(dipIntToPixels(12))
    }

    /**
     * The parent's height spec is replaced with an exact 56dp, so the row never grows to fit a
     * larger text appearance.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adjustedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }

    fun setLabel(text: CharSequence?) {
        binding.label.text = text
    }

    /**
     * All four compound drawables are set at once, which clears any right icon. A later call to
     * setRightIconRes removes this left icon in the same way.
     */
    fun setLeftIconRes(@DrawableRes icon: Int?) {
        if (icon != null) {
            binding.label.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /**
     * The color resource is resolved into one ColorStateList and applied to the label's compound
     * drawables. Null leaves the current tint as it is.
     */
    fun setIconTint(@ColorRes color: Int?) {
        if (color != null) {
            val colorStateList = ColorStateList.valueOf(getColor(color))
            TextViewCompat.setCompoundDrawableTintList(binding.label, colorStateList)
        }
    }

    /**
     * Works like setLeftIconRes on the other side. Whichever of the two is called last decides the
     * side that shows an icon.
     */
    fun setRightIconRes(@DrawableRes icon: Int?) {
        if (icon != null) {
            binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * A null style falls back to OldS16LeftRegularGray100 instead of keeping the current
     * appearance.
     */
    fun setTextAppearance(@StyleRes style: Int?) = with(binding.label) {
        setTextAppearanceCompat(style ?: StyleResourceIds.OldS16LeftRegularGray100)
    }

    companion object
}
