/*
 * Clickable row showing a single title at a fixed 52dp height; clicks are set on the whole view.
 */
package com.tortefen.ui.designsystem.link

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LinkWithImageWhiteBinding
import com.tortefen.common.util.dipIntToPixels

class LinkWithImageWhite @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LinkWithImageWhiteBinding =
        LinkWithImageWhiteBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * Converted to pixels once, at construction, and reused on every measure.
     */
    private val height: Int = dipIntToPixels(52)

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec; height is forced to exactly this value whatever the
        // parent allows.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    /**
     * Thin alias for setOnClickListener on this view, so the entire row is the touch target.
     */
    fun setOnClick(listener: View.OnClickListener?) = setOnClickListener(listener)
}
