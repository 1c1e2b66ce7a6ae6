/*
 * Compares two banner lists for DiffUtil, treating banners with equal id as the same item and
 * using equality to compare their content.
 */
package com.tortefen.android.feature.browse

import androidx.recyclerview.widget.DiffUtil
import com.tortefen.network.model.BrowseHomeBanner

class BrowseBannerDiffCallback(
    private val oldBanners: List<BrowseHomeBanner>?,
    private val newBanners: List<BrowseHomeBanner>?
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldBanners?.get(oldItemPosition) == newBanners?.get(newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldBanners?.get(oldItemPosition)?.id == newBanners?.get(newItemPosition)?.id
    }

    override fun getNewListSize(): Int {
        return newBanners?.size ?: 0
    }

    /**
     * A null list counts as empty, so DiffUtil never asks for positions in it.
     */
    override fun getOldListSize(): Int {
        return oldBanners?.size ?: 0
    }
}
