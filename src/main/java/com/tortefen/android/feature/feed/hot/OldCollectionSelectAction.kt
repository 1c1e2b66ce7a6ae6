/*
 * Handles the collect action for a hot-feed style. It opens the collection select drawer for that
 * style in the fragment's child fragment manager, then reports a collect click with the style id
 * and the hot-feed screen name. The component must be a BaseStyle, since both steps cast it.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * Opens the collection select drawer for the [component]'s style and tracks it.
 */
internal class OldCollectionSelectAction(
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
    CollectionSelectDrawer.newInstance(component as BaseStyle)
      .show(fragment.childFragmentManager, "Collection Select Drawer")
    // The event is sent right after the drawer is requested, in the same call.
    fragment.eventTracker.track(
      ClickCollect(
        styleID = (component as BaseStyle).id,
        currentScreen = ScreenType.HOT_FEED.screenName
      )
    )
  }
}
