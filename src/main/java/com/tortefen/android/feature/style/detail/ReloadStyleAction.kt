/*
 * Action that asks the style detail fragment's view model to fetch the style again with the user's
 * reactions. Of its constructor fields it reads only builder.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class ReloadStyleAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val detailState: StyleDetailState,
    private val userState: UserState,
    private val user: User?,
    private val isFlagged: Boolean,
    private val context: Context
) : () -> Unit {
    /**
     * This reloads the screen's style, with the user's reactions, through the view model.
     */
    override fun invoke() {
        // The action keeps no state, so each invocation calls the view model again and leaves any
        // handling of repeated calls to it.
        builder.fragment.viewModel.fetchStyleWithMyReactions()
    }
}
