/*
 * Handles a click by opening the collection-select drawer for this style inside the builder's
 * fragment, then tracking a ClickCollect event tagged with the style-detail screen name. Of the
 * stored arguments, the click reads only style and builder.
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

class CollectionSelectClickListener2(
    private val style: BaseStyle,
    private val reactions: StyleReactions?,
    private val position: Int,
    private val builder: ModelBuilder,
    private val controller: EpoxyController,
    private val reactionsState: StyleReactionsState,
    private val totalCount: Int,
    private val userState: UserState,
    private val detailStyle: BaseStyle
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The drawer is shown on the fragment's child fragment manager, so it belongs to that
        // fragment, and the tag string identifies the drawer there.
        CollectionSelectDrawer.newInstance(style).show(builder.fragment.childFragmentManager, "Collection Select Drawer")
        builder.fragment.eventTracker.track(ClickCollect(styleID = style.id, currentScreen = StyleDetailFragment.screenType.screenName))
    }
}
