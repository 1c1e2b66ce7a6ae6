/*
 * Stacks two square style images in a vertical column and keeps the style id of each. The owner
 * sets styleId1, styleId2 and the callbacks, loads each image by URL and sizes both images to one
 * width. The owner then calls notifyVisible to report exposure. Taps and visibility both read the
 * two id fields.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.tortefen.android.binding.HashtagItemImageBinding

class FashionFeedHashtagItemImage1to1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = HashtagItemImageBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Called from notifyVisible only, with both ids, and only when both are set.
     */
    var onVisibleStyleCards: ((styleId1: Int, styleId2: Int) -> Unit)? = null

    var styleId1: Int? = null
    var styleId2: Int? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Takes a View visibility constant. The callback fires only for View.VISIBLE while both ids
     * are non-null.
     */
    fun notifyVisible(visibility: Int) {
        // Local copies let the nullable mutable fields be smart-cast for the call.
        val _styleId1 = styleId1
        val _styleId2 = styleId2
        if (visibility == View.VISIBLE && _styleId1 != null && _styleId2 != null) {
            onVisibleStyleCards?.invoke(_styleId1, _styleId2)
        }
    }

    /**
     * Glide first shows a thumbnail at 20% of the full size, then center-crops the image into the
     * square.
     */
    fun setImage1Url(url: String?) {
        Glide
            .with(this)
            .load(url)
            .thumbnail(0.2f)
            .centerCrop()
            .into(binding.image1)
    }

    fun setImage2Url(url: String?) {
        Glide
            .with(this)
            .load(url)
            .thumbnail(0.2f)
            .centerCrop()
            .into(binding.image2)
    }

    /**
     * Each image is made a square of the given width; null is ignored. Layout params change only
     * when the image's current width differs. Before the first layout the width is 0, so any
     * positive width is applied.
     */
    fun setImageWidth(width: Int?) {
        width?.let {
            if (binding.image1.width != width) {
                val layout = binding.image1.layoutParams
                layout.width = width
                layout.height = width
                binding.image1.layoutParams = layout
            }
            if (binding.image2.width != width) {
                val layout = binding.image2.layoutParams
                layout.width = width
                layout.height = width
                binding.image2.layoutParams = layout
            }
        }
    }

    /**
     * Each image reports its own id. A tap is ignored while that id is null.
     */
    fun setOnStyleClick(onStyleClick: ((Int) -> Unit)?) {
        binding.image1.setOnClickListener {
            styleId1?.let { onStyleClick?.invoke(it) }
        }
        binding.image2.setOnClickListener {
            styleId2?.let { onStyleClick?.invoke(it) }
        }
    }
}
