/*
 * Wraps the banner list, which may be null as well as empty.
 */
package com.tortefen.network.model.feed.banner

data class FeedBanners(
  val data: List<FeedBanner>?
)
