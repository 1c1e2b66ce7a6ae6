/*
 * Shows one review question with its answer in collapsed form; callers push text through the two
 * setters, each of which writes straight to a view from the inflated binding.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.GoodsDetailReviewCollapsedAnswerBinding
import com.tortefen.common.util.dipIntToPixels

class GoodsDetailReviewCollapsedAnswer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this layout as the parent, so the bound views become its children rather than
     * a separate root.
     */
    private val binding = GoodsDetailReviewCollapsedAnswerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setPadding(dipIntToPixels(12), dipIntToPixels(8), dipIntToPixels(12), dipIntToPixels(4))
    }

    fun setQuestion(text: CharSequence?) {
        binding.question.text = text
    }

    fun setAnswer(text: CharSequence?) {
        binding.answer.text = text
    }
}
