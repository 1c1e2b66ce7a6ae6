/*
 * A ConstraintLayout that inflates the banner image layout, starts with a transparent background,
 * and loads a banner picture with Glide into its image view.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tortefen.android.binding.ContentsBannerImageBinding
import com.tortefen.common.util.setBackgroundColorCompat

class ContentsBannerImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ContentsBannerImageBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        setBackgroundColorCompat(Color.TRANSPARENT)
    }

    /**
     * Glide centre-crops the picture to fill the view and cross-fades it in; Glide.with(this) ties
     * the load to this view.
     */
    fun setBannerImage(url: String?) {
        Glide.with(this)
            .load(url)
            .transform(CenterCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
    }

    /**
     * Sets the listener on the whole banner view, not just on the image inside it.
     */
    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
