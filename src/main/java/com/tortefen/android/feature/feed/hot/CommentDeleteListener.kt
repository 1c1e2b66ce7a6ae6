/*
 * Handles the delete choice of a comment menu dialog by asking the hot feed view model to delete
 * this comment from its style, then showing a deleted toast on the dialog.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.R
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.showFragmentToast

class CommentDeleteListener(
  private val dialog: CommentMenuDialog,
  private val fragment: OldHotFeedFragment,
  private val style: BaseStyle,
  private val comment: Comment,
  private val mySelf: User?,
  private val context: Context
) : CommentMenuDialog.DeleteCallback {

  override fun onItemDeleted(row: Int) {
    fragment.hotFeedViewModel.deleteComment(style.id, comment.id)
    // The toast is posted right after the delete request is made, with no check of its result.
    dialog.showFragmentToast(R.string.deleted)
  }
}
