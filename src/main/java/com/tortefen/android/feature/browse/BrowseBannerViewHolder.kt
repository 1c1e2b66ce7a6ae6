/*
 * Shows one home banner. bind loads the banner image with Glide into the inflated banner layout
 * and replaces the click listener, so a tap reports that banner's appDestination.
 */
package com.tortefen.android.feature.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.binding.BannerItemBinding
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.BrowseHomeBanner

/**
 * The default binding is inflated against parent without attaching, as RecyclerView needs for item
 * views.
 */
class BrowseBannerViewHolder(
    parent: ViewGroup,
    private val binding: BannerItemBinding = BannerItemBinding.inflate(
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    private val crossFadeOptions =
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

    fun bind(banner: BrowseHomeBanner, listener: ((String) -> Unit)?) {
        Glide.with(binding.bannerImage)
            .load(ImageUrls.imagePrefix(banner.mobileImageId, ImageSize.S_480.pixelSize))
            .placeholder(R.color.gray_10)
            .thumbnail(0.25f)
            .centerCrop()
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(crossFadeOptions))
            .into(binding.bannerImage)

        // Set anew on every bind, so a recycled holder never reports a previous banner.
        binding.root.setOnClickListener(BannerClickListener(listener, banner))
    }

    private class BannerClickListener internal constructor(
        private val listener: ((String) -> Unit)?,
        private val banner: BrowseHomeBanner
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // With no listener, a tap does nothing.
            if (listener != null) {
                listener.invoke(banner.appDestination)
            }
        }
    }
}
