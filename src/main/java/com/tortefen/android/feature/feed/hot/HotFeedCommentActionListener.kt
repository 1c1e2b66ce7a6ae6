/*
 * Responds to comment actions on a hot-feed card by showing a toast, opening a profile or
 * delegating to the fragment. The card's component is cast to BaseStyle where its id or style is
 * needed.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.CommentActionListener
import com.tortefen.ui.widgets.showFragmentTextToast

class HotFeedCommentActionListener(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: HotFeedFragment,
  private val modelGroup: com.airbnb.epoxy.EpoxyController?,
  private val index: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val enabled: Boolean,
  private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
  private val integer: Int?,
  private val isAdvertisement: Boolean
) : CommentActionListener {
  override fun onLike(comment: Comment) {
    // Shows a toast with the comment id followed by a fixed label.
    fragment.showFragmentTextToast("${comment.id} 좋아요 클릭")
  }

  override fun onReport(comment: Comment) {
    val authorId = comment.authorId
    // Nothing opens when the author id is null or blank; otherwise the author's profile starts
    // with the hot-feed screen name and this style's id.
    if (authorId != null && !authorId.isBlank()) {
      UserProfileActivity.start(
        context,
        authorId,
        ScreenType.HOT_FEED.screenName,
        (component as BaseStyle).id
      )
    }
  }

  override fun onDelete(comment: Comment) {
    // Passes the context, current user, style and comment to the fragment, which shows the comment
    // menu.
    fragment.showCommentMenu(context, user, component as BaseStyle, comment)
  }
}
