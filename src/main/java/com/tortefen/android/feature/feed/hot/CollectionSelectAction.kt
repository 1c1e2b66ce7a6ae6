/*
 * Invoked as a plain function to open the collection-select drawer for a hot feed style and record
 * a collect click. The component must be a BaseStyle or the casts throw.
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

internal class CollectionSelectAction(
        private val component: HotFeedComponent,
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
) : () -> Unit {

    override operator fun invoke() {
        // The drawer goes into the fragment's child fragment manager under a fixed tag, so it
        // lives and dies with that fragment.
        CollectionSelectDrawer.newInstance(component as BaseStyle).show(fragment.childFragmentManager, "Collection Select Drawer")
        // The click event is tracked right after the show request, carrying the style id and hot
        // feed screen name.
        fragment.eventTracker.track(ClickCollect(styleID = (component as BaseStyle).id, currentScreen = ScreenType.HOT_FEED.screenName))
    }
}
