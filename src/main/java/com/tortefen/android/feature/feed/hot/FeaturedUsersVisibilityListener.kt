/*
 * Reports impressions of the featured-users row on the hot feed. Epoxy calls
 * onVisibilityStateChanged with the model, its holder and an integer. When that integer is 0, the
 * listener advances the fragment's maximum position and sends two view events through the
 * fragment's event tracker. The fragment is the only shared state, used for both its position
 * bookkeeping and its tracker.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelGroupHolder
import com.tortefen.android.analytics2.ViewHotFeedFeaturedUserComponent
import com.tortefen.android.analytics2.ViewHotFeedUploadOrFeaturedUser
import com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersComponentModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/** Tracks impressions of the [FeaturedUsersComponentModel]. */
internal class FeaturedUsersVisibilityListener<T : EpoxyModel<V>, V> (
  private val targetId: String,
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
) : OnModelVisibilityStateChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> {
  /**
   * The third argument is Epoxy's visibility state despite its name; the row's own index is the
   * constructor's position.
   */
  override fun onVisibilityStateChanged(model: FeaturedUsersComponentModel, view: ModelGroupHolder, position: Int) {
    if (position == 0) {
      // Passes one past the stored index, so a row at index 4 reports 5.
      fragment.updateMaxPosition(this.position.inc())
      fragment.eventTracker.track(
        ViewHotFeedUploadOrFeaturedUser()
      )
      fragment.eventTracker.track(
        ViewHotFeedFeaturedUserComponent()
      )
    }
  }
}
