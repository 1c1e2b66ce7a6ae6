/*
 * A 48-high horizontal row with a thumbnail and a label on a background set from ColorIds.white.
 * The label setters write straight into the bound text view and use fallbacks for null: one line
 * for max lines and S15BoldGray100 for appearance. Thumbnails load through Glide with a
 * cross-fade. A URL is loaded with center cropping, and a drawable resource is loaded without it.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.ColorIds
import app.ui.StyleResourceIds
import app.ui.binding.ThumbnailTextItem as ListH48LeftThumbnailTextBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setRightDrawable
import com.tortefen.common.util.setTextAppearanceCompat

class ListH48LeftThumbnailText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding =
        ListH48LeftThumbnailTextBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val height = dipIntToPixels(48)

    init {
        orientation = HORIZONTAL
        setBackgroundResource(ColorIds.white)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    fun setLabel(text: CharSequence?) {
        binding.label.text = text
    }

    fun setLabelEndDrawable(drawable: Drawable?) {
        binding.label.setRightDrawable(drawable)
    }

    fun setLabelMaxLines(maxLines: Int?) {
        // Null means a single line. For example, setLabelMaxLines(null) gives maxLines 1 and
        // setLabelMaxLines(3) gives 3.
        binding.label.maxLines = maxLines ?: 1
    }

    fun setLabelTextAppearance(@StyleRes textAppearanceRes: Int?) {
        binding.label.setTextAppearanceCompat(textAppearanceRes ?: StyleResourceIds.S15BoldGray100)
    }

    fun setOnItemClicked(listener: OnClickListener?) {
        // The listener is set on the row itself, so taps on the thumbnail or the label reach it
        // unless those children handle clicks themselves.
        setOnClickListener(listener)
    }

    fun setThumbnail(url: String?) {
        // Glide replaces any earlier request on binding.thumbnail, so quickly rebinding the row
        // shows only the last requested image.
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)
    }

    fun setThumbnail(@DrawableRes drawableRes: Int?) {
        // Unlike the URL overload, this applies no centerCrop, so the image follows the thumbnail
        // view's own scale type.
        Glide.with(this)
            .load(drawableRes)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.thumbnail)
    }

    companion object

}
