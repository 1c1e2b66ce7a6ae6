/*
 * Describes one feed banner, and every field is optional with a null default.
 */
package com.tortefen.network.model.feed.banner

import com.tortefen.network.model.media.Picture

data class FeedBanner(
  val id: String? = null,
  val name: String? = null,
  val destination: String? = null,
  val colorCode: String? = null,
  val buttonText: String? = null,
  val imageUrl: String? = null,
  val mainTitle: String? = null,
  val subTitle: String? = null,
  val picture: Picture? = null
) {

  /**
   * A banner with a null, empty or whitespace-only mainTitle, such as " ", is not a text banner.
   */
  val isTextBanner: Boolean
    get() = !mainTitle.isNullOrBlank()
}
