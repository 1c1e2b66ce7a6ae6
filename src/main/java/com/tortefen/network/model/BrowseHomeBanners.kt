/*
 * Wraps the list of banners shown on the browse home screen.
 */
package com.tortefen.network.model

data class BrowseHomeBanners(
        val banners: List<BrowseHomeBanner>
)
