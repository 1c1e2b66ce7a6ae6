/*
 * Shows up to two comment previews for a feed item in a tappable vertical card, and opens the full
 * comment screen when the card is tapped. bindComments is the entry point. It stores the style,
 * author, count, source and target that openCommentDetail later passes to CommentDetailActivity,
 * and it trims the list. Then, in a posted block, it either rebinds the existing
 * CommentPreviewTextView children or rebuilds them through createPreviewView. Each visibility
 * change is posted as well, so it runs after the current message and not in the middle of the
 * caller's binding.
 */
package com.tortefen.android.feature.feed.components.parts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundDrawableResource
import com.tortefen.common.util.setTopPadding
import com.tortefen.network.model.content.comment.Comment

class CommentContainerLayout : LinearLayout {

    private var commentSource: String? = null
    private var commentTarget: String? = null
    var currentStyleId: String? = null
    var currentAuthorId: Int? = null
    var commentsCount = 0

    /**
     * Cap on previews; a longer list is cut to its first two entries.
     */
    val MAX_COMMENT_PREVIEW = 2

    @SuppressLint("ClickableViewAccessibility")
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        isClickable = true
        orientation = LinearLayout.VERTICAL
        setBackgroundDrawableResource(R.drawable.comment_preview_bg)
    }

    /**
     * Builds one 26dp-tall row with 16dp side margins and an 8dp top margin; the row that ends the
     * visible list also gets a 12dp bottom margin. For example, with one comment index 0 gets it,
     * and with two or more comments index 1 gets it.
     */
    private fun createPreviewView(
        comment: Comment?,
        authorId: Int?,
        commentIndex: Int,
        listSize: Int
    ): View {
        val context = context
        val textView =
            CommentPreviewTextView(context)

        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            textView.dipIntToPixels(26)
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
            leftMargin = textView.dipIntToPixels(16)
            rightMargin = textView.dipIntToPixels(16)
            topMargin = textView.dipIntToPixels(8)
            if (commentIndex == MAX_COMMENT_PREVIEW - 1 || commentIndex == listSize - 1) {
                bottomMargin = textView.dipIntToPixels(12)
            }
        }
        textView.bind(comment, authorId)

        return textView
    }

    /**
     * Does nothing unless a style id was bound and the context resolves to an Activity; every
     * argument comes from the fields set by the last bindComments call.
     */
    private fun openCommentDetail() {
        currentStyleId?.let { styleId ->
            IntentHelpers.findActivity(context)?.let { activity ->
                CommentDetailActivity.start(
                    context = activity,
                    styleId = styleId,
                    authorId = currentAuthorId,
                    commentCount = commentsCount,
                    currentScreen = commentSource,
                    styleType = commentTarget
                )
            }
        }
    }

    fun bindComments(
        comments: ArrayList<Comment>?,
        authorId: Int?,
        styleId: String?,
        count: Int,
        source: String? = null,
        target: String? = null
    ) {
        currentStyleId = styleId
        currentAuthorId = authorId
        commentsCount = count
        commentSource = source
        commentTarget = target

        // A null list hides the card and leaves any existing rows in place.
        if (comments == null) {
            post { visibility = View.GONE }
            return
        }

        val previewComments = when {
            comments.size > MAX_COMMENT_PREVIEW -> ArrayList(comments.subList(0, MAX_COMMENT_PREVIEW))
            else -> comments
        }

        // Read before the posted block, so the reuse check below compares against the child count
        // at bind time.
        val childCount = childCount
        val previewSize = previewComments.size

        if (previewSize == 0) {
            post {
                visibility = View.GONE
            }
            return
        }

        setTopPadding(dipIntToPixels(4))

        post {
            // When the row count matches, the existing rows are rebound in place and keep their
            // first margins, which still fit because the last index is unchanged; otherwise every
            // row is removed and rebuilt.
            if (childCount == previewSize) {
                previewComments.forEachIndexed { index, comment ->
                    (getChildAt(index) as? CommentPreviewTextView)?.bind(comment, authorId)
                }
            } else {
                removeAllViews()
                previewComments.forEachIndexed { index, previewComment ->
                    addView(createPreviewView(previewComment, authorId, index, previewSize))
                }
            }

            visibility = View.VISIBLE
        }
        setOnClickListener {
            openCommentDetail()
        }
    }
}
