/*
 * Card with rounded corners that holds an optional image, a description and a confirm button. It
 * is filled either through its own setters or through the nested Builder. The Builder only stores
 * values. build() creates the card, passes every stored value, including nulls, through the same
 * setters, and attaches margin layout params. The confirm callback receives both the tapped view
 * and the card.
 */
package com.tortefen.ui.designsystem.list.h56

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import app.ui.DrawableIds
import app.ui.binding.ListImageViewerTextBinding as ListH56LeftImageViewerTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.layoutInflater
import com.tortefen.common.util.setMargin

class ListH56LeftImageViewerText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val viewBinding = ListH56LeftImageViewerTextBinding.inflate(layoutInflater, this)

    /**
     * The card uses a 4dp corner radius, no elevation and a fixed ARGB background color.
     * setBackground can replace that color later.
     */
    init {
        radius = dipToFloatPixels(4f)
        setCardBackgroundColor(Color.parseColor("#f8131518"))
        cardElevation = 0f
    }

    fun setImage(url: String?) {
        with(viewBinding.image) {
            // A null URL sets the image to GONE so it takes up no space, but the Glide load still
            // runs for that view.
            visibility = if (url == null) View.GONE else View.VISIBLE
            Glide.with(this@ListH56LeftImageViewerText)
                .load(url)
                .placeholder(DrawableIds.shape_placeholder_gray10_4dp)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(CenterCrop(), RoundedCorners(this@ListH56LeftImageViewerText.dipIntToPixels(4)))
                .into(this)
        }
    }

    fun setDescription(text: CharSequence?) {
        viewBinding.description.text = text
    }

    fun setConfirmLabel(text: CharSequence?) {
        viewBinding.confirm.text = text
    }

    fun setBackground(@ColorInt color: Int) {
        setCardBackgroundColor(color)
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    // The callback receives the clicked confirm view and this card.
    fun setOnClickConfirm(onClickConfirm: ((View, View) -> Unit)?) {
        // The click listener is installed even when the callback is null. In that case the ?.
        // operator makes a tap on the confirm view do nothing.
        viewBinding.confirm.setOnClickListener { view -> onClickConfirm?.invoke(view, this@ListH56LeftImageViewerText) }
    }

    /**
     * Each Builder setter returns the same Builder, so the calls can be chained in any order
     * before build().
     */
    class Builder(private val context: Context) {

        private var image: String? = null
        private var description: String? = null
        private var confirmLabel: String? = null
        private var onClickConfirm: ((View, View) -> Unit)? = null
        private var onClick: OnClickListener? = null

        fun setImage(image: String?) = this.also {
            it.image = image
        }

        fun setDescription(description: String?) = this.also {
            it.description = description
        }

        fun setConfirmLabel(confirmLabel: String?) = this.also {
            it.confirmLabel = confirmLabel
        }

        fun setOnClickConfirm(onClickConfirm: ((View, View) -> Unit)?) = this.also {
            it.onClickConfirm = onClickConfirm
        }

        fun setOnClick(onClick: OnClickListener?) = this.also {
            it.onClick = onClick
        }

        /**
         * Every setter runs even for values that were never set, so a card built without an image
         * has its image view hidden.
         */
        fun build(): ListH56LeftImageViewerText {
            return ListH56LeftImageViewerText(context).also { view ->
                view.setImage(image)
                view.setDescription(description)
                view.setConfirmLabel(confirmLabel)
                view.setOnClickConfirm(onClickConfirm)
                view.setOnClick(onClick)
                view.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // All four margins are first set to 12dp, then only the bottom margin is
                    // changed to 7dp. At a density of 2 this gives 24px on three sides and 14px
                    // below.
                    view.dipIntToPixels(12).let { setMargins(it, it, it, it) }
                    bottomMargin = view.dipIntToPixels(7)
                }
            }
        }
    }
}
