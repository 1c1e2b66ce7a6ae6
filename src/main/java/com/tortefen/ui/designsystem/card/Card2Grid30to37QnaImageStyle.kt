/*
 * Renders a grid card for a question-and-answer item, with its child views inflated directly into
 * this ConstraintLayout. Callers set the public properties and then call bindContent. bindContent
 * loads the main image, writes the stat line and the description, and picks one of three
 * preview-comment layouts based on how many preview comments there are. clear hides the title
 * group and the empty-comments overlay and blanks the preview text, so a reused view starts from
 * that state before the next bind. The click setters and state setters each touch their own child
 * views and can be called independently of binding.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.StyleResourceIds
import app.ui.binding.QnaImageStyleBinding
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.IdUtils
import com.tortefen.common.util.applySpanFirst
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.onLoadFailed
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.toShortString
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.user.User

class Card2Grid30to37QnaImageStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Preloadable {
    /**
     * The two-argument inflate takes this view as the parent, so the layout's children already sit
     * inside this card once construction finishes.
     */
    private val binding =
        QnaImageStyleBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
        )

    // Cross-fade factory shared by the profile thumbnail loads
    private val requestOptions =
        DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()

    /**
     * Setting these properties redraws nothing by itself; bindContent reads them, so set them all
     * before calling it.
     */
    var imageUrl: String? = null
    var likeCount: Int = 0
    var collectCount: Int = 0
    var commentCount: Int = 0
    var authorId: Int? = null
    var nickname: String = IdUtils.empty()
    var description: String = IdUtils.empty()
    var currentUser: User? = null
    var previewComments = emptyList<Comment>()

    /**
     * The nickname and description are joined with one space, and applySpanFirst is given the
     * nickname as the text to bold. For example, nickname "kim" and description "hi" produce "kim
     * hi" with the leading "kim" in bold.
     */
    private fun bindDescription() {
        binding.descriptionView.text =
            "$nickname $description".applySpanFirst(
                nickname,
                StyleSpan(Typeface.BOLD),
            )
    }

    /**
     * Returns null only when both counts are exactly zero, which makes bindContent hide the stat
     * view. A count at or below zero is simply left out of the text.
     */
    private fun formatStatCount(): String? {
        if (likeCount == 0 && collectCount == 0) {
            return null
        }
        val formatted = StringBuilder()
        if (likeCount > 0) {
            // The two trailing spaces separate this part from the collect part, and they stay even
            // when the collect part is skipped. For example, likeCount 3 with collectCount 0 gives
            // the like_n text for "3" followed by two spaces.
            formatted.append("${context.getString(StringIds.like_n, likeCount.toShortString())}  ")
        }
        if (collectCount > 0) {
            formatted.append("${context.getString(StringIds.collect)} ${collectCount.toShortString()}")
        }
        return formatted.toString()
    }

    /**
     * Resets only the views that bindContent reveals conditionally or that the zero-comment branch
     * never rewrites.
     */
    fun clear() {
        binding.qnaTitleGroup.setGone()
        binding.emptyPreviewCommentsOverlay.setGone()
        binding.previewCommentView.text = IdUtils.empty()
    }

    fun bindContent() {
        // The title group is revealed whether the image succeeds or fails, so it appears only
        // after the load settles either way.
        Glide.with(this)
            .load(imageUrl)
            .placeholder(DrawableIds.shape_placeholder_gray10_4dp)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .onLoadFailed { binding.qnaTitleGroup.setVisible() }
            .onResourceReady { binding.qnaTitleGroup.setVisible() }
            .into(binding.qnaImage)

        val statCount = formatStatCount()
        if (statCount != null) {
            binding.styleStatCountView.text = statCount
            binding.styleStatCountView.setVisible()
        } else {
            binding.styleStatCountView.setGone()
        }

        bindDescription()

        // The preview area switches on the list size. Zero shows the current user's avatar, one
        // shows that comment's author and text, and two or more show the first two authors with a
        // total count.
        when (previewComments.size) {
            0 -> {
                binding.multiPreviewCommentsProfileGroup.setGone()
                binding.singlePreviewCommentsProfileGroup.setVisible()

                // The overlay is shown only when the avatar loads. A null currentUser gives Glide
                // a null model, which is reported as a failed load, so the overlay stays hidden.
                // This branch sets no preview text or text appearance, so it relies on clear
                // having emptied the text.
                Glide.with(this)
                    .load(currentUser?.profileImageUrl)
                    .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                    .error(DrawableIds.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .onLoadFailed { binding.emptyPreviewCommentsOverlay.setGone() }
                    .onResourceReady { binding.emptyPreviewCommentsOverlay.setVisible() }
                    .into(binding.singleProfileThumbnailImage)
            }
            1 -> {
                binding.multiPreviewCommentsProfileGroup.setGone()
                binding.singlePreviewCommentsProfileGroup.setVisible()

                // single() cannot throw here because this branch runs only when the size is
                // exactly one.
                val comment = previewComments.single()
                Glide.with(this)
                    .load(comment.authorProfilePicture)
                    .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                    .error(DrawableIds.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .into(binding.singleProfileThumbnailImage)

                // The styled text is built from the viewer's id, the post author's id and the
                // localized "and n others" template.
                binding.previewCommentView.text = comment.getStyledComment(
                    currentUser?.id,
                    authorId,
                    context.getString(StringIds.and_n_others_mentioned),
                )
                // The text appearance is set in every branch that writes text, so a reused view
                // does not keep the previous branch's style.
                binding.previewCommentView.setTextAppearanceCompat(StyleResourceIds.S13RegularGray100)
            }
            else -> {
                binding.singlePreviewCommentsProfileGroup.setGone()
                binding.multiPreviewCommentsProfileGroup.setVisible()

                // Only the first two comments get thumbnails, however many the list holds.
                Glide.with(this)
                    .load(previewComments[0].authorProfilePicture)
                    .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                    .error(DrawableIds.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .into(binding.multiProfileThumbnailImage1)

                Glide.with(this)
                    .load(previewComments[1].authorProfilePicture)
                    .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                    .error(DrawableIds.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .into(binding.multiProfileThumbnailImage2)

                // Counts below 1000 show the exact number. For example, 999 becomes "999" plus the
                // suffix, while 1000 and above go through toShortString and use a different
                // suffix.
                binding.previewCommentView.text = when {
                    commentCount < 1000 -> "${commentCount.toString()}개의 댓글"
                    else -> "${commentCount.toShortString()}의 댓글"
                }
                binding.previewCommentView.setTextAppearanceCompat(StyleResourceIds.S13RegularGray60)
            }
        }
    }

    /**
     * Exposes the main image for Epoxy preloading, so the same view that bindContent loads into
     * can be prefetched.
     */
    override val viewsToPreload: List<View>
        get() = listOf(binding.qnaImage)

    fun setClickCard(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setClickCollect(listener: OnClickListener?) {
        binding.collectButton.setOnClickListener(listener)
    }

    /**
     * The comment button and the preview area share one listener, so both open the same comment
     * action.
     */
    fun setClickComment(listener: OnClickListener?) {
        binding.commentButton.setOnClickListener(listener)
        binding.previewCommentLayout.setOnClickListener(listener)
    }

    fun setClickLike(listener: OnClickListener?) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setClickMoreButton(listener: OnClickListener?) {
        binding.moreButtonTouchArea.setOnClickListener(listener)
    }

    /**
     * A liked state shows the solid icon tinted red; otherwise the outline icon is tinted black.
     */
    fun setLikeState(liked: Boolean) {
        if (liked) {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(DrawableIds.icon_like_22_solid, ColorIds.color_system_red_light_mode))
        } else {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(DrawableIds.icon_like_22_line, ColorIds.black))
        }
    }

    fun setPadding(outRect: Rect?) {
        setPaddingRect(outRect)
    }

    fun setQnaTitle(title: CharSequence) {
        binding.qnaTitle.text = title
    }

    fun setQuestionColor(@ColorInt answer: Int) {
        binding.run {
            // PaintDrawable radii go in x,y pairs starting at the top-left corner and moving
            // clockwise. The four leading zeros keep the top corners square, and the last four
            // values round the bottom-right and bottom-left corners by 4dp.
            binding.bottomQnaTitleBackground.background = PaintDrawable(answer).apply {
                val round = dipIntToPixels(4).toFloat()
                setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, round, round, round, round))
            }
        }
    }
}
