/*
 * Chat row with a minimum height of 56dp that inflates a thumbnail and three text views into
 * itself and offers one setter for each view. Each setter writes straight to its bound view, so
 * the setters can be called in any order and again when the row is rebound. Passing null text
 * empties that field.
 */
package com.tortefen.ui.designsystem.list.h56

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ThumbnailChatItemBinding as ListH56EtcChatBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.layoutInflater

class ListH56EtcChat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ListH56EtcChatBinding.inflate(layoutInflater, this)

    init {
        minHeight = dipIntToPixels(56)
    }

    /**
     * Glide loads the image center-cropped with a cross-fade and ties the request to this view's
     * lifecycle. A later call for the same image view replaces the request that is still pending.
     */
    fun setThumbnail(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnailView)
    }

    fun setLabel(text: CharSequence?) {
        viewBinding.label.text = text
    }

    fun setSubLabel(text: CharSequence?) {
        viewBinding.subLabel.text = text
    }

    fun setSubText(text: CharSequence?) {
        viewBinding.subText.text = text
    }
}
