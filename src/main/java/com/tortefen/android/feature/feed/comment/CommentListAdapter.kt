/*
 * Feeds a RecyclerView with one flat list of comments, where each reply sits after its parent,
 * built from paged CommentList responses by appendPage and extended by addReply. An inner view
 * holder binds each row. It shows either a greyed placeholder for a blocked author or the avatar,
 * name, relative date, styled text and like state. A like tap flips the comment's liked flag and
 * count locally and redraws the row, then sends the request through the like button, restoring the
 * old values if it reports failure. The menu dialog's delete callback drops a comment with its
 * replies and asks the view model to refresh, while paging keeps the cursor read through
 * nextCursor.
 */
package com.tortefen.android.feature.feed.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickLikeComment
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.StyleCommentItemBinding
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setLeftMargin
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.user.User
import app.tracking.TrackerHolder

class CommentListAdapter(
        val context: Context,
        val viewModel: CommentViewModel,
        val styleId: String,
        val contentType: String?,
        private val styleAuthorId: Int,
        val styleTitle: String?,
        private val onClickReply: (comment: Comment) -> Unit,
        private val replyMode: Boolean
) : RecyclerView.Adapter<BindableViewHolder<Comment>>() {

    /**
     * Flat display order: each top-level comment followed by its replies. appendPage and addReply
     * change it in place, but a delete replaces it with a new filtered list.
     */
    private var comments: MutableList<Comment> = mutableListOf<Comment>()
    /**
     * Paging from the last appendPage call; null before the first page, which also makes
     * nextCursor null.
     */
    private var paging: Paging? = null

    override fun onBindViewHolder(holder: BindableViewHolder<Comment>, position: Int) {
        holder.bind(comments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BindableViewHolder<Comment> {
        val layoutInflater = parent.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val binding = StyleCommentItemBinding.inflate(layoutInflater, parent, false)
        return CommentViewHolder(binding)
    }

    override fun getItemCount() = comments.size

    /**
     * Top-level comments go to the end of the list. Replies also go into the parent's child list
     * when the parent is loaded. No change notification is sent here.
     */
    fun addReply(comment: Comment, parentId: String?) {
        if (parentId != null) comments.firstOrNull {
            it.id == parentId
        }?.addChild(comment)
        if (parentId != null) {
            // A reply goes after the last loaded reply of the same parent. For example, with the
            // parent at 3 and replies at 4 and 5, it lands at 6. With no replies it goes right
            // after the parent, and with no parent either, indexOfFirst gives -1 and it lands at
            // 0.
            var insertIndex =
                    comments.indexOfLast { comment -> comment.parentId == parentId }
            if (insertIndex < 0)
                insertIndex = comments.indexOfFirst {
                    it.id == parentId
                }
            comments.add(insertIndex + 1, comment)
        } else comments.add(comment)
    }

    val nextCursor: String?
        get() = paging?.next

    private inner class CommentViewHolder(
            private val binding: StyleCommentItemBinding) :
            BindableViewHolder<Comment>(binding.root) {
        private var comment: Comment? = null
        /**
         * Kept from the freshly inflated view so bindAuthor can restore the name color after
         * showDisabled greyed it on a recycled row.
         */
        private val defaultUserNameColors = binding.userName.textColors

        private inner class LikeClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                comment?.let { comment ->
                    if (!comment.isLiked) {
                        // Maps the content type to its analytics label; any other value, including
                        // null, sends null.
                        val contentType = when (this@CommentListAdapter.contentType) {
                            BaseContent.ContentType.STYLE.toString() -> "style"
                            BaseContent.ContentType.REVIEW.toString() -> "review"
                            BaseContent.ContentType.QUESTION.toString() -> "qna"
                            BaseContent.ContentType.SECONDHAND.toString() -> "secondhand"
                            else -> null
                        }
                        // Tracked only on the unliked-to-liked transition, with the count as it
                        // was before the increment.
                        TrackerHolder.eventTracker.track(
                                ClickLikeComment(
                                        this@CommentListAdapter.styleId,
                                        contentType,
                                        comment.likesCount,
                                        comment.isInfo,
                                        comment.id,
                                        comment.authorId
                                )
                        )
                    }

                    // Snapshot taken before the optimistic change so the failure callback can
                    // restore both values.
                    val wasLiked = comment.isLiked
                    val previousLikeCount = comment.likesCount
                    comment.isLiked = !comment.isLiked

                    if (comment.isLiked) {
                        comment.likesCount += 1
                    } else {
                        // Floors at 0, so unliking a comment whose count is already 0 leaves it at
                        // 0.
                        comment.likesCount = maxOf(comment.likesCount - 1, 0)
                    }

                    // 좋아요 상태 변경 요청, 실패 시 원래 상태로 복원
                    binding.likeCommentLayout.commentLikeCheckButton
                            .toggleLike(
                                    styleId,
                                    comment.id,
                                    TorteFenApp.instance
                                            .appComponent.getApiServiceManager()
                            ) { success ->
                                if (!success) {
                                    comment.isLiked = wasLiked
                                    comment.likesCount = previousLikeCount
                                    notifyItemChanged(bindingAdapterPosition)
                                }
                            }

                    // Redraws at once with the optimistic state, before the request result
                    // arrives.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        init {
            // Tapping the row passes the comment to likeComment, which reports it to the view
            // model as selected.
            binding.root.setOnClickListener {
                comment?.let { likeComment(it) }
            }

            // Passes the position at tap time; showCommentMenu ignores -1.
            binding.menuButton.setOnClickListener { showCommentMenu(comment, bindingAdapterPosition) }

            binding.likeCommentLayout.reply.setOnClickListener {
                comment?.let {
                    onClickReply(it)
                }
            }

            binding.likeCommentLayout.commentLikeCheckButton
                    .setOnClickListener(LikeClickListener())
        }

        /**
         * Avatar and date become invisible so their space stays, while the text and menu collapse.
         * bindAuthor, bindLayout, bindLikeState and the others undo each of these when the row is
         * reused.
         */
        private fun showDisabled() {
            binding.run {
                userImage.setInvisible()
                createdAt.setInvisible()
                comment.setGone()
                menuButton.setGone()
            }
            binding.userName.text = context.getString(R.string.comment_disabled)
            binding.userName.setTextColor(ContextCompat.getColor(context, R.color.gray400))
            binding.likeCommentLayout.reply.setGone()
            binding.likeCommentLayout.commentLikeCheckButton.setGone()
        }

        /**
         * Needs authorId to be non-null and numeric, as the !! and toInt() throw otherwise.
         */
        private fun bindAuthor(comment: Comment) {
            val userImage = binding.userImage
            userImage.loadProfile(comment.authorProfilePicture)
            userImage.bindUserClickable(User(id = comment.authorId!!.toInt(), nickname = comment.authorNickname), true)

            userImage.currentScreen = ScreenType.COMMENT_LIST.screenName
            userImage.setVisible()
            binding.userName.text = comment.authorNickname
            binding.userName.setTextColor(defaultUserNameColors)
            binding.userName.setVisible()
        }

        /**
         * Styled text depends on the signed-in user's id and the style author's id; the same call
         * builds the menu's copy text.
         */
        private fun bindMentions(comment: Comment) {
            val commentView = binding.comment
            commentView.text = comment.getStyledComment(
                    TorteFenApp.instance.appComponent.userStore.state.user?.id,
                    styleAuthorId,
                    commentView.context.getString(R.string.and_n_others_mentioned)
            )

            commentView.setVisible()
        }

        private fun bindDate(comment: Comment) {
            val createdAtView = binding.createdAt
            createdAtView.text = DateUtils.formatRelativeTime(
                    createdAtView.resources, comment.createdAt
            )
            createdAtView.setVisible()
        }

        private fun bindLikeState(comment: Comment) {
            val likedView = binding.likeCommentLayout.commentLikeCheckButton
            likedView.setInfo(comment.isInfo)
            likedView.setChecked(comment.isLiked)
            likedView.likeCount = comment.likesCount
            likedView.setVisible()
        }

        /**
         * Replies in reply mode get a 46dp indent and a 32dp avatar, and every other row gets no
         * indent and 36dp. Both branches set all three values because recycled views keep the
         * previous row's layout.
         */
        private fun bindLayout(comment: Comment) {
            if (comment.isReplyComment() && replyMode) {
                binding.userImage.setLeftMargin(context.dipToPxInt(46))
                val layoutParams = binding.userImage.layoutParams
                layoutParams.width = context.dipToPxInt(32)
                layoutParams.height = context.dipToPxInt(32)
                binding.userImage.layoutParams = layoutParams
            } else {
                binding.userImage.setLeftMargin(0)
                val layoutParams = binding.userImage.layoutParams
                layoutParams.width = context.dipToPxInt(36)
                layoutParams.height = context.dipToPxInt(36)
                binding.userImage.layoutParams = layoutParams
            }

            // Shown again on every bind because showDisabled hides it.
            val reply = binding.likeCommentLayout.reply
            reply.setVisible()
        }

        override fun bind(boundItem: Comment) {
            comment = boundItem

            // Same non-null numeric authorId precondition as bindAuthor, checked before anything
            // is drawn.
            val commentAuthorId = boundItem.authorId!!.toInt()
            if (isBlocked(commentAuthorId)) {
                showDisabled()
            } else {
                bindLikeState(boundItem)
                bindLayout(boundItem)
                bindAuthor(boundItem)
                bindDate(boundItem)
                bindMentions(boundItem)

                binding.menuButton.setVisible()
            }
        }
    }

    /**
     * False when no user is signed in.
     */
    private fun isCurrentUser(authorId: Int): Boolean {
        val user = TorteFenApp.instance.appComponent.userStore.state.user
        return user?.let {
            authorId == it.id
        } ?: false
    }

    private fun showCommentMenu(comment: Comment?, adapterPosition: Int) {
        // -1 is RecyclerView's no-position value, which a row that is being removed or not yet
        // laid out reports.
        if (adapterPosition == -1) return

        comment?.let {
            val dialog = CommentMenuDialog()
            // Keys read by CommentMenuDialog. The style author id travels as a string, while the
            // item position is an int.
            val args = Bundle().apply {
                putString("style_id", styleId)
                putString("comment_id", it.id)
                putString("author_id", it.authorId)
                putString("style_author_id", styleAuthorId.toString())
                putString("author_nickname", it.authorNickname)
                putInt("item_position", adapterPosition)
                putString("CURRENT_SCREEN", ScreenType.COMMENT_LIST.screenName)
            }

            dialog.arguments = args
            val commentText = it.getStyledComment(
                    TorteFenApp.instance.appComponent.userStore.state.user?.id,
                    styleAuthorId,
                    context.getString(R.string.and_n_others_mentioned)
            ).toString()

            dialog.setCopyText(commentText)

            dialog.setDeleteListener(object : CommentMenuDialog.DeleteCallback {
                override fun onItemDeleted(adapterPosition: Int) {
                    // Ignores positions past the end. It removes the comment and any entry whose
                    // parentId is its id, then relies on the view model refresh instead of an
                    // adapter notification.
                    if (comments.size > adapterPosition) {
                        comments = comments.filterNot { comment -> (comment.id == it.id || comment.parentId == it.id) }.toMutableList()
                        this@CommentListAdapter.viewModel.notifyListRefresh()
                    }
                }
            })

            // Requires the adapter's context to be a CommentDetailActivity; any other context
            // fails the cast.
            val fragmentTransaction =
                    (context as CommentDetailActivity).supportFragmentManager
                            .beginTransaction()

            dialog.show(fragmentTransaction, "commentMenu")
        }
    }

    private fun likeComment(comment: Comment) {
        viewModel.notifyCommentSelected(comment)
    }

    /**
     * blockedUsers is keyed by the id as a string; a null map means nobody counts as blocked.
     */
    private fun isBlockedUserId(authorId: Int): Boolean {
        TorteFenApp.instance.blockedUsers?.let {
            return it.containsKey(authorId.toString())
        }
        return false
    }

    /**
     * The signed-in user's own comments are never shown as blocked, even if their id is in the
     * map.
     */
    private fun isBlocked(authorId: Int): Boolean {
        return !isCurrentUser(authorId) && isBlockedUserId(authorId)
    }

    fun appendPage(newComments: CommentList?) {
        newComments?.data?.let { commentsList ->
            if (replyMode) {
                // In reply mode a page is inserted at the top. For example, [A, a1] plus a page [B
                // with reply b1] becomes [B, b1, A, a1].
                val temp = commentsList.toList().flatMap { comment ->
                    listOf(
                            comment
                    ) + (comment.reply?.data?.toList() ?: emptyList())
                }
                comments.addAll(0, temp)
                this@CommentListAdapter.notifyItemRangeInserted(0, temp.size)
            } else {
                // Otherwise each parent and its replies are appended after the current last row,
                // and the inserted range starts at the old size.
                val temp = commentsList.flatMap { comment ->
                    listOf(comment) + (comment.reply?.data ?: emptyList())
                }
                val positionStart = comments.size
                comments.addAll(temp)
                this@CommentListAdapter.notifyItemRangeInserted(positionStart, temp.size)
            }
        }
        // Overwritten even when the response or its data is null, so a null response clears the
        // cursor.
        paging = newComments?.paging
    }

    /**
     * Returns the first size entries, or all of them when the list is shorter.
     */
    fun takeComments(size: Int): List<Comment> {
        return comments.take(size)
    }
}
