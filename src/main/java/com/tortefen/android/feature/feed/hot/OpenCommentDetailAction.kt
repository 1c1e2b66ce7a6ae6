/*
 * Turns a comment tap on a hot-feed style into a launch of the comment detail screen. The launch
 * is built from the style, cast to BaseStyle, and the context captured at construction.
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

/**
 * Opens the comment detail screen of the [component]'s style.
 */
internal class OpenCommentDetailAction(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: OldHotFeedFragment,
  private val model: EpoxyController,
  private val itemCount: Int,
  private val viewMode: ThumbnailType,
  private val context: Context,
  private val user: User,
  private val trackVisibility: Boolean,
  private val seenStyles: Ref.ObjectRef<*>,
  private val appliedHashtagId: Int?,
  private val showUploadFeatured: Boolean
) : () -> Unit {
  override fun invoke() {
    // Passes the style id, its author's id, the current comment count and the hot-feed screen
    // name. The style type goes as its toString form, not the value field that the flick event
    // uses.
    CommentDetailActivity.start(
      context,
      (component as BaseStyle).id,
      (component as BaseStyle).author.id,
      (component as BaseStyle).commentCount,
      ScreenType.HOT_FEED.screenName,
      (component as BaseStyle).styleType.toString()
    )
  }
}
