/*
 * Runs when the comment menu dialog reports a deletion: it asks the fragment's style-reactions
 * view model to remove this comment from the listener's style, then shows a deleted toast from the
 * dialog.
 */
package com.tortefen.android.feature.style.detail

import com.tortefen.android.R
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.ui.widgets.showFragmentToast

class CommentDeleteListener(
    private val dialog: CommentMenuDialog,
    private val listener: CommentActionListener,
    private val comment: Comment
) : CommentMenuDialog.DeleteCallback {
    override fun onItemDeleted(position: Int) {
        listener.builder.fragment.styleReactionsViewModel.removeComment(listener.style.id, comment.id)
        dialog.showFragmentToast(R.string.deleted)
    }
}
