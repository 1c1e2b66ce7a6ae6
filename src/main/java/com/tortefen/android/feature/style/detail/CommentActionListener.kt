/*
 * Routes a comment item's actions on the style-detail screen to the builder's fragment and the
 * given context. Report opens the comment author's profile. Delete opens the comment overflow
 * menu, which gets an argument bundle, a CommentDeleteListener pointing back at this listener, and
 * styled copy text.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import android.os.Bundle
import com.tortefen.android.R
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.user.UserState
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.CommentActionListener as CommentItemListener
import com.tortefen.ui.widgets.showFragmentTextToast

class CommentActionListener(
    val builder: ModelBuilder,
    val reactionsState: StyleReactionsState,
    val style: BaseStyle,
    val state: StyleDetailState,
    val userState: UserState,
    val user: User?,
    val isMyStyle: Boolean,
    val context: Context
) : CommentItemListener {
    override fun onLike(comment: Comment) {
        builder.fragment.showFragmentTextToast(comment.id + " 좋아요 클릭")
    }

    override fun onReport(comment: Comment) {
        // Nothing happens when the comment has no author id or the id is blank; the style id is
        // passed along with the author id.
        comment.authorId?.run {
            if (isNotBlank()) {
                UserProfileActivity.start(context, this, StyleDetailFragment.screenType.screenName, style.id)
            }
        }
    }

    override fun onDelete(comment: Comment) {
        val dialog = CommentMenuDialog().apply {
            arguments = Bundle().apply {
                putString("style_id", style.id)
                putString("comment_id", comment.id)
                putString("author_id", comment.authorId)
                putString("style_author_id", style.author.id.toString())
                putString("CURRENT_SCREEN", StyleDetailFragment.screenType.screenName)
            }

            // Inside apply, this is the dialog, so the callback gets the dialog and, through the
            // labelled this, the outer listener.
            setDeleteListener(CommentDeleteListener(this, this@CommentActionListener, comment))

            val currentUserId: Int? = userState.user?.id
            val styleAuthorId: Int? = style.author.id
            val othersText = this@CommentActionListener.context.getString(R.string.and_n_others_mentioned)
            // The copy text is the comment rendered with the current user id and the style author
            // id, either of which may be null, plus the localized others-mentioned text, flattened
            // to a String.
            val copyText = comment.getStyledComment(currentUserId, styleAuthorId, othersText).toString()
            setCopyText(copyText)
        }

        dialog.show(builder.fragment.childFragmentManager, "TAG_COMMENT_OVERFLOW_MENU_DIALOG")
    }
}
