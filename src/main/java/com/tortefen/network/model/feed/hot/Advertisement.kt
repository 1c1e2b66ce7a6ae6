/*
 * Models a hot-feed advertisement whose fields are all nullable, and derives the media to display
 * and an aspect-ratio string for its first item. calculatedFirstMediaRatio reads the first element
 * of mediaList, so the ratio follows whichever list that getter selects.
 */
package com.tortefen.network.model.feed.hot

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import org.joda.time.LocalDateTime

data class Advertisement(
    val advertisementId: String? = null,
    val landingUrl: String? = null,
    val description: String? = null,
    val pictures: List<Picture>? = null,
    val authorBio: String? = null,
    val authorId: String? = null,
    val authorIsOfficial: Boolean? = null,
    val authorNickname: String? = null,
    val authorProfilePictureId: String? = null,
    val linkEnabled: Boolean? = null,
    val sponsored: Boolean? = null,
    val buttonTitle: String? = null,
    val videos: List<Video>? = null,
    val createdAt: LocalDateTime? = null
) : HotFeedComponent {

    val mediaList: List<Media>?
        get() = videos.takeIf { it.isNullOrEmpty().not() } ?: pictures

    val calculatedFirstMediaRatio: String
        get() {
            val media = mediaList?.firstOrNull()
            val width = media?.originalWidth ?: 0
            val height = media?.originalHeight ?: 0
            return when {
                // No media, or both dimensions zero, yields a square 1:1.
                width == 0 && height == 0 -> "1:1"
                media is Video -> "$width:$height"
                else -> {
                    // Non-video media height is clamped between the 16:9 and 30:37 aspect ratios
                    val minRatioHeight = (width * 9f / 16).toInt()
                    // Example: width 160 gives bounds 90 and 197, so height 300 becomes "160:197".
                    val maxRatioHeight = (width * 37f / 30).toInt()
                    "$width:${height.coerceIn(minRatioHeight, maxRatioHeight)}"
                }
            }
        }
}
