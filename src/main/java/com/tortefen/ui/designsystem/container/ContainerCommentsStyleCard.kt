/*
 * A vertical card that shows up to two preview comments and a header counting the rest. Callers
 * set commentCount, previewComments, the user ids and the mention label, then call updateComments.
 * updateComments chooses what is visible from the list size and binds each shown row through
 * bindComment. The listener setters wrap callbacks that index previewComments when tapped, so they
 * follow whatever list is current at that moment.
 */
package com.tortefen.ui.designsystem.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.StringIds
import app.ui.binding.CommentsCardBinding
import com.tortefen.common.empty
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.media.Picture
import com.tortefen.ui.designsystem.list.h28.ListH28EtcCommentBasic

class ContainerCommentsStyleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CommentsCardBinding =
        CommentsCardBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * Used only for the header, which shows commentCount - 2 when there are more than two
     * previews. For example, 7 total gives 5.
     */
    var commentCount: Int = 0

    /**
     * Both ids are passed into getStyledComment for every bound comment.
     */
    var styleAuthorId: Int? = null
    var currentUserId: Int? = null
    var nOthersMentioned: CharSequence? = null

    /**
     * Proxies the header's label directly and has no storage of its own.
     */
    var commentCountLabel: CharSequence?
        get() = binding.headerMoreView.label
        set(value) {
            binding.headerMoreView.label = value
        }

    /**
     * Assigning this does not rebind the rows; updateComments must be called afterwards.
     */
    var previewComments = emptyList<Comment>()

    init {
        orientation = VERTICAL
    }

    fun updateComments() {
        with(binding) {
            val headerMore = headerMoreView
            val firstComment = firstCommentView
            val secondComment = secondCommentView

            // Sizes 0, 1 and 2 hide the header. Any larger size shows the header and binds only
            // the first two comments.
            when (previewComments.size) {
                2 -> {
                    headerMore.setGone()
                    bindComment(firstComment, previewComments[0])
                    firstComment.setVisible()
                    bindComment(secondComment, previewComments[1])
                    secondComment.setVisible()
                }
                1 -> {
                    headerMore.setGone()
                    bindComment(firstComment, previewComments[0])
                    firstComment.setVisible()
                    secondComment.setGone()
                }
                0 -> {
                    headerMore.setGone()
                    firstComment.setGone()
                    secondComment.setGone()
                }
                else -> {
                    // The count comes from commentCount, not the list size. With 3 previews and
                    // commentCount 10, the header shows 8.
                    headerMore.count = commentCount - 2
                    headerMore.setVisible()
                    bindComment(firstComment, previewComments[0])
                    firstComment.setVisible()
                    bindComment(secondComment, previewComments[1])
                    secondComment.setVisible()
                }
            }
        }
    }

    private fun bindComment(basic: ListH28EtcCommentBasic, comment: Comment) = with(basic) {
        // A null profile picture id becomes a Picture built from empty().
        picture = Picture(comment.authorProfilePictureId ?: empty())
        nickname = comment.authorNickname
        // The comment text is always set. A null nOthersMentioned falls back to the default label.
        nOthersMentioned.run {
            basic.comment = comment.getStyledComment(currentUserId, styleAuthorId,
                this?.toString() ?: context.getString(StringIds.and_n_others_mentioned))
        }
    }

    fun setOnCommentAuthorClickListener(listener: ((target: Comment) -> Unit)?) = with(binding) {
        // The index is read when tapped, so the list must then hold one comment for the first row
        // and two for the second.
        firstCommentView.setOnCommentAuthorClickListener {
            listener?.invoke(previewComments[0])
        }
        secondCommentView.setOnCommentAuthorClickListener {
            listener?.invoke(previewComments[1])
        }
    }

    fun setOnContainerClickListener(listener: View.OnClickListener?) = with(binding) {
        // Targets the binding's root view, not each comment row.
        root.setOnClickListener(listener)
    }

    fun setOnLikeClickListener(listener: ((target: Comment) -> Unit)?) = with(binding) {
        // A null listener clears both rows' handlers instead of installing wrappers that do
        // nothing.
        listener?.let {
            firstCommentView.setOnLikeClickListener { listener(previewComments[0]) }
            secondCommentView.setOnLikeClickListener { listener(previewComments[1]) }
        } ?: let {
            firstCommentView.setOnLikeClickListener(null)
            secondCommentView.setOnLikeClickListener(null)
        }
    }

    /**
     * Follows the same set-or-clear pattern as the like listener, indexing previewComments when
     * tapped.
     */
    fun setOnOverflowClickListener(listener: ((target: Comment) -> Unit)?) = with(binding) {
        listener?.let {
            firstCommentView.setOnOverflowClickListener { listener(previewComments[0]) }
            secondCommentView.setOnOverflowClickListener { listener(previewComments[1]) }
        } ?: let {
            firstCommentView.setOnOverflowClickListener(null)
            secondCommentView.setOnOverflowClickListener(null)
        }
    }
}
