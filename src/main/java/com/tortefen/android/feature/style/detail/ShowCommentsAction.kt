package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.airbnb.mvrx.withState

class ShowCommentsAction(
    private val builder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState,
    private val userState: UserState,
    private val user: User,
    private val flag: Boolean,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Prefers the reaction state's commentsCount and uses style.commentCount only when no
        // entry exists. styleType goes through toString(), not the lowercased value used by like
        // events.
        withState(builder.fragment.styleReactionsViewModel) { state ->
            CommentDetailActivity.startActivity(
                context,
                style.id,
                style.author.id,
                state.reactions[style.id]?.commentsCount ?: style.commentCount,
                StyleDetailFragment.screenType.screenName,
                style.styleType.toString()
            )
        }
    }
}
