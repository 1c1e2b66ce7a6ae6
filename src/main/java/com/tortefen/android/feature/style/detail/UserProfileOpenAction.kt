/*
 * Callback that opens a user's profile screen from the style detail screen, with the detail
 * screen's name and this style's id as the origin.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class UserProfileOpenAction(
    private val modelBuilder: ModelBuilder,
    private val reactionsState:StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState?,
    private val userState:UserState,
    private val user:User,
    private val isMe:Boolean,
    private val context: Context
) : Function1<Int, Unit> {
    override fun invoke(userId: Int) {
        // The user id comes from the argument, not the constructor's user, and is sent as a
        // string. The context comes from the constructor rather than from a tapped view.
        UserProfileActivity.start(
            context, userId.toString(),
            StyleDetailFragment.screenType.screenName, style.id
        )
    }
}
