/*
 * Wraps the banner list, which defaults to empty but may also be null.
 */
package com.tortefen.network.model.feed.banner.v1

data class Banners(val banners: List<Banner>? = emptyList())
