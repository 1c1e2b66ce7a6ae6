/*
 * Shows up to two operation shortcuts, each an image with a label, inflated into this
 * ConstraintLayout. setShortcuts fills slots 0 and 1 by index, loading each image through Glide
 * centre-cropped with 8dp rounded corners and a cross-fade, and sets the label text. Only the
 * images get click listeners, which hand the slot's operation to onClick when tapped.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.binding.GoodsOperationShortcutsRowBinding
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingRect
import com.tortefen.network.model.browse.BrowseHomeShortcuts

class BrowseGoodsOperationShortcutsRow : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val binding: GoodsOperationShortcutsRowBinding
        = GoodsOperationShortcutsRowBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    private val imageViews = listOf(binding.image1, binding.image2)
    private val labelViews = listOf(binding.label1, binding.label2)

    fun setShortcuts(shortcuts: List<BrowseHomeShortcuts.Operation>) {
        // Entries past index 1 are ignored; a missing entry gives a null Glide model, a null label
        // and a listener that ignores taps.
        for (i in 0..1) {
            val operation = shortcuts.getOrNull(i)
            Glide.with(this).load(operation?.imageId?.let {
                ImageUrls.imagePrefix(it, ImageSize.S_200.pixelSize)
            }).thumbnail(0.2f)
                .transform(CenterCrop(),
                    RoundedCorners(dipIntToPixels(8))
                ).transition(DrawableTransitionOptions.withCrossFade(requestOptions))
                .into(imageViews[i])
            labelViews[i].text = operation?.title

            imageViews[i].setOnClickListener(OperationClickListener(operation, this, shortcuts))
        }
    }

    fun setPadding(rect: Rect?) {
        setPaddingRect(rect)
    }

    /**
     * Read by OperationClickListener at tap time; null makes taps do nothing.
     */
    var onClick: ((operation: BrowseHomeShortcuts.Operation) -> Unit)? = null
}
