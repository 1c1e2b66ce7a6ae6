/*
 * Comment row that keeps its data in public properties and pushes it to the inflated views only
 * when bind() is called. Callers set the URL, the texts, the like state, the reply flag and the
 * click listeners first, then call bind(). A property changed after that shows no effect until the
 * next bind(). bind() loads a circular avatar, puts the author name in front of the comment text,
 * picks the like icon and its tint, and indents the avatar when the row is a reply.
 */
package com.tortefen.ui.designsystem.list.h56

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.DrawableIds
import app.ui.binding.CommentItemBinding as ListH56EtcCommentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.getColor
import com.tortefen.common.util.layoutInflater
import com.tortefen.common.util.setImageResourceCompat
import com.tortefen.common.util.setImageTintColor

@SuppressLint("ViewConstructor")
class ListH56EtcComment(context: Context) : ConstraintLayout(context) {

    private val binding = ListH56EtcCommentBinding.inflate(layoutInflater, this)

    private val minHeight = dipIntToPixels(56)

    var profilePictureUrl: String? = null
    var authorName: CharSequence? = null
    var commentText: CharSequence? = null
    var likeCount: CharSequence? = null
    var createdAt: CharSequence? = null

    var likeState: Boolean = false
    private var reply: Boolean = false

    var onClickLike: OnClickListener? = null
    var onClickMenu: OnClickListener? = null
    var onClickCommentAuthorName: OnClickListener? = null
    var onClickReply: OnClickListener? = null

    init {
        setMinHeight(minHeight)
    }

    /**
     * The placeholder shows while the avatar loads. The circle-crop transform is applied after
     * centerCrop, so the cropped square is cut into a circle.
     */
    fun bind() {
        Glide.with(context)
            .load(profilePictureUrl)
            .placeholder(DrawableIds.shape_placeholder_oval_profile)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(binding.profileImage)

        binding.authorName.apply {
            text = authorName
        }
        binding.comment.apply {
            val name = authorName
            // The text starts with the author name, or an empty string if there is none. The
            // comment is appended after a single space. For author "Ann" and comment "hi" the text
            // becomes "Ann hi", and only the first three characters are styled. With no name the
            // text still begins with that space.
            val spannable = SpannableStringBuilder(name ?: "")

            // Author name is shown bold and dark in front of the comment text.
            if (!name.isNullOrBlank()) {
                spannable.setSpan(ForegroundColorSpan(this@ListH56EtcComment.getColor(ColorIds.gray_100)), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannable.append(' ').append(commentText ?: "")
        }
        binding.likeCount.text = likeCount
        binding.createAt.text = createdAt
        binding.likeButton.apply {
            // A liked row shows the solid icon in the pink-red palette color. Any other row shows
            // the outline icon in gray_50.
            if (likeState) {
                setImageTintColor(this.getColor(ColorIds.color_palette_12_pink_red_primary))
                setImageResourceCompat(DrawableIds.ic_icon_like_16_solid)
            } else {
                setImageTintColor(this.getColor(ColorIds.gray_50))
                setImageResourceCompat(DrawableIds.icon_like_16_line)
            }
        }
        binding.profileImage.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // A reply moves the avatar to a 46dp left margin instead of 12dp. The margin is
            // written into the existing layout params object, so setReply must be called before
            // bind() for the indent to apply.
            lp.leftMargin = if (reply) this@ListH56EtcComment.context.dipToPxInt(46) else this@ListH56EtcComment.context.dipToPxInt(12)
        }
        // The listeners are reassigned on every bind(). A property that is null therefore removes
        // any listener an earlier bind() put on that view.
        binding.likeButton.setOnClickListener(onClickLike)
        binding.menuButton.setOnClickListener(onClickMenu)
        binding.authorName.setOnClickListener(onClickCommentAuthorName)
        binding.reply.setOnClickListener(onClickReply)
    }

    /**
     * Only stores the flag. The indentation changes on the next bind().
     */
    fun setReply(reply: Boolean) {
        this.reply = reply
    }
}
