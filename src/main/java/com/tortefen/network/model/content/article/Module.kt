/*
 * Describes one article module with optional goods, items, source and comment data. hasGoods and
 * hasItems report whether their counts are above zero. The source fields decide whether the module
 * shows a YouTube video and supply the video id.
 */
package com.tortefen.network.model.content.article

import android.net.Uri

class Module {

    enum class LinkType constructor(val type: String) {
        Classic("classic"),
        Magazine("magazine")
    }

    var type: String? = null
    var theme: String? = null
    var id: String? = null
    var url: String? = null

    var goodsCount: Int = 0
    var pageText: String? = null

    var imageId: String? = null

    var sourceUrl: String? = null
    var sourceTitle: String? = null

    var itemsType: String? = null
    var itemsCount: Int = 0
    var buttonText: String? = null

    var commentCount: Int = 0

    fun hasGoods(): Boolean {
        return goodsCount > 0
    }

    fun hasItems(): Boolean {
        return itemsCount > 0
    }

    fun isYoutubeContents(): Boolean {
        if (sourceUrl != null) {
            // Both conditions must hold, so a watch URL with a null title or a title lacking the
            // uppercase marker gives false.
            return sourceUrl!!.contains("youtube.com/watch?v=") && sourceTitle != null && sourceTitle!!.contains(
                    "YOUTUBE"
            )
        }
        return false
    }

    /**
     * Reads the v query parameter of sourceUrl without consulting isYoutubeContents.
     */
    val youtubeVideoId: String?
        get() = if (sourceUrl != null) Uri.parse(sourceUrl).getQueryParameter("v") else null
}
