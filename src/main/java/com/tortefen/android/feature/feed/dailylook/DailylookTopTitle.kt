/*
 * Shows a label and a sub-label in a strip that spans the screen width and is 56dp high, with 12dp
 * of horizontal padding. Both text setters write directly into the binding, which init inflates
 * into this view before it sets the padding and height.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import base.core.ui.databinding.ViewDailylookTopTitleBinding
import com.tortefen.common.util.ViewUtils

class DailylookTopTitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDailylookTopTitleBinding

    fun setLabel(text: CharSequence?) {
        binding.title.text = text
    }
    fun setSubLabel(text: CharSequence?) {
        binding.subTitle.text = text
    }

    private val fixedHeight: Int

    init {
        binding = ViewDailylookTopTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

        // The padding is applied inside the forced size, so it shrinks the content area and does
        // not widen the strip.
        ViewUtils.setHorizontalPadding(this, ViewUtils.dpToPx(this, 12))

        fixedHeight = ViewUtils.dpToPx(this, 56)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are discarded. The width comes from ViewUtils.screenWidth and the
        // height from fixedHeight, and both are EXACTLY.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(ViewUtils.screenWidth(this), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }
}
