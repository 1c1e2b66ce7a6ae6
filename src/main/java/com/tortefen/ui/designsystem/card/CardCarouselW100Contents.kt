/*
 * Shows a carousel card: a rounded, cross-faded network image with a label, a gradient overlay
 * over the image top, and an optional select button. The overlay is loaded once at construction.
 * The image, label, style, button icon and three separate click targets are set from outside, in
 * any order. One setter switches the button icon and the overlay's visibility together.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.CardCarouselW100ContentsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingBottom
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisibleWhen

class CardCarouselW100Contents @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflates the card's layout with this view as parent; the child views used below all come
     * from this binding.
     */
    private val binding =
        CardCarouselW100ContentsBinding.inflate(this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        setPaddingBottom(dipIntToPixels(6))
        // Uses the same 4dp corner radius as the main image so the overlay's corners line up with
        // it.
        Glide
            .with(this)
            .load(DrawableIds.gradient_gray_100_20_0)
            .transform(RoundedCorners(dipIntToPixels(4)))
            .into(binding.imageTopOverlay)
    }

    fun setImageUrl(imageUrl: String?) {
        // The crop runs before the rounding in the transform list, so the corners are cut on the
        // cropped frame; the gray placeholder shows until the cross-fade to the loaded image.
        Glide
            .with(this)
            .load(imageUrl)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_gray10_4dp)
            .transform(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setLabelTextAppearance(@StyleRes textAppearance: Int?) {
        binding.label.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S12RegularGray100)
    }

    fun setOnClick(listener: OnClickListener?) {
        this.setOnClickListener(listener)
    }

    /**
     * A listener here makes the image take its own taps, so they no longer reach the card's
     * listener from setOnClick.
     */
    fun setOnImageClick(listener: OnClickListener?) {
        binding.image.setOnClickListener(listener)
    }

    fun setOnSelectButtonClick(listener: OnClickListener?) {
        binding.selectButton.setOnClickListener(listener)
    }

    /**
     * The elvis branch runs only for null: setImageResource returns Unit, so let yields a non-null
     * value whenever an id is given.
     */
    fun setSelectButtonResId(@DrawableRes drawableRes: Int?) {
        // The top gradient overlay is only shown together with a select button
        binding.imageTopOverlay.setVisibleWhen(drawableRes != null)
        // Null hides the overlay and clears the last button image.
        drawableRes?.let { res ->
            binding.selectButton.setImageResource(res)
        } ?: binding.selectButton.setImageDrawable(null)
    }
}
