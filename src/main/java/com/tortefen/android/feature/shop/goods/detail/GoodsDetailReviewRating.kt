/*
 * Shows the average rating as text and fills five star gauges from it. Each star's foreground
 * width is a fraction of its slot. Stars wholly below the rating are full, the star holding the
 * fractional part is partly filled, and the rest are empty.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.tortefen.android.binding.GoodsDetailReviewRatingBinding
import com.tortefen.common.util.dipIntToPixels
import kotlin.math.max

/**
 * 상품 후기 탭에서 평균 평점을 나타내는 View 입니다.
 */
class GoodsDetailReviewRating @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GoodsDetailReviewRatingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val gaugeViews = listOf(
        binding.star1Foreground,
        binding.star2Foreground,
        binding.star3Foreground,
        binding.star4Foreground,
        binding.star5Foreground,
    )

    init {
        setPadding(0, dipIntToPixels(10), 0, dipIntToPixels(22))
    }

    /**
     * @param rating 1~5 사이의 값을 넣어주시면 됩니다.
     */
    fun setRating(rating: Float?) {
        binding.rating.text = rating?.toString()

        for ((index, view) in gaugeViews.withIndex()) {
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // A null rating leaves every star at 0, while the text is cleared.
                var percent: Float = 0f
                if (rating != null) {
                    when {
                        // Example for 3.5: indexes 0 to 2 are full, index 3 gets 3.5 % 3 = 0.5,
                        // and index 4 stays 0; at 5.0 every star is full.
                        rating >= index && rating < index + 1 -> {
                            percent = rating % max(index, 1) // 0은 %를 할 수 없기 때문입니다.
                        }
                        rating >= index + 1 -> {
                            percent = 1f
                        }
                    }
                }

                matchConstraintPercentWidth = percent
            }
        }
    }
}
