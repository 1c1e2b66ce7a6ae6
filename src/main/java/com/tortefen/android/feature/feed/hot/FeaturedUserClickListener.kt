/*
 * Handles a click on a featured-user entry in the hot feed. It opens that user's profile and logs
 * two click events. When the featured user or its id is null, the click does nothing.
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

internal class FeaturedUserClickListener (
        private val featuredUser: FeaturedUser,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val position: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The null-safe chain makes navigation and tracking all-or-nothing. With an id, the
        // profile opens first, then the generic upload-or-featured-user click is tracked, then the
        // component-specific one, in that order.
        featuredUser.user?.id?.let {
            UserProfileActivity.start(context, it, ScreenType.HOT_FEED.screenName)
            fragment.eventTracker.track(ClickHotFeedUploadOrFeaturedUser())
            fragment.eventTracker.track(ClickHotFeedFeaturedUserComponent())
        }
    }

}
