/*
 * Card view for a feed banner that inflates its binding into itself, loads the banner image with
 * Glide and shows only the text parts it is given. bindContent only sets text and reveals views.
 * It never hides or clears them, so a reused view keeps the text and visibility from an earlier
 * bind.
 */
package com.tortefen.android.feature.feed.hot.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.FeedBannerBinding as ViewFeedBannerBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setVisible

class FeedBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {
    private val binding: ViewFeedBannerBinding = ViewFeedBannerBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        // Puts a drawable over the card's content and removes the card's shadow.
        foreground = ContextCompat.getDrawable(context, R.drawable.btn_gray_rect)
        cardElevation = 0f
    }

    fun loadImage(imageUrl: String?) {
        // Shows a placeholder first, then a quarter-size thumbnail, then cross-fades into the
        // center-cropped image.
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.shape_placeholder_feedbanner_normal)
            .thumbnail(0.25f)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.bannerImageView)
    }

    fun bindContent(backgroundColor: String?, title: String?, subtitle: String?, landingText: String?) {
        if (!backgroundColor.isNullOrBlank()) {
            try {
                setCardBackgroundColor(Color.parseColor(backgroundColor))
            } catch (e: IllegalArgumentException) {
                context?.let {
                    setCardBackgroundColor(ContextCompat.getColor(it, R.color.gray700))
                }
            }
        }

        if (!title.isNullOrBlank()) {
            binding.titleView.text = title
            binding.titleView.setVisible()
        }

        if (!subtitle.isNullOrBlank()) {
            binding.subtitleView.text = subtitle
            binding.subtitleView.setVisible()
        }

        if (!landingText.isNullOrBlank()) {
            binding.landingButton.text = landingText
            binding.landingButton.setVisible()
        }
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
