/*
 * Feeds home banners to a RecyclerView as an endless loop. It reports Int.MAX_VALUE items whenever
 * the list is non-empty and maps each position back onto the list.
 */
package com.tortefen.android.feature.browse

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.network.model.BrowseHomeBanner

class BrowseBannerAdapter : RecyclerView.Adapter<BrowseBannerViewHolder>() {
    private var banners: List<BrowseHomeBanner>? = null
    private var onBannerClickListener: ((String) -> Unit)? = null

    fun getBanners(): List<BrowseHomeBanner>? {
        return banners
    }

    override fun getItemCount(): Int {
        return if (banners == null || banners!!.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BrowseBannerViewHolder, position: Int) {
        // Position wraps by list size: with 3 banners, position 7 binds 7 % 3 = 1, the second
        // banner.
        banners?.let { holder.bind(it[position % it.size], onBannerClickListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseBannerViewHolder {
        return BrowseBannerViewHolder(parent)
    }

    fun setBanners(banners: List<BrowseHomeBanner>?) {
        // Only stores the list. The view changes only after a notify call or a dispatched diff.
        this.banners = banners
    }

    fun setOnBannerClickListener(onBannerClickListener: ((String) -> Unit)?) {
        this.onBannerClickListener = onBannerClickListener
    }
}
