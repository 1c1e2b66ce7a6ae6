/*
 * Tracks a hot feed style card's visibility. It updates the fragment's furthest scrolled position
 * and, for sponsored styles, posts an ad exposure impression. Each call reads the view model state
 * once through withState. Inside that state it finds the card's index among feed entries that pass
 * StyleOrAdFilter. The component is cast to BaseStyle throughout, so any other type throws
 * ClassCastException.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelViewModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

internal class AdImpressionListener<T : EpoxyModel<V>, V>(
        private val component: HotFeedComponent,
        private val cardType: NewStyleCardModelView.CardType,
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
) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> {

    override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel, view: NewStyleCardModelView, index: Int) {
        // Only visibility state value 0 is handled; every other value returns before state is read
        // or anything is tracked.
        if (index != 0) return
        withState(fragment.viewModel) { state ->
            // position of this style among the filtered feed components, null without components
            val indexBasedOnStyleCard: Int? = state.feedComponents?.asSequence()
                    ?.filter { StyleOrAdFilter.isStyleOrAd(it) }
                    ?.indexOfFirst { (it.value as? BaseStyle)?.id == (component as BaseStyle).id }

            // A null result (no feed components) or -1 (no filtered entry with this id) skips the
            // update; otherwise the zero-based index becomes a count, so the third matching entry
            // (index 2) reports 3.
            if (indexBasedOnStyleCard != null && indexBasedOnStyleCard != -1) {
                fragment.updateMaxScrolledPosition(indexBasedOnStyleCard + 1)
            }

            val advertisementId = (component as BaseStyle).advertisement?.id

            // Both the sponsored flag and a non-null advertisement id are required; the impression
            // carries that id and the hot feed screen name.
            if ((component as BaseStyle).sponsored && advertisementId != null) {
                fragment.impressionTracker.postEventWithDetail(
                        Impressions.AdvertisementExposureEvent::class.java,
                        advertisementId, ScreenType.HOT_FEED.screenName
                )
            }
        }
    }
}
