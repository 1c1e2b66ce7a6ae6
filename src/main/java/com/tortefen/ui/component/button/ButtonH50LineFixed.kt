/*
 * A centered text view whose measured height is always 50dp. If the XML gives no background, it
 * uses the 4dp rounded gray_40 outline ripple drawable.
 */
package com.tortefen.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.ui.DrawableIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes

/**
 * 50dp 높이로 고정된 버튼입니다
 * 배경이 지정되지 않으면 외곽선 배경을 사용합니다
 */
class ButtonH50LineFixed : AppCompatTextView {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttrs: Int) : super(context, attributeSet, defStyleAttrs) {
        gravity = Gravity.CENTER
        attributeSet?.let { attrs ->
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))?.apply {
                // getResourceId returns the default 0 when no background attribute is given, so
                // only then is the outline used.
                if (getResourceId(0, 0) == 0) {
                    setBackgroundRes(DrawableIds.ripple_rect_4_outline_gray_40)
                }
            }?.recycle()
        }
    }

    /**
     * EXACTLY replaces whatever height the parent offers, so layout params cannot change the 50dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                dipIntToPixels(50),
                MeasureSpec.EXACTLY
            )
        )
}
