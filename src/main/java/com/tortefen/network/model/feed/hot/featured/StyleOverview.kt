/*
 * Holds one style card of the featured feed as parsed by Gson, tagged through BaseContent with a
 * type string so it can sit in mixed content lists; StyleOverviewExt derives its media type.
 */
package com.tortefen.network.model.feed.hot.featured

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import com.tortefen.network.model.media.MediaList
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User
import org.joda.time.LocalDateTime
import java.util.ArrayList

/**
 * Counts arrive as strings, and itemCount reads either the "itemCount" or the "itemsCount" key.
 * The hasVideo flag is separate from the videos list, which mediaType checks instead.
 */
open class StyleOverview(
    override var __type__: String = BaseContent.ContentType.STYLE_OVERVIEW.value,
    val id: String = IdUtils.empty(),
    val description: String? = null,
    val sponsored: Boolean = false,
    val createdAt: LocalDateTime? = null,
    val permalink: String? = null,
    val likesCount: String? = null,
    val commentsCount: String? = null,
    val collectsCount: String? = null,
    @SerializedName(value = "itemCount", alternate = ["itemsCount"])
    val itemCount: String? = null,
    val goodsCount: String? = null,
    val author: User? = null,
    var pictures: ArrayList<Picture>? = null,
    val hasVideo: Boolean = false,
    var videos: ArrayList<Video>? = null,
    var media: MediaList? = null
) : BaseContent
