/*
 * Renders only the question heading above the expanded answers, with a single setter that writes
 * the text into the inflated view.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.GoodsDetailReviewAnswerTitleBinding
import com.tortefen.common.util.dipIntToPixels

class GoodsDetailReviewExpandedAnswerTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GoodsDetailReviewAnswerTitleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        // Bottom padding is 12 dp here, against 4 dp in the collapsed row.
        setPadding(dipIntToPixels(12), dipIntToPixels(8), dipIntToPixels(12), dipIntToPixels(12))
    }

    fun setQuestion(text: CharSequence?) {
        binding.question.text = text
    }
}
