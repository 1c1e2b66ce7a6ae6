/*
 * Receives a tapped hashtag word and records an analytics event containing that word and the
 * detail screen's name.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ClickHashtagEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class SearchHashtagClickListener(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User,
    private val flag: Boolean,
    private val context: Context
) : (String) -> Unit {
    /**
     * The word is passed exactly as received, with no trimming or case change. An empty string is
     * therefore tracked as an empty string.
     */
    override fun invoke(word: String) {
        builder.fragment.eventTracker.track(
            ClickHashtagEvent(word, StyleDetailFragment.screenType.screenName)
        )
    }
}
