/*
 * A ConstraintLayout card that inflates a Q&A layout and shows a title, a colored question
 * background, a bolded nickname before the description, like and collect counts, and a comment
 * preview with circular avatars loaded through Glide. Callers assign the public fields and then
 * call updateViews, which reads all of them. Assigning a field alone changes nothing on screen.
 * Click listeners and the like icon are set through separate methods that forward to child views.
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
import app.ui.binding.QnaCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.empty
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

class Card2Grid30to37QnaStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated layout and used by every other method to reach the
     * child views.
     */
    private val binding: QnaCardBinding
    /**
     * A single cross-fade factory is shared by every avatar load. Enabling cross-fade lets the
     * placeholder fade out while the loaded image fades in.
     */
    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    /**
     * This field and the ones below are read only inside updateViews, so changes take effect on
     * its next call.
     */
    var nickname = empty()
    var description = empty()
    var likeCount = 0
    var collectCount = 0
    var commentCount = 0
    var previewComments: List<Comment> = emptyList()
    var currentUser: User? = null
    var authorId: Int? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = QnaCardBinding.inflate(inflater, this)
    }

    /**
     * The nickname and description are joined with a single space, so the bold span only covers
     * the nickname's text at the front.
     */
    private fun updateDescription() {
        // Bolds the nickname in front of the description
        binding.descriptionView.text = "$nickname $description".applySpanFirst(nickname, StyleSpan(Typeface.BOLD))
    }

    /**
     * Returns null when both counts are zero, and updateViews then hides the stat view. For
     * example, likeCount 3 and collectCount 0 gives the like_n text with "3" followed by two
     * trailing spaces. likeCount 0 and collectCount 5 gives the collect label, a space, and "5".
     */
    private fun buildStatText(): String? {
        if (likeCount == 0 && collectCount == 0) {
            return null
        }

        val text = StringBuilder()
        if (likeCount > 0) {
            text.append(context.getString(StringIds.like_n, likeCount.toShortString()) + "  ")
        }
        if (collectCount > 0) {
            text.append(context.getString(StringIds.collect) + " " + collectCount.toShortString())
        }
        return text.toString()
    }

    /**
     * Hides the overlay and empties the preview text. Avatars and the visibility of the single and
     * multi groups are left as they are.
     */
    fun clear() {
        binding.emptyPreviewCommentsOverlay.setGone()
        binding.previewCommentView.text = empty()
    }

    fun updateViews() {
        val statText = buildStatText()
        if (statText != null) {
            binding.styleStatCountView.text = statText
            binding.styleStatCountView.setVisible()
        } else {
            binding.styleStatCountView.setGone()
        }

        updateDescription()

        // With no preview comments, the viewer's own avatar fills the single slot. The overlay is
        // hidden when the image loads and shown only if the load fails.
        if (previewComments.isEmpty()) {
            binding.multiPreviewCommentsProfileGroup.setGone()
            binding.singlePreviewCommentsProfileGroup.setVisible()

            // Show current user's profile when there is no preview comment
            Glide.with(this)
                .load(currentUser?.profileImageUrl)
                .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                .error(DrawableIds.icon_avatar_21)
                .transform(CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .onResourceReady {
                    binding.emptyPreviewCommentsOverlay.setGone()
                }
                .onLoadFailed {
                    binding.emptyPreviewCommentsOverlay.setVisible()
                }
                .into(binding.singleProfileThumbnailImage)

            // Returning here skips the size switch, so previewCommentView keeps its earlier text
            // and style in this case unless clear was called.
            return
        }

        // A size of 1 uses the single-avatar group. Any larger size uses the multi group, which
        // reads only indexes 0 and 1, so a third or later comment's avatar is never shown.
        when (previewComments.size) {
            1 -> {
                binding.multiPreviewCommentsProfileGroup.setGone()
                binding.singlePreviewCommentsProfileGroup.setVisible()
                val comment = previewComments.single()

                Glide.with(this)
                    .load(comment.authorProfilePicture)
                    .placeholder(DrawableIds.shape_placeholder_oval_gray10)
                    .error(DrawableIds.icon_avatar_21)
                    .transform(CircleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                    .into(binding.singleProfileThumbnailImage)

                // The styled comment receives the viewer's id, the author id and the "and n
                // others" template, and the text uses the darker Gray100 appearance.
                binding.previewCommentView.text = comment
                    .getStyledComment(currentUser?.id, authorId, context.getString(StringIds.and_n_others_mentioned))
                binding.previewCommentView.setTextAppearanceCompat(StyleResourceIds.S13RegularGray100)
            }
            else -> {
                binding.singlePreviewCommentsProfileGroup.setGone()
                binding.multiPreviewCommentsProfileGroup.setVisible()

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

                // Counts under 1000 are written in full, so 999 gives "999개의 댓글". From 1000 upward
                // the short form from toShortString is used, with a different suffix. This summary
                // uses the lighter Gray60 appearance.
                binding.previewCommentView.text = if (commentCount < 1000) "${commentCount}개의 댓글"
                    else "${commentCount.toShortString()}의 댓글"
                binding.previewCommentView.setTextAppearanceCompat(StyleResourceIds.S13RegularGray60)
            }
        }
    }

    fun setClickCard(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setClickCollect(listener: View.OnClickListener?) {
        binding.collectButton.setOnClickListener(listener)
    }

    /**
     * The same listener is bound to the comment button and to the preview area, so tapping the
     * preview acts like tapping the button.
     */
    fun setClickComment(listener: View.OnClickListener?) {
        binding.commentButton.setOnClickListener(listener)
        binding.previewCommentLayout.setOnClickListener(listener)
    }

    fun setClickLike(listener: View.OnClickListener?) {
        binding.likeButton.setOnClickListener(listener)
    }

    fun setClickMoreButton(listener: View.OnClickListener?) {
        binding.moreButtonTouchArea.setOnClickListener(listener)
    }

    /**
     * Liked shows the solid icon tinted system red. Otherwise the outline icon is tinted black.
     */
    fun setLikeState(liked: Boolean) {
        if (liked) {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(DrawableIds.icon_like_22_solid, ColorIds.color_system_red_light_mode))
        } else {
            binding.likeButton.setImageDrawable(binding.likeButton.getTintDrawable(DrawableIds.icon_like_22_line, ColorIds.black))
        }
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    fun setQnaTitle(title: CharSequence?) {
        binding.qnaTitle.text = title
    }

    /**
     * A new PaintDrawable is built on each call, with 4dp converted to pixels for its corner
     * radius.
     */
    fun setQuestionColor(@ColorInt color: Int) {
        binding.qnaBackground.background =
            PaintDrawable(color).also { it.setCornerRadius(dipIntToPixels(4).toFloat()) }
    }
}
