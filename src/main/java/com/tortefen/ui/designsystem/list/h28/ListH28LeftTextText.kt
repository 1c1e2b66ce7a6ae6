/*
 * A 28-high label row with 12 horizontal padding, whose width follows the parent's spec. Text, a
 * left icon and a text appearance go straight into the bound label. clearLabel removes the label's
 * compound drawables.
 */
package com.tortefen.ui.designsystem.list.h28

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.ui.StyleResourceIds
import app.ui.binding.ListH28LeftTextTextBinding
import com.tortefen.common.util.clearCompoundDrawables
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setLeftDrawableRes
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class ListH28LeftTextText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ListH28LeftTextTextBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val height = dipIntToPixels(28)

    init {
        setPaddingHorizontal(dipIntToPixels(12))
    }

    /**
     * This is how to remove an icon, because setLabelIcon(null) does nothing and keeps the current
     * one.
     */
    fun clearLabel() {
        binding.label.clearCompoundDrawables()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun setLabel(text: CharSequence?) {
        binding.label.setText(text)
    }

    fun setLabelIcon(@DrawableRes iconRes: Int?) {
        // Only a non-null id is applied, through setLeftDrawableRes on the label.
        iconRes?.let {
            binding.label.setLeftDrawableRes(it)
        }
    }

    fun setLabelTextAppearance(@StyleRes textAppearanceRes: Int?) {
        // Null falls back to OldS14LeftRegularGray100. This differs from the 48-high rows, which
        // fall back to S15BoldGray100.
        binding.label.setTextAppearanceCompat(textAppearanceRes ?: StyleResourceIds.OldS14LeftRegularGray100)
    }

    companion object

}
