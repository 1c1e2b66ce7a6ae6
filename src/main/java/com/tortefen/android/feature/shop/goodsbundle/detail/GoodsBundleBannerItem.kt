/*
 * Lays out one banner row horizontally with vertical centering, holding an image and a title from
 * its inflated binding. Callers fill it through setImage and setTitle.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.tortefen.android.binding.GoodsBundleBannerItemBinding

class GoodsBundleBannerItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: GoodsBundleBannerItemBinding = GoodsBundleBannerItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setImage(url: String?) {
        // Glide is tied to this view, so the request follows its lifecycle; the image is
        // center-cropped and cross-fades in once loaded.
        Glide.with(this).load(url).centerCrop().transition(withCrossFade()).into(binding.image)
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
