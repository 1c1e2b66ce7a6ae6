/*
 * Logs a hashtag click in the hot feed. When invoked with a hashtag, it tracks a click event
 * carrying that text and the hot feed screen name.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Takes the same twelve constructor parameters as the other feed item callbacks in this package,
 * so each can be built from one argument list.
 */
class HashtagClickHandler(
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
) : (String) -> Unit {

  override fun invoke(hashtag: String) {
    // The hashtag string is passed to the event unchanged, with no check for empty text.
    fragment.eventTracker.track(ClickHashtagEvent(hashtag, ScreenType.HOT_FEED.screenName))
  }
}
