/*
 * Shows one keyword tile with a rounded thumbnail, a keyword text and a click handler, and can set
 * its own width. The thumbnail loads through Glide. A listener shows an overlay view over the
 * thumbnail when an image loads and hides it when the load fails, so the overlay is only shown
 * over a loaded image.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tortefen.android.R
import com.tortefen.android.binding.ItemKeywordBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class KeywordListItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ItemKeywordBinding
    /**
     * Worked out once at construction as 4dp in pixels, and used as the corner radius of the
     * thumbnail.
     */
    private val paddingPx: Int = context.dipIntToPixels(4)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemKeywordBinding.inflate(inflater, this)
    }

    /**
     * Writes straight into the existing layout params, so the view needs params before this is
     * called. No requestLayout is issued here, so the new width takes effect on the next layout
     * pass.
     */
    fun setItemSize(width: Int) {
        layoutParams.width = width
    }

    fun setClickCard(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    fun setKeyword(hashtagKeyword: CharSequence) {
        binding.tvKeyword.text = hashtagKeyword
    }

    /**
     * The overlay is not reset when a new load starts. While the placeholder shows, the overlay
     * keeps whatever state the previous load left.
     */
    fun loadImage(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.shape_placeholder_keyword_image_normal)
            .transform(CenterCrop(), RoundedCorners(paddingPx))
            .transition(DrawableTransitionOptions.withCrossFade())
            .addListener(object : RequestListener<Drawable> {
                // Returns false after hiding the overlay, so Glide still handles the failure on
                // the target itself.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.vThumbnailOverlay.setGone()
                    return false
                }

                // Returns false, so Glide still places the loaded drawable into ivThumbnail after
                // the overlay is shown.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.vThumbnailOverlay.setVisible()
                    return false
                }
            })
            .into(binding.ivThumbnail)
    }
}
