/*
 * Shows up to five review thumbnails in fixed slots and routes taps either to one review or to the
 * full list. setMediaList loads each slot from the review at the same index and rebinds its click
 * listener, so it must be called again whenever the list changes. setTotal separately decides
 * whether the count text and the overlay appear. The two calls share no state, so the overlay
 * depends only on the total passed in, not on how many reviews were given.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailReviewMediaBinding
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.toShortString
import com.tortefen.openapi.webapi.model.GetLatestGoodsReview200V1GoodsReview

/**
 * 상품 후기 탭에서 리뷰 썸네일들을 나타냅니다.
 */
class GoodsDetailReviewMedia @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GoodsDetailReviewMediaBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Cross-fade is enabled so the previous image fades out while the new one fades in, instead of
     * the new image drawing over it.
     */
    private val requestOptions: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    init {
        setPadding(dipIntToPixels(12), dipIntToPixels(0), dipIntToPixels(12), dipIntToPixels(20))
    }

    /**
     * Declared after binding because it reads the bound views; a slot's position in this list is
     * also the index used into the review list.
     */
    private val images = listOf(binding.image1, binding.image2, binding.image3, binding.image4, binding.image5)

    var onReviewClick: ((styleId: Int) -> Unit)? = null

    var onSeeMoreClick: (() -> Unit)? = null

    fun setMediaList(list: List<GetLatestGoodsReview200V1GoodsReview>?) {
        for ((index, image) in images.withIndex()) {
            // A missing review gives a null URL, yet a request is still made into the slot, so
            // Glide replaces any image left from an earlier call.
            val review = list?.getOrNull(index)
            Glide.with(this)
                .load(review?.style?.media?.firstOrNull()?.picture?.let { picture ->
                    ImageUrls.imagePrefix(picture.id, ImageSize.S_64.pixelSize)
                })
                .thumbnail(0.2f)
                .transition(withCrossFade(requestOptions))
                .transform(
                    RoundedCornersTransformation(dipIntToPixels(4))
                        .apply {
                            setBorderWidth(dipToPixels(1f))
                            setBorderColor(ContextCompat.getColor(context, R.color.gray_10))
                        },
                )
                .into(image)

            // The last thumbnail opens the full list instead of a single review
            image.setOnClickListener {
                when {
                    // Slots without a review ignore taps, including the last one.
                    review == null -> {
                    }
                    index < images.size - 1 -> {
                        review.style?.id?.let { onReviewClick?.invoke(it) }
                    }
                    else -> {
                        onSeeMoreClick?.invoke()
                    }
                }
            }
        }
    }

    fun setTotal(total: Int?) {
        // Example: total 5 clears the count and hides the overlay; total 6 shows "+" followed by
        // the shortened form of 6 and reveals the overlay.
        val overflow = total != null && total > 5
        binding.total.text = if (overflow) "+${total?.toShortString()}" else null

        binding.image5Overlay.isGone = !overflow
    }
}
