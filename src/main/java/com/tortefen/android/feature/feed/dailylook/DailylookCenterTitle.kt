/*
 * Shows one title in a band of fixed size. Every measure pass forces the width to the screen width
 * and the height to 148dp, whatever the parent asks for. The title text is set through the binding
 * that is inflated into this view.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import base.core.ui.databinding.ViewDailylookCenterTitleBinding
import com.tortefen.common.util.ViewUtils

class DailylookCenterTitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDailylookCenterTitleBinding = ViewDailylookCenterTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setTitle(text: CharSequence?) {
        binding.title.text = text
    }

    private val fixedHeight: Int

    init {
        // Converted once at construction, and onMeasure reuses the result on every pass.
        fixedHeight = ViewUtils.dpToPx(this, 148)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming specs are ignored, so the parent's layout params cannot change the size of
        // this view.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(ViewUtils.screenWidth(this), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }
}
