/*
 * A vertical layout that stacks an inflated comment list above an inflated view-all button, both
 * indented 16dp on the left. Later calls find these children by index through CommentViewType, so
 * init must add the list first and the button second. updateCommentCount decides whether the
 * button shows and which extra-count badge it carries.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.common.util.dip
import com.tortefen.common.util.setLeftPadding

class DetailViewCommentLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  enum class CommentViewType(val position: Int) {
    CommentList(0),
    CommentViewAllButton(1)
  }

  val commentContainer: LinearLayout

  init {
    orientation = VERTICAL
    commentContainer = createCommentList()
    addView(commentContainer)
    addView(createViewAllButton())
  }

  private fun createViewAllButton(): View {
    val viewAllButton =
      LayoutInflater.from(context).inflate(R.layout.comment_view_all_button, null, false).apply {
        layoutParams = LayoutParams(
          LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT
        )
      }
    viewAllButton.setLeftPadding(viewAllButton.dip(16))

    return viewAllButton
  }

  private fun createCommentList(): LinearLayout {
    val commentContainer =
      LayoutInflater.from(context).inflate(R.layout.style_comment_list, null, false).apply {
        layoutParams = LayoutParams(
          LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT
        )
      }
    commentContainer.setLeftPadding(commentContainer.dip(16))

    // The cast throws if the root of style_comment_list is not a LinearLayout.
    return commentContainer as LinearLayout
  }

  fun setCommentsVisible(visible: Boolean) {
    getChildAt(CommentViewType.CommentList.position).visibility =
      if (visible) View.VISIBLE else View.GONE
    getChildAt(CommentViewType.CommentViewAllButton.position).visibility =
      if (visible) View.VISIBLE else View.GONE
  }

  fun updateCommentCount(visible: Boolean, commentCount: Int) {
    var moreButtonVisibility = View.GONE
    val commentViewAllButton = getChildAt(CommentViewType.CommentViewAllButton.position)
    if (visible) {
      moreButtonVisibility = View.VISIBLE
      val commentCountLabel = commentViewAllButton.findViewById<TextView>(R.id.commentCountLabel)
      // The badge shows one less than the total, e.g. 5 gives "+4" after FormatUtils.formatNumber;
      // a count of 1 or less hides the badge but keeps the button visible.
      if (commentCount > 1) {
        val commentCount = FormatUtils.formatNumber(commentCount - 1)
        commentCountLabel?.apply {
          text = "+" + commentCount
          visibility = View.VISIBLE
        }
      } else {
        commentCountLabel?.visibility = View.GONE
      }
    }
    // When visible is false, the button is gone whatever the count.
    commentViewAllButton.visibility = moreButtonVisibility
  }

  fun setCommentAllViewClickListener(listener: OnClickListener) {
    getChildAt(CommentViewType.CommentViewAllButton.position).setOnClickListener(listener)
  }
}
