/*
 * Renders one style card: a rounded, center-cropped image with an optional type-icon overlay, like
 * and comment counts, a description that leads with a bold nickname, a relative creation time and
 * a comment preview. Callers set the public data fields first and then call bind(), which reads
 * them all and sets the view's state. Calling clear() before rebinding hides the overlay again, so
 * it shows only after the new image loads. The listener setters and setLikeState act on the views
 * right away and don't depend on bind(). viewsToPreload hands the main image to Epoxy preloading.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.StyleResourceIds
import app.ui.binding.CardCarousel11StyleBinding
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.empty
import com.tortefen.common.util.RelativeTimeUtils
import com.tortefen.common.util.formatFromNow
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.onLoadFailed
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.user.User

class CardCarouselStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Preloadable {

    // Data
    var styleImageUrl: String? = null
    /**
     * Applied only after the main image loads successfully; a null value leaves the type overlay
     * hidden.
     */
    var styleTypeIconResId: Int? = null
    /**
     * Read by buildStatCountText; zero leaves the like part out of the stat line.
     */
    var likeCount: Int = 0
    /**
     * Also used as the number in the multi-commenter preview text, not just in the stat line.
     */
    var commentCount: Int = 0
    /**
     * Shown in bold before the description unless hiddenNickname is set.
     */
    var nickname: String? = null
    var description: String = empty()
    /**
     * Its size picks the preview layout: one comment shows the single avatar and that comment's
     * text, and two or more show the first two authors' avatars and a count.
     */
    var previewComments: List<Comment>? = null
    /**
     * Passed to getStyledComment as profileId, next to the current user's id as uploaderId.
     */
    var authorId: Int? = null
    var createdAt: org.joda.time.LocalDateTime? = null
    /**
     * When null, bind() hides the whole comment preview area.
     */
    var currentUser: User? = null
    /**
     * When true, bind() hides the stat line and the comment preview, and clear() also resets the
     * preview text and overlay.
     */
    var hiddenReactions: Boolean = false

    /**
     * 닉네임만 숨김
     */
    var hiddenNickname: Boolean = false

    // Binding & View
    private val binding: CardCarousel11StyleBinding = CardCarousel11StyleBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    // Cached references
    private val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    /**
     * With hiddenNickname false, nickname "ann" and description "hi", the text becomes "ann hi"
     * and its first "ann" is bold.
     */
    private fun updateDescription() {
        with(binding) {
            descriptionView.text = if (hiddenNickname) {
                description
            } else {
                (nickname + " " + description).applySpanFirst(nickname, StyleSpan(Typeface.BOLD))
            }
        }
    }

    /**
     * Returns null only when both counts are zero, so the caller can hide the view. Each non-zero
     * part is added on its own. With likes 3 and comments 0 the result is the like_n string with
     * four trailing spaces.
     */
    private fun buildStatCountText(): String? {
        if (likeCount == 0 && commentCount == 0) {
            return null
        }

        return with(StringBuilder()) {
            if (likeCount > 0) {
                append(context.getString(StringIds.like_n, formatCount(likeCount)) + "    ")
            }

            if (commentCount > 0) {
                append(context.getString(StringIds.comment) + " " + formatCount(commentCount))
            }

            toString()
        }
    }

    /**
     * Values from 0 to 9999 print as they are. Larger values are divided by 1000 and truncated, so
     * 12345 becomes "12K" and 10000 becomes "10K".
     */
    private fun formatCount(count: Int): String {
        return when (count) {
            in 0..9999 -> {
                count.toString()
            }
            else -> {
                ((count.toFloat() / 1000.0f).toInt().toString() + "K")
            }
        }
    }

    /**
     * Only the main style image is offered for preloading; the avatar thumbnails are left out.
     */
    override val viewsToPreload: List<View>
        get() {
            with(binding) {
                return listOf(styleImage)
            }
        }

    fun setClickCard(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setClickMoreButton(listener: OnClickListener?) {
        binding.moreButtonTouchArea.setOnClickListener(listener)
    }

    /**
     * The comment button and the preview area share one listener, so either tap does the same
     * thing.
     */
    fun setClickComment(listener: OnClickListener?) {
        with(binding) {
            commentButton.setOnClickListener(listener)

            previewCommentLayout.setOnClickListener(listener)
        }
    }

    /**
     * Liked shows a solid icon tinted system red, and not liked shows a line icon tinted black.
     */
    fun setLikeState(liked: Boolean) {
        with(binding.likeButton) {
            setImageDrawable(
                if (liked) {
                    getTintDrawable(
                        DrawableIds.icon_like_22_solid,
                        ColorIds.color_system_red_light_mode
                    )
                } else {
                    getTintDrawable(
                        DrawableIds.icon_like_22_line,
                        ColorIds.black
                    )
                }
            )
        }
    }

    fun setClickLike(listener: OnClickListener?) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setClickCollect(listener: OnClickListener?) {
        binding.collectButton.setOnClickListener(listener)
    }

    /**
     * The overlay is hidden here so it reappears only when the next image load succeeds in bind().
     */
    fun clear() {
        with(binding) {
            overlayStyleGroup.setGone()

            if (hiddenReactions) {
                emptyPreviewCommentsOverlay.setGone()
                previewCommentView.text = empty()
            }
        }
    }

    /**
     * Fills every view from the current field values, so all fields must be set before it is
     * called.
     */
    fun bind() {
        with(binding) {
            Glide.with(this@CardCarouselStyle)
                .load(styleImageUrl)
                .placeholder(DrawableIds.shape_placeholder_gray10_4dp)
                .transform(
                    CenterCrop(),
                    RoundedCorners(dipIntToPixels(4))
                )
                .transition(
                    DrawableTransitionOptions.withCrossFade()
                )
                .onLoadFailed {
                    // A failed load keeps the type overlay hidden, so no icon sits over the
                    // placeholder.
                    overlayStyleGroup.setGone()
                }
                .onResourceReady {
                    // A null icon id skips this step, which leaves the overlay gone as clear()
                    // left it.
                    styleTypeIconResId?.let {
                        styleTypeIcon.setImageResource(it)

                        overlayStyleGroup.setVisible()
                    }
                }
                .into(styleImage)

            // Counts are shown only when reactions are allowed and at least one count is non-zero;
            // otherwise the view is gone.
            if (hiddenReactions.not()) {
                val styleStatCountText = buildStatCountText()

                if (styleStatCountText != null) {
                    styleStatCountView.text = styleStatCountText

                    styleStatCountView.setVisible()
                } else {
                    styleStatCountView.setGone()
                }
            } else {
                styleStatCountView.setGone()
            }

            updateDescription()

            // The left-hand createdAt is the binding's text view and the right-hand one is the
            // field. A null time leaves the text empty.
            this.createdAt.text = this@CardCarouselStyle.createdAt?.let { createdAt ->
                createdAt.formatFromNow(
                    context.resources
                )
            } ?: empty()

            // The preview needs reactions shown, a signed-in user and at least one comment; any
            // other case goes to the branch that hides everything.
            if (hiddenReactions.not() && currentUser != null && previewComments.isNullOrEmpty().not()) {
                previewCommentView.setVisible()
                // The non-null assertion relies on the check above, which already ruled out a null
                // list.
                when (previewComments!!.size) {
                    0 -> {
                        // no comments
                        multiPreviewCommentsProfileGroup.setGone()
                        singlePreviewCommentsProfileGroup.setVisible()
                        Glide.with(this@CardCarouselStyle)
                            .load(currentUser?.profileImageUrl)
                            .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                            .error(DrawableIds.icon_avatar_21)
                            .transform(CircleCrop())
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    crossFadeFactory
                                )
                            )
                            .onLoadFailed {
                                // The empty-comments overlay shows only once the current user's
                                // avatar has loaded.
                                emptyPreviewCommentsOverlay.setGone()
                            }
                            .onResourceReady {
                                emptyPreviewCommentsOverlay.setVisible()
                            }
                            .into(singleProfileThumbnailImage)
                    }

                    1 -> { // single profile
                        multiPreviewCommentsProfileGroup.setGone()
                        singlePreviewCommentsProfileGroup.setVisible()
                        // With exactly one element, last() is the same as the first comment.
                        previewComments?.last()?.let { comment ->
                            Glide.with(this@CardCarouselStyle)
                                .load(comment.authorProfilePicture)
                                .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                                .error(DrawableIds.icon_avatar_21)
                                .transform(CircleCrop())
                                .transition(
                                    DrawableTransitionOptions.withCrossFade(
                                        crossFadeFactory
                                    )
                                )
                                .into(singleProfileThumbnailImage)

                            // The styled text depends on the current user's id, the card's
                            // authorId and the localized "and n others" string.
                            previewCommentView.text = comment.getStyledComment(
                                uploaderId = currentUser?.id,
                                profileId = authorId,
                                nOthersMentioned = context.getString(StringIds.and_n_others_mentioned)
                            )

                            // The single-comment text uses the Gray100 appearance, while the
                            // multi-commenter count uses Gray60.
                            previewCommentView.setTextAppearanceCompat(
                                StyleResourceIds.S13RegularGray100
                            )
                        }
                    }

                    else -> { // multi profile
                        singlePreviewCommentsProfileGroup.setGone()
                        multiPreviewCommentsProfileGroup.setVisible()

                        // Indices 0 and 1 exist here because this branch runs only for two or more
                        // comments.
                        Glide.with(this@CardCarouselStyle)
                            .load(previewComments?.get(0)?.authorProfilePicture)
                            .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                            .error(DrawableIds.icon_avatar_21)
                            .transform(CircleCrop())
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    crossFadeFactory
                                )
                            )
                            .into(multiProfileThumbnailImage1)

                        Glide.with(this@CardCarouselStyle)
                            .load(previewComments?.get(1)?.authorProfilePicture)
                            .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                            .error(DrawableIds.icon_avatar_21)
                            .transform(CircleCrop())
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    crossFadeFactory
                                )
                            )
                            .into(multiProfileThumbnailImage2)

                        // The text shows the card's commentCount, not the number of preview
                        // comments loaded.
                        previewCommentView.text = context.getString(
                            StringIds.comment_item_comments,
                            commentCount.toString()
                        )
                        previewCommentView.setTextAppearanceCompat(
                            StyleResourceIds.S13RegularGray60
                        )
                    }
                }
            } else {
                // All four preview views are hidden together so nothing from a previous bind stays
                // visible.
                previewCommentView.setGone()
                emptyPreviewCommentsOverlay.setGone()
                singlePreviewCommentsProfileGroup.setGone()
                multiPreviewCommentsProfileGroup.setGone()
            }
        }
    }
}
