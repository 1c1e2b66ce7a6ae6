/*
 * Comment send button: a FrameLayout with a label and a small spinner. submitComment posts the
 * comment through ApiServiceManager and shows the spinner until the call finishes. The requesting
 * flag blocks a second submit while one is in flight. On success it notifies sendListener and
 * publishes a CommentLogEvent; on failure it calls onError. The label's style follows whether the
 * typed text is empty.
 */
package com.tortefen.android.feature.article.comment

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.common.event.EventBus
import com.tortefen.android.R
import com.tortefen.android.data.api.service.ApiServiceManager
import com.tortefen.android.event.CommentLogEvent
import com.tortefen.network.model.CommentMarkUp
import io.reactivex.android.schedulers.AndroidSchedulers

class ArticleCommentSendButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SendListener {
        fun onError()
        fun onSuccess(commentId: String, articleId: String, moduleId: String?)
    }

    // Index of each child view inside this layout
    enum class SendButtonChild(val position: Int) {
        /**
         * These indices hold only because init adds the label first and the spinner second.
         */
        Label(0), ProgressBar(1);
    }

    var sendListener: SendListener? = null
    /**
     * True while a post is in flight; submitComment does nothing while it is set.
     */
    private var requesting: Boolean = false

    init {
        TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Added before the spinner, so it sits at index 0.
            addView(this)
            text = context.getString(R.string.send_comment)
        }
        addView(ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
            isIndeterminate = true
            layoutParams = LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        })

        isClickable = true
        // Starts idle: label shown, spinner hidden, requesting cleared.
        setProgressVisible(false)
        // Starts with the inactive style until text arrives through updateButtonLabel.
        setLabelAppearance(false)
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            getChildAt(SendButtonChild.ProgressBar.position)?.visibility = View.VISIBLE
            getChildAt(SendButtonChild.Label.position)?.visibility = View.GONE
        } else {
            getChildAt(SendButtonChild.ProgressBar.position)?.visibility = View.GONE
            getChildAt(SendButtonChild.Label.position)?.visibility = View.VISIBLE
        }
        // The visible child and the flag change together here.
        requesting = visible
    }

    fun setRequesting(requesting: Boolean) {
        // Changes only the flag, not which child is visible.
        this.requesting = requesting
    }

    fun submitComment(
        apiServiceManager: ApiServiceManager,
        articleId: String,
        moduleId: String?,
        commentJson: String
    ) {
        if (!requesting) {
            setProgressVisible(true)
            requestComment(apiServiceManager, articleId, moduleId, commentJson)
        }
    }

    fun updateButtonLabel(commentBody: String?) {
        // For example, null or "" gives the inactive style, while "a" gives the active one.
        setLabelAppearance(commentBody?.let { it.length > 0 } ?: false)
    }

    private fun setLabelAppearance(isActive: Boolean) {
        if (isActive) {
            // The cast assumes index 0 is the TextView added in init.
            getChildAt(SendButtonChild.Label.position).also {
                TextViewCompat.setTextAppearance(it as TextView, R.style.Body2BoldGray600)
            }
        } else {
            getChildAt(SendButtonChild.Label.position).also {
                TextViewCompat.setTextAppearance(it as TextView, R.style.Body2BoldGray200)
            }
        }
    }

    private fun requestComment(
        apiServiceManager: ApiServiceManager,
        articleId: String,
        moduleId: String?,
        commentJson: String
    ) {

        setProgressVisible(true)

        // CommentMarkUp turns commentJson into the body that is posted.
        val body = CommentMarkUp.convertMarkupBody(commentJson)

        apiServiceManager
            .postComment(articleId, moduleId, body)
            .a(AndroidSchedulers.mainThread())
            .subscribe({
                // onSuccess runs while requesting is still true, so a submitComment call made
                // inside it is ignored.
                sendListener?.onSuccess(it.id, it.articleId, it.moduleId)
                EventBus.shared().publish(CommentLogEvent())
                setProgressVisible(false)
            }, {
                // Cleared before onError, so a listener can resubmit immediately.
                setProgressVisible(false)
                sendListener?.onError()
            })
    }
}
