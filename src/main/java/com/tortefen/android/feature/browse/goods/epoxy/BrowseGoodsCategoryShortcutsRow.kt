/*
 * Shows up to four category shortcuts, each an image above a label, inflated into this
 * ConstraintLayout. setShortcuts fills slots 0 to 3 by index from the list, loads each image
 * through Glide with a cross-fade, sets the label and gives both views click listeners. Those
 * listeners read the shared onClick property only when tapped, so it can be set before or after
 * setShortcuts.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.binding.BrowseGoodsCategoryShortCutsRowBinding as BrowseGoodsCategoryShortcutsRowBinding
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setPaddingRect
import com.tortefen.network.model.browse.BrowseHomeShortcuts

class BrowseGoodsCategoryShortcutsRow : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: BrowseGoodsCategoryShortcutsRowBinding = BrowseGoodsCategoryShortcutsRowBinding
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    /**
     * Kept in step with labelViews, so slot i always pairs imageViews[i] with labelViews[i].
     */
    private val imageViews = listOf(binding.image1, binding.image2, binding.image3, binding.image4)
    private val labelViews = listOf(binding.label1, binding.label2, binding.label3, binding.label4)

    fun setShortcuts(shortcuts: List<BrowseHomeShortcuts.Category>) {
        // Entries past index 3 are ignored, and a shorter list blanks the rest: a two-item list
        // fills slots 0 and 1, while slots 2 and 3 get a null Glide model, a null label and
        // listeners that ignore taps.
        for (i in 0..3) {
            val category = shortcuts.getOrNull(i)
            // A 128-pixel URL is built only when imageId is present, and thumbnail(0.2f) loads a
            // version at a fifth of that size first as a preview.
            Glide.with(this).load(category?.imageId?.let {
                ImageUrls.imagePrefix(it, ImageSize.S_128.pixelSize)
            }).thumbnail(0.2f).fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .into(imageViews[i])
            labelViews[i].text = category?.title

            imageViews[i].setOnClickListener(CategoryClickListener(category, this, shortcuts))
            labelViews[i].setOnClickListener(CategoryLabelClickListener(category, this, shortcuts))
        }
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    /**
     * Null means taps on any slot do nothing.
     */
    var onClick: ((category: BrowseHomeShortcuts.Category) -> Unit)? = null
}
