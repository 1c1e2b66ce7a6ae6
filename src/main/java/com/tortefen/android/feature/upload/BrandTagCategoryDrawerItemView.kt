/*
 * A single text row for the category drawer whose look is fixed in init: selector background,
 * padding, gray text and 16sp size. Only the label and the click listener are settable from
 * outside, which the drawer fills for each category.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import androidx.core.view.updatePadding
import com.tortefen.common.util.setTextColorRes

/**
 * 브랜드 태그 붙이기용 (스타일 업로드 화면) 카테고리 드로어 리스트 아이템 뷰
 */
class BrandTagCategoryDrawerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.selector_rect_white_background)
        // 오른쪽 padding은 기본값을 그대로 사용
        updatePadding(left = dipIntToPixels(20),
                top = dipIntToPixels(18),
                bottom = dipIntToPixels(20))
        // Turning off font padding keeps the text box to the glyph bounds, so the 18dp top and
        // 20dp bottom padding alone set the row's vertical spacing.
        includeFontPadding = false
        setTextColorRes(R.color.gray800)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun setCategoryLabel(label: CharSequence?) {
        text = label
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
