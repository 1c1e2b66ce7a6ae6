/*
 * A card view for one Q&A feed item that shows a title, a description, a thumbnail and a like and
 * comment summary, and forwards taps to one callback. setDescription splits the text into title
 * and body, setThumbnails loads the first picture through Glide, and updateReactionCount rebuilds
 * the summary from likeCount and commentCount. Callers set those fields, or currentScreen and
 * previousScreen, before calling the method that reads them.
 */
package com.tortefen.android.feature.feed.qna.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.android.R
import com.tortefen.android.binding.QuestionCardBinding as ViewQuestionCardBinding
import com.tortefen.common.empty
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.media.Picture

class QuestionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the card's layout into this view, so all child views are reached through binding.
     */
    private val binding: ViewQuestionCardBinding = ViewQuestionCardBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )

    /**
     * Pixel size used for both the width and the height of the resized thumbnail URL.
     */
    private val thumbnailSize = dipToPixels(54f)
    /**
     * Each letter may be either case and the middle may be N or an ampersand, so "#qna", "#QnA"
     * and "#Q&A" all match.
     */
    private val hashtagPattern = Regex("#[qQ][nN&][aA]")

    /**
     * Neither count refreshes the view on its own; call updateReactionCount after changing them.
     */
    var likeCount = 0
    var commentCount = 0

    var onClick: (() -> Unit)? = null

    var currentScreen: String? = null
    var previousScreen: String? = null

    init {
        isClickable = true
        isFocusable = true
        // Touches on the description text also go to onClick, so the whole card reacts as one
        // target.
        binding.description.setTouchProcess { _, _ ->
            onClick?.invoke()
        }
        setOnClickListener {
            onClick?.invoke()
        }
    }

    fun logHashtagClick() {
        // Passes the screen fields through, so they must be set before this is called.
        binding.description.linkify(true, "hashtag", currentScreen, previousScreen)
    }

    fun updateReactionCount() {
        // Zero counts are dropped; for example likeCount 3 and commentCount 0 leave only the likes
        // text, and the row stays hidden when both are zero.
        val texts = listOfNotNull(
            if (likeCount > 0) context.getString(R.string.n_likes, likeCount) else null,
            if (commentCount > 0) context.getString(R.string.n_comments, commentCount) else null
        )

        if (texts.isEmpty()) {
            binding.reactionsCount.isVisible = false
        } else {
            binding.reactionsCount.isVisible = true
            binding.reactionsCount.text = texts.joinToString(" ")
        }
    }

    fun clearDescription() {
        // With no argument the split gives a null title and a null description.
        setDescription()
    }

    // The first line becomes the title, the rest the description without the Q&A hashtag
    fun setDescription(description: CharSequence? = null) {
        // Windows line endings are turned into plain newlines first, so the split below never
        // leaves a trailing carriage return in the title.
        val normalizedDescription = description?.replace("\r\n".toRegex(), "\n")
        // A null description gives index 0 rather than -1, so it takes the first branch and both
        // fields become null.
        val separatorIndex = normalizedDescription?.indexOf('\n') ?: 0
        if (separatorIndex != -1) {
            binding.title.text = normalizedDescription?.subSequence(0, separatorIndex)?.toString()
            // For example "Why?\r\nAny tips #QnA" gives the title "Why?" and the description "Any
            // tips ".
            binding.description.text =
                normalizedDescription?.subSequence(separatorIndex + 1, normalizedDescription.length)?.toString()
                    ?.replace(hashtagPattern, empty())
        } else {
            binding.title.text = description
            binding.description.text = null
        }
    }

    fun setThumbnails(pics: List<Picture>?) {
        val mainPic = pics?.getOrNull(0)
        // Pictures with this id get no thumbnail
        if (mainPic != null && mainPic.id != "14422171") {
            binding.thumbnail.isVisible = true
            val url = mainPic.getResizeUrl(thumbnailSize, thumbnailSize)
            Glide.with(this)
                .load(url ?: empty())
                .centerCrop()
                .placeholder(R.drawable.shape_placeholder_gray10_4dp)
                .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.thumbnail)
        } else {
            binding.thumbnail.isVisible = false
        }
        // The indicator depends only on the list size, so it can show even when the thumbnail is
        // hidden.
        binding.multiImageIndicator.setVisibleWhen((pics?.size ?: 0) > 1)
    }
}
