/*
 * Sends one multi-image flick event per style on the hot feed. The function type lets it be handed
 * wherever an Int callback is expected; the integer itself is ignored. The fragment's
 * liveContentIds set is the shared state that remembers which styles were already reported.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.FlickStyleMultipleImage
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.MediaList
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/** Tracks the first flick through a style that has more than one image. */
internal class MultipleImageTracker(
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
) : (Int) -> Unit {
  override fun invoke(it: Int) {
    val mediaList: MediaList? = (component as BaseStyle).media
    // A missing media list or list counts as 0, so such styles are never tracked; three images
    // give 3 and pass the check below.
    val range: Int = mediaList?.list?.size ?: 0
    if (range > 1 && (component as BaseStyle).id !in fragment.liveContentIds) {
      fragment.eventTracker.track(
        FlickStyleMultipleImage(
          styleID = (component as BaseStyle).id,
          styleType = (component as BaseStyle).styleType.value,
          currentScreen = ScreenType.HOT_FEED.screenName
        )
      )
      // Recording the id after tracking is what stops later flicks on the same style from sending
      // the event again.
      fragment.liveContentIds.add((component as BaseStyle).id)
    }
  }
}
