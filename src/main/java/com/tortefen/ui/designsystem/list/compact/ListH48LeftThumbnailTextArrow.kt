/*
 * A list row forced to 48dp tall that shows a thumbnail, a label and an optional sub-label. Label
 * and sub-label setters write straight to the inflated views. The image source, icon size and
 * label margin are held in properties and applied only when refresh() runs, so callers set them
 * first and then call refresh(). refresh() either loads a plain resource icon or loads a
 * circle-cropped URL image framed by a border background and padding, and clearThumbnail() removes
 * that frame. onMeasure overrides whatever height the parent asks for.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.DrawableIds
import app.ui.binding.LeftThumbnailArrowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundDrawableRes
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setPaddingAll
import com.tortefen.common.util.setVisible

class ListH48LeftThumbnailTextArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val viewBinding = LeftThumbnailArrowBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )
    /**
     * Converted to pixels once at construction; on a 3.0-density screen this is 144px.
     */
    private val fixedHeight: Int = dipIntToPixels(48)

    /**
     * These five properties are read only inside refresh(), so assigning them changes nothing on
     * screen until refresh() is called again.
     */
    var thumbnailUrl: String? = null
    @DrawableRes var iconResId: Int? = null
    var fallbackDrawable: Drawable? = null
    var labelMarginStart: Int? = null
    var iconSize: Int? = null

    fun setLabel(label: CharSequence?) {
        viewBinding.label.text = label
    }

    fun setSubLabel(subLabel: CharSequence?) {
        // Null or blank input, such as "  ", clears the text and hides the sub-label view instead
        // of showing whitespace.
        if (subLabel.isNullOrBlank()) {
            viewBinding.subLabel.text = null
            viewBinding.subLabel.setGone()
        } else {
            viewBinding.subLabel.text = subLabel
            viewBinding.subLabel.setVisible()
        }
    }

    fun setOnClickItem(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun refresh() {
        // A resource icon takes precedence, so when iconResId and thumbnailUrl are both set the
        // URL is ignored.
        if (iconResId != null) {
            Glide.with(this)
                .load(iconResId)
                .into(viewBinding.thumbnail)
        } else {
            // Only this branch adds the border background and 1dp padding around the circle crop;
            // clearThumbnail() is what removes them.
            viewBinding.thumbnail.setBackgroundDrawableRes(DrawableIds.shape_thumbnail_border)
            viewBinding.thumbnail.setPaddingAll(dipIntToPixels(1))
            // A null thumbnailUrl makes Glide show fallbackDrawable, while the placeholder shows
            // during a real load.
            Glide.with(this)
                .load(thumbnailUrl)
                .centerCrop()
                .placeholder(DrawableIds.shape_placeholder_image_viewer_capsule)
                .fallback(fallbackDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.circleCropTransform())
                .into(viewBinding.thumbnail)
        }
        // Null iconSize gives a 32dp square and null labelMarginStart gives an 8dp margin;
        // non-null values are used as raw pixels, not dp.
        applySize(viewBinding.thumbnail, iconSize)
        applyMarginStart(viewBinding.label, labelMarginStart)
    }

    /**
     * Removes only the border and padding added by the URL branch of refresh(); the loaded image
     * stays in the thumbnail.
     */
    fun clearThumbnail() {
        viewBinding.thumbnail.background = null
        viewBinding.thumbnail.setPaddingAll(dipIntToPixels(0))
    }

    // Falls back to 8dp when no start margin is given.
    private fun applyMarginStart(view: View, marginStart: Int?) {
        // The cast needs margin-capable layout params on the label, otherwise it throws
        // ClassCastException.
        val margin = marginStart ?: view.dipIntToPixels(8)
        (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart = margin
    }

    // Square size; falls back to 32dp when no size is given.
    private fun applySize(view: View, size: Int?) {
        val value = size ?: view.dipIntToPixels(32)
        view.layoutParams.width = value
        view.layoutParams.height = value
    }

    /**
     * The width spec passes through unchanged, while the height is always exactly fixedHeight,
     * whatever match_parent or wrap_content asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object
}
