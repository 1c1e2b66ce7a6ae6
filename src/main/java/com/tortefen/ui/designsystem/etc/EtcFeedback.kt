/*
 * A feedback bar that shows collect, comment, like and view counts, a like icon that changes with
 * its state, and an animated tooltip over the collect button. Callers push each value in through
 * its own setter, which hides the matching view when there is nothing to show. Clicks are handed
 * back through the listener setters. The tooltip depends on `visibleCollectGuideTooltip` being set
 * first, because `updateCollectGuideTooltip` and `onGuideAction` both read that flag to decide
 * whether to show it.
 */
package com.tortefen.ui.designsystem.etc

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.design.AnimIds
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.binding.FeedbackBinding as EtcFeedbackBinding
import com.tortefen.common.util.getColor
import com.tortefen.common.util.gone
import com.tortefen.common.util.setImageDrawableRes
import com.tortefen.common.util.setImageTintColor
import com.tortefen.common.util.toShortString
import com.tortefen.common.util.visible

class EtcFeedback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated layout is attached to this view as its parent, so every child view is reached
     * through this binding.
     */
    private val viewBinding = EtcFeedbackBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * The animation is loaded once and reused each time the tooltip is shown again.
     */
    private val guideTooltipAnimation =
        AnimationUtils.loadAnimation(context, AnimIds.guide_tooltip_for_collect)

    init {
        // The tooltip animation can draw outside its own bounds, and turning off clipping keeps
        // that part visible.
        clipChildren = false
    }

    /**
     * Null counts as not visible: `updateCollectGuideTooltip` hides the tooltip for both null and
     * false.
     */
    var visibleCollectGuideTooltip: Boolean? = null

    private fun hideCollectGuideTooltip() {
        // Clearing the animation before hiding the view stops it from running while it is gone.
        viewBinding.collectGuideTooltip
            .apply { clearAnimation() }
            .gone()
    }

    private fun showCollectGuideTooltip() {
        viewBinding.collectGuideTooltip
            .apply { startAnimation(guideTooltipAnimation) }
            .visible()
    }

    /**
     * The tooltip is shown only when the flag is exactly true; otherwise it is hidden.
     */
    fun updateCollectGuideTooltip() {
        if (visibleCollectGuideTooltip == true) {
            showCollectGuideTooltip()
        } else {
            hideCollectGuideTooltip()
        }
    }

    /**
     * Action 0 shows the tooltip and action 1 hides it, and each does so only while the flag is
     * true. Any other action does nothing.
     */
    fun onGuideAction(action: Int) {
        if (action == 0) {
            if (visibleCollectGuideTooltip == true) {
                showCollectGuideTooltip()
            }
        } else if (action == 1) {
            if (visibleCollectGuideTooltip == true) {
                hideCollectGuideTooltip()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCollectCount(count: Int) {
        // A zero or negative count hides the label instead of showing "0".
        if (count <= 0) {
            viewBinding.collectCount.gone()
        } else {
            viewBinding.collectCount.apply {
                // This label joins the localized word and the short-form count with a space, while
                // the comment and like labels pass the count into a format string.
                text = this@EtcFeedback.context.getString(StringIds.collect) + " " + count.toShortString()
            }.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCommentCount(count: Int) {
        if (count <= 0) {
            viewBinding.commentCount.gone()
        } else {
            viewBinding.commentCount.apply {
                text = this@EtcFeedback.context.getString(StringIds.comment_n, count.toShortString())
            }.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setLikeCount(count: Int) {
        if (count <= 0) {
            viewBinding.likeCount.gone()
        } else {
            viewBinding.likeCount.apply {
                text = this@EtcFeedback.context.getString(StringIds.like_n, count.toShortString())
            }.visible()
        }
    }

    fun setLiked(isLiked: Boolean) {
        viewBinding.likeButton.apply {
            // The liked state uses a solid icon tinted red, and the unliked state uses an outline
            // icon tinted gray.
            if (isLiked) {
                setImageDrawableRes(DrawableIds.icon_like_24_solid)
                setImageTintColor(getColor(ColorIds.color_system_red_light_mode))
            } else {
                setImageDrawableRes(DrawableIds.icon_like_24_line)
                setImageTintColor(getColor(ColorIds.gray_100))
            }
        }
    }

    fun setOnCollectButtonClicked(l: OnClickListener?) {
        viewBinding.collectButton.setOnClickListener(l)
    }

    fun setOnCommentButtonClicked(l: OnClickListener?) {
        viewBinding.commentButton.setOnClickListener(l)
    }

    fun setOnCommentCountClicked(l: OnClickListener?) {
        viewBinding.commentCount.setOnClickListener(l)
    }

    fun setOnLikeButtonClicked(l: OnClickListener?) {
        viewBinding.likeButton.setOnClickListener(l)
    }

    fun setOnLikeCountClicked(l: OnClickListener?) {
        viewBinding.likeCount.setOnClickListener(l)
    }

    fun setOnShareButtonClicked(l: OnClickListener?) {
        viewBinding.shareButton.setOnClickListener(l)
    }

    fun setOnViewCountInformationClicked(l: OnClickListener?) {
        viewBinding.viewCountInformation.setOnClickListener(l)
    }

    @SuppressLint("SetTextI18n")
    fun setViewCount(viewCount: Int? = null) {
        if (viewCount == null) {
            viewBinding.viewCount.gone()
            viewBinding.viewCountInformation.gone()
        } else {
            viewBinding.viewCount.apply {
                // The label is a fixed literal prefix followed by the short form of the count, not
                // a localized string.
                text = "조회수 " + viewCount.toShortString()
            }.visible()
            viewBinding.viewCountInformation.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun resetViewCount() {
        setViewCount()
    }
}
