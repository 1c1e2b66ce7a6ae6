/*
 * Grid cell view that shows a remote image with an optional icon overlay and reports taps as a
 * style id. It inflates its layout into itself when constructed and loads images through Glide
 * with a cross-fade. It reads styleId only when tapped, so callers can bind the id, icon, image
 * and listener in any order.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewThreeGridItemBinding
import com.tortefen.common.util.setPaddingRect

class ReviewListThreeGridItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ReviewThreeGridItemBinding

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument inflate adds the inflated views under this layout, not as a separate
        // root.
        binding = ReviewThreeGridItemBinding.inflate(inflater, this)
    }

    private val requestOptions =
        DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
    var styleId: Int? = null

    fun setIcon(@DrawableRes iconRes: Int?) {
        // A null resource becomes 0, which clears the icon. The gradient shows only for a real,
        // non-zero resource.
        binding.icon.setImageResource(iconRes ?: 0)
        binding.gradientView.isVisible = iconRes != null && iconRes != 0
    }

    /**
     * The gray placeholder shows until the load finishes. Cross-fade is enabled, so the
     * placeholder fades out rather than staying under the image.
     */
    fun setImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .placeholder(R.color.gray_10)
            .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            .into(binding.image)
    }

    fun setOnClick(listener: ((id: Int) -> Unit)?) {
        setOnClickListener {
            // Taps are ignored while styleId is null. The id is read at click time, not when the
            // listener is set.
            styleId?.let { listener?.invoke(it) }
        }
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }
}
