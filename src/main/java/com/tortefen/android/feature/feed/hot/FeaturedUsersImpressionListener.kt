/*
 * Handles visibility of the featured-users group in the hot feed. On visibility state 0 it
 * advances the fragment's furthest scrolled position past the group and logs two view events.
 * Unlike the style card listener, it takes its position from the constructor rather than searching
 * view model state.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelGroupHolder
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics2.ViewHotFeedFeaturedUserComponent
import com.tortefen.android.analytics2.ViewHotFeedUploadOrFeaturedUser
import com.tortefen.android.feature.feed.hot.epoxy.featuredusers.FeaturedUsersComponentModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class FeaturedUsersImpressionListener<T : EpoxyModel<V>, V>(
        private val featuredUsersComponentId: String?,
        private val position: Int,
        private val fragment: HotFeedFragment,
        private val shownStylesBeforeDivider: EpoxyController?,
        private val listIndex: Int,
        private val contentType: ThumbnailType,
        private val context: Context,
        private val user: User?,
        private val showRanking: Boolean,
        private val rankingDetail: Ref.ObjectRef<*>,
        private val cardApngMaxPlayCount: Int?,
        private val adDetail: Boolean
) : OnModelVisibilityStateChangedListener<FeaturedUsersComponentModel, ModelGroupHolder> {

    override fun onVisibilityStateChanged(model: FeaturedUsersComponentModel, view: ModelGroupHolder, index: Int) {
        // Any other state value is ignored. As with style cards, adding one turns the stored index
        // into a count: position 4 reports 5. Both events fire each time state 0 arrives; nothing
        // here prevents repeats.
        if (index == 0){
            fragment.updateMaxScrolledPosition(position + 1)
            fragment.eventTracker.track(ViewHotFeedUploadOrFeaturedUser())
            fragment.eventTracker.track(ViewHotFeedFeaturedUserComponent())
        }
    }

}
