/*
 * No-argument callback that logs a view event for the uploader's body spec info, tagged with this
 * style's id and the detail screen's name.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.ViewUploaderBodySpecInfo
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

class StyleClickLogAction(
    private val modelBuilder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState:UserState,
    private val user:User,
    private val isMe:Boolean,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // Each call logs one event with no deduplication, so how often it fires depends entirely
        // on how often the caller invokes it.
        modelBuilder.fragment.eventTracker.track(
            ViewUploaderBodySpecInfo(style.id, StyleDetailFragment.screenType.screenName)
        )
    }
}
