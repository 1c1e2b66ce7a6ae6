/*
 * A 48-high horizontal row whose label text is set directly and whose whole area takes one click
 * listener. Its width still follows the parent's spec.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.ListH48LeftTextTextArrowBinding
import com.tortefen.common.util.dipIntToPixels

class ListH48LeftTextTextArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding =
        ListH48LeftTextTextArrowBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * This height is computed once at construction, and onMeasure reuses it on every pass.
     */
    private val height = dipIntToPixels(48)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun setLabel(text: CharSequence?) {
        binding.label.text = text
    }

    /**
     * The listener goes on the row itself rather than the label, so a tap anywhere in the row
     * reaches it. Passing null removes it.
     */
    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

}
