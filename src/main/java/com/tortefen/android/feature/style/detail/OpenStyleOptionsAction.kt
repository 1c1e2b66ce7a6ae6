/*
 * Zero-argument action that asks the builder's fragment to show the overflow menu for this style.
 * Because it is a () -> Unit, it can be handed over wherever a plain callback is expected.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class OpenStyleOptionsAction(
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
        builder.fragment.showOverflowMenu(style)
    }

}
