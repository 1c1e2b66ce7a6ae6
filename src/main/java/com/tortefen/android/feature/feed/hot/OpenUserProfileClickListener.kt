/*
 * Handles a tap on a featured user in the hot feed. When the featured entry carries a user id, it
 * opens that user's profile and then reports the tap with two click events, mirroring the two view
 * events of the featured-users visibility listener.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickHotFeedFeaturedUserComponent
import com.tortefen.android.analytics2.ClickHotFeedUploadOrFeaturedUser
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.feed.hot.featured.FeaturedUser
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/** Opens the user profile screen of the clicked featured user. */
internal class OpenUserProfileClickListener(
  private val featuredUser: FeaturedUser,
  private val fragment: OldHotFeedFragment,
  private val model: EpoxyController,
  private val position: Int,
  private val viewMode: ThumbnailType,
  private val context: Context,
  private val user: User,
  private val trackVisibility: Boolean,
  private val seenStyles: Ref.ObjectRef<*>,
  private val appliedHashtagId: Int?,
  private val showUploadFeatured: Boolean
) : View.OnClickListener {
  override fun onClick(view: View) {
    val id: String? = featuredUser.user?.id
    // A featured entry with no user, or a user with no id, does nothing: no screen opens and no
    // event is sent.
    if (id != null) {
      UserProfileActivity.start(
        context,
        id,
        ScreenType.HOT_FEED.screenName
      )
      // Both events fire only after the profile launch is requested, in this order.
      fragment.eventTracker.track(ClickHotFeedUploadOrFeaturedUser())
      fragment.eventTracker.track(ClickHotFeedFeaturedUserComponent())
    }
  }
}
