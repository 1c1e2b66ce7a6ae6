/*
 * Click handler that asks the detail fragment's view model to toggle the follow state of the user
 * given at construction.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import android.view.View
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class AuthorProfileClickListener(
    private val modelBuilder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState:UserState,
    private val user:User,
    private val isMe:Boolean,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tapped view is ignored, and the target is always the constructor's user, so one
        // listener instance toggles that same user on every tap.
        modelBuilder.fragment.viewModel.toggleFollow(user)
    }
}
