/*
 * Shows a card with a circle-cropped image above a label and an info line, stacked vertically and
 * centered. Its width and height are fixed and computed from 66 and 110 by dipIntToPixels. The
 * image source and placeholder are plain properties that do nothing on their own: callers set
 * imageUrl and imageDefaultResId, then call loadImage to start the request. Text and styles have
 * separate setters, and a null style falls back to a default.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.ui.DrawableIds
import app.ui.StyleResourceIds
import app.ui.binding.CardCarouselW66ThumbnailTextSubtextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class CardCarouselW66ThumbnailTextSubText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding =
        CardCarouselW66ThumbnailTextSubtextBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
    /**
     * Cross-fade is enabled so the placeholder fades out while the loaded image fades in, rather
     * than the image drawing over it.
     */
    private val imageOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    /**
     * Computed once at construction and used in onMeasure as the size of the whole card, not just
     * the image.
     */
    private val imageWidth = dipIntToPixels(66)
    private val imageHeight = dipIntToPixels(110)
    /**
     * Changing this alone does not reload anything; loadImage reads it only when called.
     */
    var imageUrl: String? = null
    var imageDefaultResId: Int? = null

    /**
     * Uses imageDefaultResId as the placeholder, or the capsule shape when it is null; the
     * circle-crop options are applied after centerCrop.
     */
    fun loadImage() {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(imageDefaultResId ?: DrawableIds.shape_placeholder_image_viewer_capsule)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade(imageOptions))
            .apply(RequestOptions.circleCropTransform())
            .into(binding.image)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    // The card always takes its fixed size, whatever the parent asks for
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setInfo(info: CharSequence?) {
        binding.info.text = info
    }

    fun setInfoTextAppearance(@StyleRes textAppearance: Int?) {
        binding.info.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S12RegularGray60)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setLabelTextAppearance(@StyleRes textAppearance: Int?) {
        binding.label.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S12BoldGray100)
    }

    fun setOnClick(listener: OnClickListener?) {
        this.setOnClickListener(listener)
    }
}
