/*
 * Draws a fixed 88dp square tile showing a review media thumbnail. It inflates its binding layout
 * into itself. The image at a given URL is loaded through Glide with 4dp rounded corners, a 1dp
 * gray border and a cross-fade. A play icon with a gradient overlay can be shown for video-like
 * items. The URL, click listener and play-icon flag are each set separately, in any order.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewWrittenMediaItemBinding
import com.tortefen.common.image.RoundedCornersTransformation
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor

class ReviewWrittenMediaItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ReviewWrittenMediaItemBinding
    private val requestOptions: DrawableCrossFadeFactory

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ReviewWrittenMediaItemBinding.inflate(inflater, this)
        // Cross-fade is enabled so the previous drawable fades out as the new one fades in. The
        // factory is built once and reused for every load.
        requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are discarded, so the tile is always 88dp by 88dp whatever
        // its layout params say.
        val newWidthSpec = MeasureSpec.makeMeasureSpec(dipIntToPixels(88), MeasureSpec.EXACTLY)
        val newHeightSpec = MeasureSpec.makeMeasureSpec(dipIntToPixels(88), MeasureSpec.EXACTLY)
        super.onMeasure(newWidthSpec, newHeightSpec)
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    fun setThumbnailUrl(url: String?) {
        val roundedCorners = RoundedCornersTransformation(dipIntToPixels(4)).apply {
            setBorderWidth(dipToPixels(1f))
            setBorderColor(getColor(R.color.gray_10))
        }

        Glide.with(this)
                .load(url)
                .thumbnail(0.2f)
                .transform(roundedCorners)
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .into(binding.thumbnail)
    }

    /**
     * A null value hides the icon the same way false does, and the gradient always shares the
     * icon's visibility.
     */
    fun setPlayIconVisible(visibility: Boolean?) {
        binding.playIcon.visibility = if (visibility == true) View.VISIBLE else View.GONE
        binding.gradientView.visibility = if (visibility == true) View.VISIBLE else View.GONE
    }
}
