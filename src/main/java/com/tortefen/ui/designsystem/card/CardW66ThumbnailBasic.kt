/*
 * Shows a thumbnail with a label beneath it, stacked vertically and centered horizontally; two
 * setters set the image and the label independently.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ThumbnailBasicBinding as CardW66ThumbnailBasicBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class CardW66ThumbnailBasic @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        CardW66ThumbnailBasicBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Each call starts a new center-cropped, cross-faded Glide request into the thumbnail, which
     * replaces any request still pending for that view.
     */
    fun setImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }
}
