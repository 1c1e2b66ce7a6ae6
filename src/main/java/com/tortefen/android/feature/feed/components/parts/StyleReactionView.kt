/*
 * Builds a horizontal row of reaction counters: likes, comments, collects and views, followed by
 * an info icon. The like and comment text views are found later by fixed ids; the collect,
 * view-count and icon views are kept in fields. bindCounts parses each count and hides any counter
 * that is zero or unparsable. It formats the other counters as short numbers and attaches
 * handlers: likes open a dialog of users, comments open CommentDetailActivity. Taps on the info
 * icon go to the onViewCountInformationClicked callback that the owner sets.
 */
package com.tortefen.android.feature.feed.components.parts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.android.uicommon.UserDialogFragment
import com.tortefen.common.util.IntegerUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

// 좋아요, 코멘트 버튼
class StyleReactionView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var collectCountView: AppCompatTextView
    var viewCountView: AppCompatTextView
    /**
     * Receives the tapped icon view. While it is null, tapping the icon does nothing.
     */
    var onViewCountInformationClicked: ((View) -> Unit)? =
            null

    private val infoIconView: View

    /**
     * Ids 151 and 152, derived from getBaseId(). Enum entries cannot read the companion's private
     * constant directly, so they call the function.
     */
    enum class ReactionId(val id: Int) {
        Like(getBaseId() + 1),
        Comment(getBaseId() + 2)
    }

    /**
     * Views are added in display order: like, comment, collect, view count, then the info icon
     * right after the view count.
     */
    init {
        orientation = HORIZONTAL
        // Fills the parent's width and wraps its content's height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        addView(createLikeCountView())
        addView(createCommentCountView())
        collectCountView = createCollectCountView()
            .also(::addView)
        viewCountView = createViewCountView()
            .also(::addView)
        infoIconView = createInfoIconView().also(::addView)
    }

    /**
     * The 12dp right margin spaces this counter from the view count that follows it.
     */
    private fun createCollectCountView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        rightMargin = dipIntToPixels(12)
                    }
        }
    }

    /**
     * Marked clickable here. Its listener is attached in bindCounts, and only when the comment
     * count is positive.
     */
    private fun createCommentCountView(): View {
        return TextView(context)
                .also {
                    it.id = ReactionId.Comment.id
                    TextViewCompat.setTextAppearance(it, R.style.Caption1Gray400)
                    it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                rightMargin = it.dipIntToPixels(12)
                            }
                    it.isClickable = true
                }
    }

    private fun createLikeCountView(): View {
        return TextView(context)
                .also {
                    it.id = ReactionId.Like.id
                    TextViewCompat.setTextAppearance(it, R.style.Caption1Gray400)
                    it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                rightMargin = it.dipIntToPixels(12)
                            }
                    it.isClickable = true
                }
    }

    /**
     * Placed at the bottom of the row, with 3dp before and 12dp after it.
     */
    private fun createInfoIconView(): AppCompatImageView {
        return AppCompatImageView(context)
                .also {
                    it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .apply {
                                marginStart = it.dipIntToPixels(3)
                                marginEnd = it.dipIntToPixels(12)
                                gravity = Gravity.BOTTOM
                            }
                    it.setImageResource(R.drawable.ic_icon_info_18_line)
                    it.setOnClickListener {
                        onViewCountInformationClicked?.invoke(it)
                    }
                }
    }

    /**
     * Has no margins, so the info icon sits close to the view count.
     */
    private fun createViewCountView(): AppCompatTextView {
        return AppCompatTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The elvis return leaves the method without starting the activity when the style id is null.
     * Nothing happens when no activity can be found either.
     */
    private fun openCommentDetail(styleUuid: String?, styleAuthorId: Int?, numberOfComments: Int, referrer: String?, styleType: String?) {
        IntentHelpers.findActivity(context)
                ?.let { activity ->
                    CommentDetailActivity.start(
                            activity,
                            styleUuid ?: return,
                            styleAuthorId,
                            numberOfComments,
                            referrer,
                            (styleType))
                }
    }

    /**
     * Shows UserDialogFragment with a request path, a localized title and the current screen as
     * arguments. Nothing is shown if the context's activity is not an AppCompatActivity.
     */
    private fun showLikesDialog(styleId: String?, currentScreen: String?) {
        UserDialogFragment().apply {
            arguments = Bundle().apply {
                // For example, the styleId "abc" gives the request_url "anyone/abc/likes".
                putString("request_url", String.format("anyone/%1\$s/likes", styleId))
                putString("title", this@StyleReactionView.context.resources.getString(R.string.people_who_like))
                putString("CURRENT_SCREEN", currentScreen)
            }

            (IntentHelpers.findActivity(this@StyleReactionView.context) as? AppCompatActivity)?.supportFragmentManager
                    ?.let {
                        // Any exception thrown while committing the dialog transaction is caught
                        // and dropped.
                        try {
                            show(it.beginTransaction(), "user_dialog")
                        } catch (e: Exception) {
                        }
                    }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCounts(
            styleId: String?,
            authorId: Int?,
            referrer: String?,
            likeCount: String,
            commentCount: String,
            collectCount: Int,
            viewCount: Int?,
            styleType: String?
            ) {

        // A null id returns before any view is touched, so the counters keep their previous text,
        // visibility and listeners.
        if (styleId == null) return

        // 좋아요
        findViewById<TextView>(ReactionId.Like.id)!!
                .also {
                    // A string that does not parse as an integer, such as "1.2k", counts as 0 and
                    // hides the like counter. "12" shows it.
                    val likeCountInteger = likeCount.toIntOrNull() ?: 0
                    // The when expression produces the visibility, which is then applied. The text
                    // is updated only in the visible branch.
                    when {
                        // 좋아요가 없는 경우
                        likeCountInteger <= 0 -> View.GONE
                        // 좋아요가 있는 경우
                        else -> {
                            it.text = String.format(it.context.getString(R.string.like_n), IntegerUtils.toShortString(likeCountInteger))
                            View.VISIBLE
                        }
                    }
                            .also { visibility -> it.visibility = visibility }

                    // The likes dialog is attached only for a positive count. With a count of 0
                    // the view is gone, so it cannot be tapped.
                    if (likeCountInteger > 0) {
                        it.setOnClickListener {
                            showLikesDialog(styleId, referrer)
                        }
                    }
                }

        // 코멘트
        findViewById<TextView>(ReactionId.Comment.id)!!
                .also {
                    val commentCountInt = commentCount.toIntOrNull() ?: 0
                    when {
                        // 코멘트가 하나도 없는 경우
                        commentCountInt <= 0 -> View.GONE
                        // 코멘트가 1개 이상 있는 경우
                        else -> {
                            it.text = String.format(it.context.getString(R.string.comment_n), IntegerUtils.toShortString(commentCountInt))
                            View.VISIBLE
                        }
                    }
                            .also { visibility -> it.visibility = visibility }

                    // The listener receives the parsed count together with the ids captured for
                    // this bind.
                    if (commentCountInt > 0) {
                        it.setOnClickListener(
                                CommentCountClickListener(commentCountInt, this, commentCount, styleId, authorId, referrer, styleType)
                        )
                    }
                }

        // collect count
        collectCountView.also {
            // The text is the localized collect label, a space and the short number. The counter
            // is shown only when the count is above 0.
            it.text = "${it.context.getString(R.string.collect)} ${IntegerUtils.toShortString(collectCount)}"
            it.visibility = if (collectCount > 0) View.VISIBLE else View.GONE
        }

        // Only null hides both the view count and the info icon. Any number, including 0, shows
        // both.
        when (viewCount) {
            null -> {
                viewCountView.setGone()
                infoIconView.setGone()
            }
            else -> {
                viewCountView.apply {
                    text =
                        String.format(context.getString(R.string.n_view_count), IntegerUtils.toShortString(viewCount))
                    setVisible()
                }
                infoIconView.setVisible()
            }
        }
    }

    companion object {
        private val BASE_ID = 150
        fun getBaseId(): Int {
            return BASE_ID
        }
    }

    /**
     * Holds the values captured when bindCounts ran and passes the parsed count, ids, referrer and
     * style type to openCommentDetail on each tap.
     */
    private class CommentCountClickListener(
        private val commentCount: Int,
        private val reactionView: StyleReactionView,
        private val commentCountText: String,
        private val styleId: String?,
        private val styleAuthorId: Int?,
        private val referrer: String?,
        private val styleType: String?
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            reactionView.openCommentDetail(
                styleId,
                styleAuthorId,
                commentCount,
                referrer,
                styleType
            )
        }
    }
}
