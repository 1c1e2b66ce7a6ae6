/*
 * Title bar for the reviews section: a horizontal row holding the title text and a see-more
 * button. Its height is fixed, and the caller supplies the button's click handling.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import com.tortefen.android.binding.GoodsDetailReviewTitleBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.toShortString

/**
 * 상품 후기 탭 상단에 나타나는 후기 타이틀 레이아웃입니다.
 */
class GoodsDetailReviewTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = GoodsDetailReviewTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPaddingHorizontal(dipIntToPixels(12))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and replaced with exactly 48 dp, so content and
        // padding cannot change the row height; width is measured as usual.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(dipIntToPixels(48), View.MeasureSpec.EXACTLY))
    }

    fun setOnSeeMoreButtonClick(listener: OnClickListener?) {
        binding.seeMoreButton.setOnClickListener(listener)
    }

    fun setReviewCount(count: Int?) {
        binding.title.text = buildString {
            append("후기")

            // A count of zero or null shows only the fixed label, with no number appended.
            if (count != null && count > 0) {
                append(" ${count.toShortString()}")
            }
        }
    }
}
