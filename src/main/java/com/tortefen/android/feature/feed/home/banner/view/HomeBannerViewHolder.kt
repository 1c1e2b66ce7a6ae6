/*
 * Shows one home-feed banner in a RecyclerView row by filling an inflated item binding from a
 * Banner model. bind loads the banner image with Glide only for image media, sets both titles,
 * colours them from the banner's colour string and wires the row click. The cross-fade factory is
 * built once per holder and reused by every bind, so callers only need to call bind again whenever
 * the row is recycled.
 */
package com.tortefen.android.feature.feed.home.banner.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.binding.HomeBannerItemBinding as ViewHomeBannerItemBinding
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.setTextColorValue
import com.tortefen.network.model.feed.banner.v1.Banner

class HomeBannerViewHolder(
    parent: ViewGroup,
    private val binding: ViewHomeBannerItemBinding = ViewHomeBannerItemBinding.inflate(
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * With cross-fade enabled, the previous drawable fades out while the new one fades in, instead
     * of the new image simply drawing over it.
     */
    private val requestOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    fun bind(banner: Banner, onItemClick: View.OnClickListener) {
        // Only the exact string "IMAGE" loads a picture; any other media type clears the view so a
        // recycled row does not keep the previous banner's image.
        if (banner.media.mediaType == "IMAGE") {
            val requestBuilder = Glide.with(binding.bannerImage)
                .load(banner.media.image?.id?.let {
                    ImageUrls.instance.imagePrefix(it, ImageSize.S_480.pixelSize)
                })
                .transform(CenterCrop())
                .thumbnail(0.2f)
                .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            requestBuilder.into(binding.bannerImage)
        } else {
            Glide.with(binding.bannerImage).clear(binding.bannerImage)
        }
        binding.title.text = banner.mainTitle
        binding.subTitle.text = banner.subTitle
        // Color.parseColor throws IllegalArgumentException when the string is not a recognised
        // colour such as "#RRGGBB" or "#AARRGGBB", so one bad value fails the whole bind.
        val parsedColor = Color.parseColor(banner.textColor)
        binding.subTitle.setTextColorValue(parsedColor)
        binding.title.setTextColorValue(parsedColor)
        // A new wrapper is set on each bind, replacing whatever listener the recycled row had
        // before.
        binding.root.setOnClickListener(BannerClickListener(onItemClick))
    }

    private class BannerClickListener(
        private val listener: View.OnClickListener
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            listener.onClick(v)
        }
    }
}
