/*
 * Immutable MvRx state for a profile screen, keyed by a user id or name. Each request field tracks
 * one async call, starting Uninitialized, while user, styles, the next style page URL and the
 * follow, block and report flags hold loaded data.
 */
package com.tortefen.android.feature.profile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

data class ProfileState(
    val userIdOrName: String,
    val initialRequest: Async<Unit> = Uninitialized,
    val nextUserStyleRequest: Async<StyleContents> = Uninitialized,
    val userFollowingRequest: Async<Boolean> = Uninitialized,
    val userBlockingRequest: Async<Unit> = Uninitialized,
    val userReportingRequest: Async<Unit> = Uninitialized,
    val user: User? = null,
    val styles: List<BaseStyle> = emptyList(),
    val nextUserStylesApiUrl: String? = null,
    val isFollowedByMe: Boolean = false,
    val isBlockedByMe: Boolean = false,
    val isReportedByMe: Boolean = false,
    val isToolbarButtonHidden: Boolean = true
) : MvRxState {
    /**
     * Builds the starting state from navigation args; everything else keeps its defaults, so the
     * toolbar button starts hidden.
     */
    constructor(args: ProfileArgs) : this(
        userIdOrName = args.userIdOrName
    )
}
