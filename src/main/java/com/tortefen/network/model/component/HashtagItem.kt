/*
 * Hashtag entry that is both a Component and a FeedComponent. Its keyword and landing URL default
 * to IdUtils.empty(), and both thumbnail getters build resize URLs from the first picture.
 */
package com.tortefen.network.model.component

import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.media.Picture

data class HashtagItem(
    val keyword: String = IdUtils.empty(),
    val count: Count? = null,
    val pictures: List<Picture>? = null,
    val landingUrl: String = IdUtils.empty()
) : Component, FeedComponent {

    /**
     * Recomputed on every read. It is null when pictures is null or empty; otherwise it is the
     * first picture resized square to S_200.
     */
    val mediumThumbnailUrl: String?
        get() {
            return pictures?.firstOrNull()?.getResizeUrl(
                ImageSize.S_200.pixelSize,
                ImageSize.S_200.pixelSize
            )
        }

    /**
     * Same as mediumThumbnailUrl, but resized square to S_128.
     */
    val thumbnailUrl: String?
        get() {
            return pictures?.firstOrNull()?.getResizeUrl(
                ImageSize.S_128.pixelSize,
                ImageSize.S_128.pixelSize
            )
        }

    data class Count(
        val style: Int = 0
    )
}
