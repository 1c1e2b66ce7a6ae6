/*
 * Renders a related catalog card with a cover image, a title and an optional label. The cover is
 * loaded asynchronously by Glide into the bound image view. Label visibility only moves one way:
 * setLabel can show the label but never hides it, and clear is the only call that hides it. For
 * reuse, callers call clear before setting new data, so that an earlier label does not stay
 * visible.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailRelatedContentCatalogBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class GoodsDetailRelatedContentCatalog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsDetailRelatedContentCatalogBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GoodsDetailRelatedContentCatalogBinding.inflate(inflater, this)
    }

    fun setCoverImage(url: String?) {
        // The request is tied to this view through Glide.with(this), and the same placeholder
        // covers both loading and failure. CenterCrop runs before RoundedCorners, so the 4dp
        // corners are cut on the already cropped image.
        Glide
            .with(this)
            .load(url)
            .placeholder(R.drawable.shape_placeholder_product_image_normal)
            .error(R.drawable.shape_placeholder_product_image_normal)
            .transforms(CenterCrop(), RoundedCorners(dipIntToPixels(4)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.coverImage)
    }

    fun setTitle(text: CharSequence?) {
        binding.titleText.text = text
    }

    fun setLabel(text: CharSequence?) {
        binding.labelText.text = text
        // Blank text, such as "" or "  ", is still written to the view but leaves its visibility
        // unchanged; only non-blank text makes the label visible.
        if (text.isNullOrBlank().not()) {
            binding.labelText.setVisible()
        }
    }

    /**
     * Hides only the label; the title, the cover and the click listener keep their earlier values
     * until they are set again.
     */
    fun clear() {
        binding.labelText.setGone()
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
