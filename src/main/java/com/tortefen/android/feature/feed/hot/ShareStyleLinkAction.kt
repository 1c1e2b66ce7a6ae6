/*
 * Shares a hot-feed style's permalink through the share sheet and then reports the action twice:
 * once as a share-style click and once as a share menu item selection. Both events carry the style
 * id and the hot-feed screen name.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickShareStyle
import com.tortefen.android.analytics2.ClickShareStyleMenuItem
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Shares the permalink of the [component]'s style and tracks it as a video share.
 */
internal class ShareStyleLinkAction(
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
    // The two null arguments pass no value for the helper's other parameters.
    IntentHelpers.showShareSheetWithExtras(
      context,
      (component as BaseStyle).permalink,
      null,
      ScreenType.HOT_FEED.screenName,
      null
    )

    // Tracking happens in the same call, right after the share sheet is requested.
    fragment.eventTracker.track(
      ClickShareStyle(
        currentScreen = ScreenType.HOT_FEED.screenName,
        styleID = (component as BaseStyle).id
      )
    )
    // The menu item is always reported as video_share, whatever the style's type.
    fragment.eventTracker.track(
      ClickShareStyleMenuItem(
        styleId = (component as BaseStyle).id,
        currentScreen = ScreenType.HOT_FEED.screenName,
        item = "video_share"
      )
    )
  }
}
