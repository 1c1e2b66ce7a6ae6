/*
 * A TextView that sets a fixed message, a gray_100 background, centered gravity and a white text
 * style in init. It always measures with an EXACTLY height of dipIntToPixels(44), whatever the
 * parent's height spec.
 */
package com.tortefen.android.feature.styleguide

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.common.util.setTextAppearanceCompat

/**
 * 44dip 높이로 고정된 안내 메시지 View
 */
@SuppressLint("SetTextI18n")
class StyleGuideInform @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    init {
        // The message is a hardcoded literal rather than a string resource, which is why
        // SetTextI18n is suppressed on the class.
        text = "스쎄가 해결해 드립니다! 코디 고민을 선택해 주세요\uD83D\uDC47\uD83C\uDFFB"
        setBackgroundColorResource(R.color.gray_100)
        gravity = Gravity.CENTER
        setTextAppearanceCompat(R.style.S13RegularWhite)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height is forced; the width still follows the parent's spec.
        val height = MeasureSpec.makeMeasureSpec(dipIntToPixels(44), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }
}
