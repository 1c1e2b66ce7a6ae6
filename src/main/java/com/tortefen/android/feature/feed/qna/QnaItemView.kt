/*
 * Renders one Q&A feed entry from a style. It splits the description into a title and a linkified
 * body, sums up the like and comment counts, and shows a rounded thumbnail of the first picture.
 * Taps on the row or on the body text all reach the one onItemClick callback, which can be set
 * directly or through setItemClickListener.
 */
package com.tortefen.android.feature.feed.qna

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.QnaItemBinding as ViewQnaItemBinding
import com.tortefen.android.feature.shared.components.HyperLinkTextView
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.common.IdUtils
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setBackgroundColorResource
import com.tortefen.network.model.style.BaseStyle

class QnaItemView constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: ViewQnaItemBinding = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let {
        ViewQnaItemBinding.inflate(it, this)
    }

    private val imageLoader = GlideImageLoader.with(context)
    private val thumbnailSize: Int = dipToPixels(54f)
    private val cornerRadius: Int = dipToPixels(4f)

    /**
     * Matches "#" followed by q, then n or &, then a, in any case, such as "#QnA" or "#Q&A";
     * matches are stripped from the body before linking.
     */
    private val hashtagRegex = """#[qQ][nN&][aA]""".toRegex()

    init {
        setBackgroundColorResource(R.color.white)
        isClickable = true
        isFocusable = true

        // The body consumes its own touches to handle links, so it forwards them to the same
        // callback as a tap on the row.
        binding.description.setTouchProcess(object : HyperLinkTextView.TouchHandler {
            override fun handle(textView: View, motionEvent: MotionEvent) {
                onItemClick?.invoke()
            }
        })
        setOnClickListener {
            onItemClick?.invoke()
        }
    }

    var onItemClick: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    fun bind(style: BaseStyle?, currentScreen: String, previousScreen: String?) {
        if (style == null) return
        // The first line is the title, the remaining lines are the body.
        val normalized = style.description?.replace("\r\n", "\n")
        // With a null description the elvis yields 0, so the first branch runs and both texts end
        // up null.
        val index = normalized?.indexOf('\n') ?: 0
        if (index != -1) {
            binding.title.text = normalized?.substring(0, index)
            binding.description.text = normalized?.substring(index + 1)?.replace(hashtagRegex, IdUtils.empty())
            binding.description.linkify(
                true,
                "hashtag",
                currentScreen,
                previousScreen
            )
        } else {
            binding.title.text = style.description
            binding.description.text = null
        }

        // Example: likeCount 3 and commentCount 0 give only the likes text; when both are 0 the
        // string stays blank and the count row is hidden.
        var spannable = IdUtils.empty()
        if (style.likeCount > 0) {
            spannable += context.getString(R.string.n_likes).format(style.likeCount)
        }
        if (style.commentCount > 0) {
            spannable += " ${context.getString(R.string.n_comments).format(style.commentCount)}"
        }
        with(binding.reactionsCount) {
            if (spannable.isBlank()) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                text = spannable
            }
        }

        val picture = style.pictures?.getOrNull(0)
        // Only the first picture is used, requested at 54dp square; the thumbnail is hidden when
        // there is none or when its id equals the fixed excluded value.
        if (picture != null && picture.id != "14422171") {
            binding.thumbnail.visibility = VISIBLE
            imageLoader.loadRoundRect(picture.getResizeUrl(thumbnailSize, thumbnailSize) ?: IdUtils.empty(), binding.thumbnail, cornerRadius)
        } else {
            binding.thumbnail.visibility = GONE
        }

        binding.multiImageIndicator.visibility = if ((style.pictures?.size ?: 0) > 1) VISIBLE else GONE
    }

    fun setItemClickListener(function: () -> Unit) {
        this.onItemClick = function
    }
}
