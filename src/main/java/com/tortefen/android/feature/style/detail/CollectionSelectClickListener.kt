/*
 * Opens a drawer for choosing a collection for the given style, then records a collect-click
 * analytics event tagged with the detail screen's name. The drawer is hosted by builder's
 * fragment.
 */
package com.tortefen.android.feature.style.detail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import app.review.model.StyleReactions
import com.tortefen.network.model.style.BaseStyle

class CollectionSelectClickListener(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val modelGroup: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val index: Int,
    private val userState: UserState,
    private val styleItem: BaseStyle
) : View.OnClickListener {
    override fun onClick(v: View) {
        CollectionSelectDrawer.newInstance(style).apply {
            // The drawer goes on the fragment's child fragment manager, so it lives inside that
            // fragment. The tag string names it within that manager.
            show(builder.fragment.childFragmentManager, "Collection Select Drawer")
        }

        // Tracking runs right after show() is called, so the event is logged for every tap. It
        // carries the style id and the current screen name.
        builder.fragment.eventTracker.track(
            ClickCollect(
                style.id,
                currentScreen = StyleDetailFragment.screenType.screenName
            )
        )
    }
}
