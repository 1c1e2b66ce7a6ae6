/*
 * Draws a grid card for a style post from public mutable properties, which callers set before
 * calling bind(). bind() loads the main image and the comment avatars with Glide and fills the
 * stat line, the description and the comment preview. The Glide load callbacks turn the style-type
 * overlay and the empty-comment overlay on or off. clear() hides both overlays and empties the
 * preview text, which bind() does not always overwrite. The click setters and setLikeState only
 * touch their own child views, so they can be called before or after bind().
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import app.ui.binding.Card2gridStyleBinding as Card2grid3037StyleBinding
import com.airbnb.epoxy.preload.Preloadable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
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

class Card2Grid30to37Style @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Preloadable {

  /**
   * The layout is inflated with this card as its parent, so the bound child views sit directly
   * inside this ConstraintLayout.
   */
  private val binding: Card2grid3037StyleBinding = run {
    val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    Card2grid3037StyleBinding.inflate(inflater, this)
  }

  /**
   * Only the avatar loads use this factory; the main style image uses the default withCrossFade().
   */
  private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
  var styleImageUrl: String? = null
  /**
   * When null, the style-type overlay is never made visible, even after the image loads.
   */
  var styleTypeIconResId: Int? = null
  var nickname: String = empty()
  var description: String = empty()
  var likeCount: Int = 0
  var collectCount: Int = 0
  var commentCount: Int = 0
  var previewComments: List<Comment> = listOf()
  /**
   * Passed with the current user's id to getStyledComment when exactly one preview comment is
   * shown.
   */
  var authorId: Int? = null
  var currentUser: User? = null

  /**
   * Only the main style image is handed to Epoxy for preloading; the avatars are not.
   */
  override val viewsToPreload: List<View>
    get() = listOf(binding.styleImage)

  fun setPadding(rect: Rect?) {
    setPaddingRect(rect)
  }

  fun setClickCard(listener: View.OnClickListener?) {
    setOnClickListener(listener)
  }

  fun setClickLike(listener: View.OnClickListener?) {
    binding.likeButton.setOnClickListener(listener)
  }

  /**
   * Liked shows the solid icon tinted red; not liked shows the outlined icon tinted black.
   */
  fun setLikeState(like: Boolean) {
    if (like) {
      binding.likeButton.setImageDrawable(
        binding.likeButton.getTintDrawable(
          R.drawable.icon_like_22_solid,
          R.color.color_system_red_light_mode
        )
      )
    } else {
      binding.likeButton.setImageDrawable(
        binding.likeButton.getTintDrawable(
          R.drawable.icon_like_22_line,
          R.color.black
        )
      )
    }
  }

  fun setClickCollect(listener: View.OnClickListener?) {
    binding.collectButton.setOnClickListener(listener)
  }

  /**
   * The comment button and the preview area share one listener, so tapping either one triggers the
   * same action.
   */
  fun setClickComment(listener: View.OnClickListener?) {
    binding.commentButton.setOnClickListener(listener)
    binding.previewCommentLayout.setOnClickListener(listener)
  }

  fun setClickMoreButton(listener: View.OnClickListener?) {
    binding.moreButtonTouchArea.setOnClickListener(listener)
  }

  /**
   * The stat line, description and avatars are not reset here, because bind() always reloads or
   * rewrites them.
   */
  fun clear() {
    binding.overlayStyleGroup.setGone()
    binding.emptyPreviewCommentsOverlay.setGone()
    binding.previewCommentView.text = empty()
  }

  fun setSponsored(isSponsored: Boolean?) {
    // A null value is treated the same as false.
    binding.sponsored.visibility = if (isSponsored == true) View.VISIBLE else View.GONE
  }

  fun bind() {
    // The overlay is hidden when the load fails, but shown only when the image is ready and an
    // icon id is set; with no icon id, it keeps the state clear() left.
    Glide.with(this).load(styleImageUrl)
      .placeholder(R.drawable.shape_placeholder_gray10_4dp)
      .transform(
        CenterCrop(),
        RoundedCorners(dipIntToPixels(4))
      )
      .transition(DrawableTransitionOptions.withCrossFade())
      .onLoadFailed(binding.overlayStyleGroup::setGone)
      .onResourceReady {
        styleTypeIconResId?.let {
          binding.styleTypeIcon.setImageResource(it)
          binding.overlayStyleGroup.setVisible()
        }
      }.into(binding.styleImage)

    // A null result means both counts are zero, so the stat view is removed from the layout.
    val statText = buildStatText()
    if (statText != null) {
      binding.styleStatCountView.text = statText
      binding.styleStatCountView.setVisible()
    } else {
      binding.styleStatCountView.setGone()
    }

    bindDescription()

    // No comments: current user's avatar; one comment: that comment; more: total count with two avatars
    when (previewComments.size) {
      // The preview text is not set in this branch, so it stays empty after clear(); the overlay
      // appears only once the current user's avatar has loaded.
      0 -> {
        binding.multiPreviewCommentsProfileGroup.setGone()
        binding.singlePreviewCommentsProfileGroup.setVisible()
        Glide.with(this)
          .load(currentUser?.profileImageUrl)
          .placeholder(R.drawable.shape_placeholder_oval_gray10)
          .error(R.drawable.icon_avatar_21)
          .transform(CircleCrop())
          .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
          .onLoadFailed(binding.emptyPreviewCommentsOverlay::setGone)
          .onResourceReady(binding.emptyPreviewCommentsOverlay::setVisible)
          .into(binding.singleProfileThumbnailImage)
      }
      1 -> {
        binding.multiPreviewCommentsProfileGroup.setGone()
        binding.singlePreviewCommentsProfileGroup.setVisible()
        val comment = previewComments.first()
        Glide.with(this)
          .load(comment.authorProfilePicture)
          .placeholder(R.drawable.shape_placeholder_oval_gray10)
          .error(R.drawable.icon_avatar_21)
          .transform(CircleCrop())
          .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
          .into(binding.singleProfileThumbnailImage)
        // The current user id, the author id and the "others mentioned" string are passed on to
        // the comment for styling.
        binding.previewCommentView.text =
          comment.getStyledComment(
            currentUser?.id,
            authorId,
            context.getString(R.string.and_n_others_mentioned)
          )
        // A single comment uses the darker gray100 style; the count line below uses gray60.
        binding.previewCommentView.setTextAppearanceCompat(R.style.S13RegularGray100)
      }
      else -> {
        // This branch runs only when the size is two or more, so reading index 1 below is always
        // in range.
        binding.singlePreviewCommentsProfileGroup.setGone()
        binding.multiPreviewCommentsProfileGroup.setVisible()
        Glide.with(this)
          .load(previewComments[0].authorProfilePicture)
          .placeholder(R.drawable.shape_placeholder_oval_gray10)
          .error(R.drawable.icon_avatar_21)
          .transform(CircleCrop())
          .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
          .into(binding.multiProfileThumbnailImage1)
        Glide.with(this)
          .load(previewComments[1].authorProfilePicture)
          .placeholder(R.drawable.shape_placeholder_oval_gray10)
          .error(R.drawable.icon_avatar_21)
          .transform(CircleCrop())
          .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
          .into(binding.multiProfileThumbnailImage2)
        // Counts are written out in full below 1000, for example 999 stays 999, while 1000 and
        // above go through toShortString().
        binding.previewCommentView.text =
          if (commentCount < 1000) {
            "${commentCount}개의 댓글"
          } else {
            "${commentCount.toShortString()}의 댓글"
          }
        binding.previewCommentView.setTextAppearanceCompat(R.style.S13RegularGray60)
      }
    }
  }

  private fun bindDescription() {
    // The nickname is joined to the description with one space, and the same nickname string is
    // passed to applySpanFirst with a bold span.
    binding.descriptionView.text =
      "$nickname $description".applySpanFirst(nickname, StyleSpan(Typeface.BOLD))
  }

  private fun buildStatText(): String? {
    // For example, 0 likes and 0 collects gives null; 0 likes and 5 collects gives only the
    // collect part.
    if (likeCount == 0 && collectCount == 0) return null
    return buildString {
      if (likeCount > 0) {
        // The two trailing spaces separate this part from the collect part, and they remain when
        // the collect count is zero.
        append("${context.getString(R.string.like_n, likeCount.toShortString())}  ")
      }

      if (collectCount > 0) {
        append(
          "${context.getString(R.string.collect)} ${collectCount.toShortString()}"
        )
      }
    }
  }
}
