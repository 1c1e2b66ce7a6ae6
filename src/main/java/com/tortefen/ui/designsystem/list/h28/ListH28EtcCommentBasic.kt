/*
 * A horizontal comment row showing an author thumbnail, a nickname and the comment text. Each
 * property setter stores the value and then pushes it to its view, so assigning a property is what
 * updates the display. Reading a property returns the last assigned value. Author clicks cover
 * both the thumbnail and the nickname, and overflow clicks go to the overflow icon.
 */
package com.tortefen.ui.designsystem.list.h28

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CommentBasicItemBinding as ListH28EtcCommentBasicBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.media.Picture

class ListH28EtcCommentBasic @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ListH28EtcCommentBasicBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    var picture: Picture? = null
        set(value) {
            field = value
            // Loads the URL from getResizedRatioUrl at ImageSize.S_40.pixelSize, center-cropped
            // with a cross-fade. A null picture passes a null model to Glide. Each assignment
            // starts a new request on the thumbnail.
            Glide.with(this)
                .load(value?.getResizedRatioUrl(ImageSize.S_40.pixelSize))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.thumbnail)
        }

    var nickname: CharSequence? = null
        set(value) {
            field = value
            binding.nickname.text = value
        }

    var comment: CharSequence? = null
        set(value) {
            field = value
            binding.comment.text = value
        }

    init {
        orientation = HORIZONTAL
    }

    fun setOnCommentAuthorClickListener(listener: OnClickListener?) {
        // The same listener goes on both views, so a tap on the avatar or on the name behaves the
        // same. Passing null clears both.
        binding.thumbnail.setOnClickListener(listener)
        binding.nickname.setOnClickListener(listener)
    }

    fun setOnLikeClickListener(listener: OnClickListener?) {

    }

    fun setOnOverflowClickListener(listener: OnClickListener?) {
        binding.overflowIcon.setOnClickListener(listener)
    }

}
