/*
 * Click handler for the collect action on a style card that opens a collection-selection drawer
 * for this listener's style and then logs a collect click. The drawer is hosted by the detail
 * fragment's child fragment manager, so its lifetime is bound to that fragment.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import app.review.model.StyleReactions
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle

class CollectionSelectClickListener3(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val modelBuilder: ModelBuilder,
    private val group: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val itemIndex: Int,
    private val userState: UserState,
    private val item: BaseStyle
    ): View.OnClickListener {
    override fun onClick(v: View?) {
        // The string is the fragment tag, which can be used to look up the drawer later through
        // the same child fragment manager.
        CollectionSelectDrawer.newInstance(style).show(
            modelBuilder.fragment.childFragmentManager,
            "Collection Select Drawer"
        )
        // Logged as soon as the drawer is requested, not after a collection is picked, so it
        // counts taps rather than completed collects.
        modelBuilder.fragment.eventTracker.track(
            ClickCollect(
                style.id,
                currentScreen = StyleDetailFragment.screenType.screenName,
            )
        )
    }
}
