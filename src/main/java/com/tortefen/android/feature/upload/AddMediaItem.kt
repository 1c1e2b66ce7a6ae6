/*
 * Draws a tappable square tile with a centered plus icon on an outlined rounded background,
 * offered as the slot for adding media. The init block sets the image and background once, and
 * onMeasure ignores whatever size the parent offers.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setBackgroundResource

/**
 * + 아이콘을 보여주는 100dp 크기의 미디어 추가 아이템 view입니다.
 */
class AddMediaItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        scaleType = ImageView.ScaleType.CENTER
        setImageDrawable(getTintDrawable(R.drawable.ic_plus_24_line, R.color.gray_10))
        setBackgroundResource(this, R.drawable.rounded_rect_white_4dp_outlie_gray10)
    }

    /**
     * Both specs are replaced with EXACTLY 100dp converted to pixels, so layout params such as
     * match_parent or wrap_content never change this view's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(dipIntToPixels(100), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(dipIntToPixels(100), MeasureSpec.EXACTLY)
        )
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
