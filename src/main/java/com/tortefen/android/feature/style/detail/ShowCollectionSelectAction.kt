/*
 * Invokable form of the collection-select click. It shows the collection-select drawer for the
 * style on the builder's fragment and tracks a ClickCollect event with the style-detail screen
 * name. It does the same as CollectionSelectClickListener2, but as a () -> Unit instead of a View
 * listener.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickCollect
import com.tortefen.android.feature.collection.select.CollectionSelectDrawer
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class ShowCollectionSelectAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isMyStyle: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        CollectionSelectDrawer.newInstance(style).show(builder.fragment.childFragmentManager, "Collection Select Drawer")
        builder.fragment.eventTracker.track(ClickCollect(styleID = style.id, currentScreen = StyleDetailFragment.screenType.screenName))
    }
}
