/*
 * A FrameLayout that inflates a badge-and-label binding into itself and always measures with an
 * EXACTLY height of dipIntToPixels(32), while the width spec passes through unchanged. Each setter
 * writes into the binding's label or badge, or onto this view. The setters that take a resource id
 * do nothing on null, so callers can pass optional style values without clearing what is already
 * applied.
 */
package com.tortefen.android.feature.styleguide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.ui.binding.BadgeLabelBinding as ViewChipsH32SelectBinding
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen

/**
 * height 가 32dip 로 고정되어 있는 Chip View
 */
class ChipsH32Select @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with this view as the parent in the property initializer, so label and badge exist
     * before any setter runs. The binding is public, so callers can also reach the views directly.
     */
    val binding = ViewChipsH32SelectBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded and only the width spec is honoured.
        val height = MeasureSpec.makeMeasureSpec(dipIntToPixels(32), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    fun setOnClick(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setLabelBackgroundResource(@DrawableRes bgRes: Int?) {
        // Null keeps the current background. The drawable is set on this chip view itself, not on
        // binding.label.
        bgRes?.let {
            setBackgroundDrawableRes(it)
        }
    }

    fun setBadgeBackgroundResource(@ColorRes bgRes: Int?) {
        bgRes?.let {
            // The shape is always circle_point_light, tinted with the given color, so only the
            // color varies between calls.
            binding.badge.background = getTintDrawable(R.drawable.circle_point_light, it)
        }
    }

    fun setLabelTextAppearance(@StyleRes res: Int?) {
        res?.let {
            binding.label.setTextAppearanceCompat(it)
        }
    }

    fun setBadgeIsVisible(isVisible: Boolean) {
        binding.badge.setVisibleWhen(isVisible)
    }
}
