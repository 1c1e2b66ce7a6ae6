/*
 * Opens the item tag drawer for the style detail screen, built from what BrandTagsSelector reads
 * from the fragment view model's state.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class ItemTagDrawerAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val detailState: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isFlagged: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // withState reads the state once, at click time. The drawer goes into the fragment's child
        // fragment manager under a fixed tag.
        ItemTagDrawer
            .create(withState(builder.fragment.viewModel, BrandTagsSelector), currentScreen = StyleDetailFragment.screenType.screenName)
            .show(builder.fragment.childFragmentManager, "TAG_ITEM_TAG_DRAWER")
    }
}
