/*
 * A text button on a gray rectangle, labelled with the see-all string, vertically centred, with
 * 16dp side padding. Callers attach its action through setOnClick, and measuring forces its height
 * to exactly 56dp whatever spec the parent passes.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getString
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class AllViewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextAppearanceCompat(R.style.Body2BoldGray400)
        setBackgroundDrawableRes(R.drawable.btn_gray_rect)
        setPaddingHorizontal(dipIntToPixels(16))
        text = getString(R.string.see_all)
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    /**
     * The width follows the parent's spec unchanged. Only the height spec is swapped for EXACTLY
     * 56dp, the same height TitleText and ViewModeButton use.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        )
    }
}
