/*
 * Opens the comment detail screen for a hot feed style when invoked as a click action. It passes
 * the style's id, author id, comment count and type, tagged with the HOT_FEED screen name.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class OldCommentDetailAction(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: OldHotFeedFragment,
  private val group: EpoxyController,
  private val index: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val isGrid: Boolean,
  private val sizeOfLine: Ref.ObjectRef<*>,
  private val fullWidth: Int?,
  private val isStaggered: Boolean
) : () -> Unit {

  /**
   * The cast throws ClassCastException if the component isn't a BaseStyle.
   */
  override fun invoke() {
    // Inside with, id, author, commentCount and styleType are the style's own, taken at click
    // time.
    with(component as BaseStyle) {
      // Only component and context are read here. The style type is sent in its toString() form,
      // and a component with no author data cannot reach this call.
      CommentDetailActivity.start(
        context,
        id,
        author.id,
        commentCount,
        ScreenType.HOT_FEED.screenName,
        styleType.toString()
      )
    }
  }
}
