/*
 * A fixed-size row with one label. onMeasure ignores both specs from the parent, so the row always
 * takes the width getScreenWidth() reports and the height computed once from 48. Text and text
 * appearance are written straight into the bound label.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.ui.StyleResourceIds
import app.ui.binding.LeftTextTextBinding as ListH48LeftTextTextBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getScreenWidth
import com.tortefen.common.util.setPaddingHorizontal

class ListH48LeftTextText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ListH48LeftTextTextBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val height = dipIntToPixels(48)

    init {
        // The 12 horizontal padding is applied once, in init, and sits inside the forced width.
        setPaddingHorizontal(dipIntToPixels(12))
    }

    /**
     * Both specs are EXACTLY, so the parent's constraints have no effect. For example, inside a
     * half-width container the row still measures the full screen width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(getScreenWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun setLabel(text: CharSequence?) {
        binding.label.setText(text)
    }

    fun setTextAppearance(@StyleRes textAppearanceRes: Int?) {
        // Passing null resets the label to S15BoldGray100 rather than keeping its previous
        // appearance.
        textAppearanceRes?.let {
            TextViewCompat.setTextAppearance(binding.label, it)
        } ?: run {
            TextViewCompat.setTextAppearance(binding.label, StyleResourceIds.S15BoldGray100)
        }
    }

    companion object

}
