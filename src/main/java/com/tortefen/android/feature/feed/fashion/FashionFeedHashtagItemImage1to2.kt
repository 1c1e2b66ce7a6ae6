/*
 * Shows one tall style image loaded by URL. It is sized from a column width and reports its style
 * id when tapped.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.tortefen.common.util.dipIntToPixels

class FashionFeedHashtagItemImage1to2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var styleId: Int? = null

    fun setImageUrl(url: String?) {
        Glide
            .with(this)
            .load(url)
            .thumbnail(0.2f)
            .centerCrop()
            .into(this)
    }

    fun setImageWidth(width: Int?) {
        width?.let {
            if (this.width != width) {
                val layout = layoutParams
                layout.width = width
                // The height is twice the width plus 2dp; for example a 300px width gives 600px
                // plus 2dp in pixels.
                layout.height = width * 2 + dipIntToPixels(2)
                this.layoutParams = layout
            }
        }
    }

    /**
     * A tap is ignored while styleId is null or the callback is null.
     */
    fun setOnClick(onClick: ((Int) -> Unit)?) {
        setOnClickListener {
            styleId?.let { onClick?.invoke(it) }
        }
    }
}
