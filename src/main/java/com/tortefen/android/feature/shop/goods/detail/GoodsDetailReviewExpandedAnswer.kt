/*
 * Draws one answer option with a gauge bar and a percentage label. Callers set the text, an
 * optional fixed answer width, the selected state and the percentage independently. setSelected
 * restyles the answer, gauge and label together, and setPercentage drives both the gauge width and
 * its label from one value.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.tortefen.android.R
import com.tortefen.android.binding.ViewGoodsDetailReviewExpandedAnswerBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

/**
 * 상품 후기에서 펼쳐진 상태의 답변 + 응답 퍼센티지를 나타내는 레이아웃입니다.
 */
class GoodsDetailReviewExpandedAnswer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewGoodsDetailReviewExpandedAnswerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setPadding(dipIntToPixels(12), 0, dipIntToPixels(12), dipIntToPixels(12))
    }

    fun setAnswer(text: CharSequence?) {
        binding.answer.text = text
    }

    /**
     * 현재와 동일한 너비가 들어오면 다시 세팅하지 않고 무시합니다.
     */
    fun setAnswerWidth(width: Int?) {
        width?.let {
            // Compares against the laid-out width, so before the first layout pass (width 0) any
            // new width is applied; a null width leaves the current size untouched.
            if (binding.answer.width != it) {
                binding.answer.updateLayoutParams { this.width = it }
            }
        }
    }

    fun setSelected(selected: Boolean?) {
        // A null selection is styled the same as false.
        binding.answer.setTextAppearanceCompat(if (selected == true) R.style.S13BoldGray100 else R.style.S13RegularGray50)
        binding.percentageGauge.setBackgroundResource(if (selected == true) R.drawable.capsule_gray_100 else R.drawable.capsule_gray_20)
        binding.percentage.setTextAppearanceCompat(if (selected == true) R.style.S13BoldGray100 else R.style.S13RegularGray50)
    }

    /**
     * @param percentage 0~100 사이의 퍼센티지를 넣으면 됩니다.
     */
    fun setPercentage(percentage: Int?) {
        binding.percentageGauge.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The gauge width is a fraction of the available space: 45 becomes 0.45, and null
            // collapses it to 0.
            matchConstraintPercentWidth = percentage?.let { it / 100f } ?: 0f
        }
        // With null the label is cleared rather than showing a bare percent sign.
        binding.percentage.text = percentage?.let { "$it%" }
    }
}
