/*
 * A card tile that shows one selected media thumbnail, an optional label and a close button. Its
 * setters line up with the thumbnail, label, removeEnable, onClick and onRemoveClick calls that
 * SelectedMediaController makes on SelectedMediaItemModel. The card has no elevation and 4dp
 * corners.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.binding.SelectedMediaItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class SelectedMediaItem(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    /**
     * Inflating with this card as the parent attaches the layout directly, so the binding's root
     * is part of the card's own hierarchy.
     */
    private val viewBinding = SelectedMediaItemBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        cardElevation = 0f
        radius = dipToFloatPixels(4f)
    }

    /**
     * Both incoming specs are ignored. The tile is always measured as an exact 100dp square,
     * whatever its layout params or parent request.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(
                dipIntToPixels(100),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY)
        )
    }

    /**
     * The image is center-cropped first and then rounded at 4dp, matching the card radius. A white
     * placeholder shows until the load finishes.
     */
    fun setThumbnail(url: String?) {
        Glide.with(viewBinding.thumbnail)
            .load(url)
            .placeholder(R.color.white)
            .transform(
                CenterCrop(),
                RoundedCorners(dipIntToPixels(4))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    fun setLabel(label: CharSequence?) {
        viewBinding.label.text = label
    }

    /**
     * Gone, rather than invisible, removes the close button from layout when removal is disabled.
     */
    fun setRemoveEnable(enable: Boolean) {
        if (enable) {
            viewBinding.close.setVisible()
        } else {
            viewBinding.close.setGone()
        }
    }

    fun setOnClick(listener: View.OnClickListener?) {
        // The listener goes on the whole root, so a tap anywhere outside the close button reaches
        // it.
        viewBinding.root.setOnClickListener(listener)
    }

    fun setOnRemoveClick(listener: View.OnClickListener?) {
        viewBinding.close.setOnClickListener(listener)
    }
}
