/*
 * Shows a grid feed card with a rounded style image, an icon overlay, a like and collect stat
 * line, a description that starts with the bold nickname, and a preview-comment row whose layout
 * depends on how many preview comments there are. bind() reads every public property at once and
 * pushes them into the inflated binding, so the properties must be set before it runs. clear()
 * hides both overlays and empties the comment text so a reused card starts blank. The click,
 * badge, like-state and ranking setters change views directly and do not depend on bind().
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.common.empty
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.onLoadFailed
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setBackgroundCompat
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.toShortString
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.user.User
import app.ui.binding.CardGridBinding

class Card2Grid30to37DailylookStyle : ConstraintLayout, Preloadable {

    /**
     * Inflated while the view is constructed, with this layout as parent, so every binding view
     * exists before any setter or bind() touches it.
     */
    private val binding: CardGridBinding =
            CardGridBinding.inflate(
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
            )

    /**
     * Shared by the profile thumbnail loads only; the style image uses the default cross-fade
     * instead.
     */
    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    var styleImageUrl: String? = null
    /**
     * When null, a successful image load leaves the overlay group as it was, which is hidden after
     * clear().
     */
    var styleTypeIconResId: Int? = null
    var likeCount: Int = 0
    var collectCount: Int = 0
    var commentCount: Int = 0
    /**
     * Passed with the current user's id to the single-comment styling in bind().
     */
    var authorId: Int? = null
    var currentUser: User? = null
    var description: String = empty()
    var nickname: String = empty()
    /**
     * Its size picks the branch in bind(): zero, one, or two or more, where only the first two are
     * shown.
     */
    var previewComments: List<Comment> = listOf()

    /**
     * Delegates with null attributes and a zero default style attribute.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun bindDescription() {
        // The nickname goes first so that the bold span given to applySpanFirst lands on it, ahead
        // of the description.
        binding.descriptionView.text = "$nickname $description".applySpanFirst(nickname, StyleSpan(Typeface.BOLD))
    }

    /**
     * Returns null only when both counts are zero, which lets bind() hide the stat view. For
     * example, likeCount 5 and collectCount 0 give the formatted like string followed by two
     * spaces; likeCount 0 and collectCount 3 give the collect label, a space and 3.
     */
    private fun buildStatCountText(): String? {
        if (likeCount == 0 && collectCount == 0) return null

        return buildString {
            if (likeCount > 0) append(context.getString(R.string.like_n, likeCount.toShortString()) + "  ")
            if (collectCount > 0) append(context.getString(R.string.collect) + " " + collectCount.toShortString())
        }
    }

    /**
     * Stat and description text are not reset here because bind() always overwrites them.
     */
    fun clear(){
        binding.overlayStyleGroup.setGone()
        binding.emptyPreviewCommentsOverlay.setGone()
        binding.previewCommentView.text = empty()
    }

    fun bind() {
        // The overlay group is hidden on a failed load and shown only after a successful one when
        // an icon id is set, so the icon never appears over a placeholder.
        Glide.with(this)
                .load(styleImageUrl)
                .placeholder(R.drawable.shape_placeholder_gray10_4dp)
                .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .onLoadFailed { binding.overlayStyleGroup.setGone() }
                .onResourceReady {
                    styleTypeIconResId?.let { iconResId ->
                        binding.apply {
                            styleTypeIcon.setImageResource(iconResId)
                            overlayStyleGroup.setVisible()
                        }
                    }
                }
                .into(binding.styleImage)

        buildStatCountText()?.let {
            binding.styleStatCountView.text = it
            binding.styleStatCountView.setVisible()
        } ?: binding.styleStatCountView.setGone()

        bindDescription()

        // Each branch shows one profile group and hides the other, so a recycled card never shows
        // both.
        when (previewComments.size) {
            // With no comments, the current user's avatar is shown, and the empty-comments overlay
            // appears only if that image loads. The comment text is not set in this branch, so it
            // keeps whatever clear() left.
            0 -> {
                binding.multiPreviewCommentsProfileGroup.setGone()
                binding.singlePreviewCommentsProfileGroup.setVisible()

                val options = requestOptions

                Glide.with(this)
                        .load(currentUser?.profileImageUrl)
                        .placeholder(R.drawable.shape_placeholder_oval_gray10)
                        .error(R.drawable.icon_avatar_21)
                        .transform(CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade(options))
                        .onLoadFailed { binding.emptyPreviewCommentsOverlay.setGone() }
                        .onResourceReady { binding.emptyPreviewCommentsOverlay.setVisible() }
                        .into(binding.singleProfileThumbnailImage)
            }

            1 -> {
                binding.multiPreviewCommentsProfileGroup.setGone()
                binding.singlePreviewCommentsProfileGroup.setVisible()

                val options = requestOptions

                // apply makes the comment the receiver, so authorProfilePicture and
                // getStyledComment are resolved on the last, and only, comment.
                previewComments.last().apply {
                    Glide.with(this@Card2Grid30to37DailylookStyle)
                            .load(authorProfilePicture)
                            .placeholder(R.drawable.shape_placeholder_oval_gray10)
                            .error(R.drawable.icon_avatar_21)
                            .transform(CircleCrop())
                            .transition(DrawableTransitionOptions.withCrossFade(options))
                            .into(binding.singleProfileThumbnailImage)

                    // The explicit label passes the card's authorId rather than any member with
                    // the same name on the Comment receiver.
                    binding.previewCommentView.text = getStyledComment(currentUser?.id, this@Card2Grid30to37DailylookStyle.authorId,
                            context.getString(R.string.and_n_others_mentioned))

                    binding.previewCommentView.setTextAppearanceCompat(R.style.S13RegularGray100)
                }
            }

            else -> {
                binding.singlePreviewCommentsProfileGroup.setGone()
                binding.multiPreviewCommentsProfileGroup.setVisible()

                val options = requestOptions

                // Only indexes 0 and 1 are loaded; any further comments add to the count text but
                // have no thumbnail.
                Glide.with(this)
                        .load(previewComments[0].authorProfilePicture)
                        .placeholder(R.drawable.shape_placeholder_oval_gray10)
                        .error(R.drawable.icon_avatar_21)
                        .transform(CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade(options))
                        .into(binding.multiProfileThumbnailImage1)

                Glide.with(this)
                        .load(previewComments[1].authorProfilePicture)
                        .placeholder(R.drawable.shape_placeholder_oval_gray10)
                        .error(R.drawable.icon_avatar_21)
                        .transform(CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade(options))
                        .into(binding.multiProfileThumbnailImage2)

                // Counts below 1000 are inserted as they are, so 999 stays 999; from 1000 up,
                // toShortString shortens the number before the suffix.
                binding.previewCommentView.text = if (commentCount < 1000) {
                    "${commentCount}개의 댓글"
                } else {
                    "${commentCount.toShortString()}의 댓글"
                }

                binding.previewCommentView.setTextAppearanceCompat(R.style.S13RegularGray60)
            }
        }
    }

    /**
     * Only the style image is offered for preloading; profile thumbnails load when bind() runs.
     */
    override val viewsToPreload: List<View>
        get() = listOf(binding.styleImage)

    fun setClickCard(clickCard: View.OnClickListener?) {
        setOnClickListener(clickCard)
    }

    fun setClickCollect(clickCollect: View.OnClickListener?) {
        binding.collectButton.setOnClickListener(clickCollect)
    }

    /**
     * The comment button and the whole preview row share one listener, so either one starts the
     * same action.
     */
    fun setClickComment(clickComment: View.OnClickListener?) {
        binding.commentButton.setOnClickListener(clickComment)
        binding.previewCommentLayout.setOnClickListener(clickComment)
    }

    fun setClickLike(clickLike: View.OnClickListener?) {
        binding.likeButton.setOnClickListener(clickLike)
    }

    fun setClickMoreButton(onClickListener: View.OnClickListener?) {
        binding.moreButtonTouchArea.setOnClickListener(onClickListener)
    }

    fun setIsBadgeVisible(isBadgeVisible: Boolean) {
        if (isBadgeVisible) {
            binding.ranking.setVisible()
        } else {
            binding.ranking.setGone()
        }
    }

    /**
     * A liked state uses the solid icon tinted red, and an unliked state uses the outline icon
     * tinted black.
     */
    fun setLikeState(isLiked: Boolean) {
        if (isLiked) {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(R.drawable.icon_like_22_solid, R.color.color_system_red_light_mode))
        } else {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(R.drawable.icon_like_22_line, R.color.black))
        }
    }

    /**
     * Ranks 1 to 3 get the ranking badge and bold white text. Any other value, including 0 or a
     * negative number, falls to the white badge.
     */
    fun setRanking(ranking: Int) {
        when (ranking) {
            1, 2, 3 -> {
                binding.ranking.setBackgroundCompat(R.drawable.shape_badge_ranking)
                binding.ranking.setTextAppearanceCompat(R.style.S12BoldWhite)
            }

            else -> {
                binding.ranking.setBackgroundCompat(R.drawable.shape_dailylook_badge_white)
                binding.ranking.setTextAppearanceCompat(R.style.S12RegularGray100)
            }
        }
        // The text is always the raw number, so rank 4 shows "4" on the white badge.
        binding.ranking.text = "$ranking"
    }
}
