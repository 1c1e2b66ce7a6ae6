/*
 * Hosts the daily-look banner layout inside a frame. The layout is inflated straight into this
 * view when it is built. setBanners hands the whole list to the banner view inside it, which does
 * all the binding.
 */
package com.tortefen.android.feature.feed.dailylook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tortefen.android.binding.DailyLookBannerBinding as ViewDailylookfeedBannersBinding
import com.tortefen.network.model.feed.banner.FeedBanner

class DailylookBanners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewDailylookfeedBannersBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    fun setBanners(banners: List<FeedBanner>) {
        binding.banner.bindBanners(banners)
    }
}
