/*
 * Displays one style card: a circle-cropped profile image, a rounded style image with an overlay,
 * comment and like counts, a description, the profile name and an optional indicator icon. The
 * layout is inflated into this ConstraintLayout once, and every setter writes into one child of
 * that binding. Click listeners go either on the whole card or on the comment or like count views.
 * The indicator stays visible after setIndicator until clear hides it, so call clear when binding
 * data that has no indicator.
 */
package com.tortefen.android.feature.feed.hashtag.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.StyleCard2ColItemBinding as ItemCardStyle2col3to4Binding
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.gone
import com.tortefen.common.util.onLoadFailed
import com.tortefen.common.extensions.onLoadSuccess
import com.tortefen.common.extensions.setCornerRadius
import com.tortefen.common.util.show

internal class TrendingStyleCardModelView @JvmOverloads constructor(context: Context,
                                                                    attrs: AttributeSet? = null,
                                                                    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface CardActionListener {
        fun onAction(targetType: String, targetId: String, isSwipe: Boolean)
    }

    /**
     * Inflates the card layout with this view as its parent, so the child views live inside this
     * ConstraintLayout.
     */
    private val binding = ItemCardStyle2col3to4Binding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        // Rounds the card root's corners by 1dp, converted to pixels for the current screen
        // density.
        binding.root.setCornerRadius(dpToPx(1))
    }

    fun clear() {
        binding.acivIndicator.gone()
    }

    /**
     * The profile placeholder shows while the image loads, and CircleCrop makes both the loaded
     * image and the result round.
     */
    fun loadProfileImage(imageUrl: String?) {
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.shape_placeholder_profile_normal)
                .transform(CircleCrop())
                .into(binding.acivProfile)
    }

    fun loadStyleImage(imageUrl: String?) {
        binding.run {
            // The overlay is hidden before each load, so an overlay left from an earlier
            // successful image is not shown over a new image that is still loading or that fails.
            gOverlayStyle.gone()

            // 이미지 로드에 성공했을 때만 오버레이를 보여줍니다.
            Glide.with(this@TrendingStyleCardModelView)
                    .load(imageUrl)
                    .placeholder(R.drawable.shape_placeholder_styleimage_normal)
                    .transform(CenterCrop(), RoundedCorners(dpToPx(8)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .onLoadSuccess { binding.gOverlayStyle.show() }
                    .onLoadFailed { binding.gOverlayStyle.gone() }
                    .into(binding.acivStyleImage)
        }

    }

    /**
     * A null listener removes the card's click handler.
     */
    fun setClickCard(listener: OnClickListener?) {
        this.setOnClickListener(listener)
    }

    fun setClickCommentCount(listener: OnClickListener?) {
        binding.actvCommentCount.setOnClickListener(listener)
    }

    fun setClickLikeCount(listener: OnClickListener?) {
        binding.lcvLikeCount.setOnClickListener(listener)
    }

    fun setCommentCount(commentCount: CharSequence) {
        binding.actvCommentCount.text = commentCount
    }

    fun setDescription(description: CharSequence) {
        binding.actvDescription.text = description
    }

    /**
     * Sets the icon and makes it visible, and it stays visible until clear is called.
     */
    fun setIndicator(@DrawableRes imageResId: Int) {
        binding.acivIndicator.run {
            setImageResource(imageResId)
            show()
        }
    }

    /**
     * Sets the like view's selected state, which sets whether it looks liked.
     */
    fun setLike(isActivated: Boolean) {
        binding.lcvLikeCount.isSelected = isActivated
    }

    fun setLikeCount(likeCount: CharSequence) {
        binding.lcvLikeCount.text = likeCount
    }

    fun setProfileName(profileName: CharSequence) {
        binding.actvProfileName.text = profileName
    }
}
