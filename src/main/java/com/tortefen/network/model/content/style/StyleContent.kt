/*
 * Models a style post as Gson reads it, with counters, media, an author and linked goods. Each
 * counter field accepts a singular or a plural JSON key, so payloads that use either spelling fill
 * the same property. The companion builds an instance from a StyleCard by assigning fields one by
 * one. Subclasses such as ReviewStyleContent change the type tag and review flag in their init
 * blocks.
 */
package com.tortefen.network.model.content.style

import com.google.gson.annotations.SerializedName
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import com.tortefen.network.model.StyleCard
import com.tortefen.network.model.User
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.search.AdOutLink

open class StyleContent: BaseContent {
    data class Advertisement(val id: String)

    companion object {
        /**
         * Returns a new instance that keeps the Style type tag; advertisement is not assigned
         * here, so it stays null.
         */
        fun copyFrom(styleCard: StyleCard): StyleContent {
            val styleContent = StyleContent()
            styleContent.id = styleCard.id
            styleContent.description = styleCard.description
            styleContent.createdAt = styleCard.createdAt
            styleContent.sponsored = styleCard.sponsored
            styleContent.type = styleCard.type
            styleContent.isReview = styleCard.isReview
            styleContent.permalink = styleCard.permalink
            styleContent.itemsCount = styleCard.itemsCount
            styleContent.commentsCount = styleCard.commentsCount
            styleContent.goodsCount = styleCard.goodsCount
            styleContent.likesCount = styleCard.likesCount
            styleContent.relatedGoodsCount = styleCard.relatedGoodsCount
            // The card calls this collectCount, while this class calls it collectsCount.
            styleContent.collectsCount = styleCard.collectCount
            styleContent.outlink = styleCard.outlink
            styleContent.pictures = styleCard.pictures
            styleContent.videos = styleCard.videos
            styleContent.author = styleCard.author
            // Null when the card has no goods; otherwise the list inside the card's goods wrapper.
            styleContent.goods = styleCard.goods?.data
            styleContent.visitCount = styleCard.visitCount
            return styleContent
        }
    }

    override var __type__: String = "Style"

    var type: String? = null
    var advertisement: Advertisement? = null
    /**
     * Defaults to false; ReviewStyleContent sets it to true during construction.
     */
    var isReview: Boolean = false
    var sponsored: Boolean = false

    /**
     * Gson writes this as itemCount and on read also accepts itemsCount; if neither key is
     * present, it stays 0.
     */
    @SerializedName(value = "itemCount", alternate = arrayOf("itemsCount"))
    var itemsCount: Int = 0

    @SerializedName(value = "commentCount", alternate = arrayOf("commentsCount"))
    var commentsCount: Int = 0

    var goodsCount: Int = 0
    var relatedGoodsCount: Int = 0

    @SerializedName(value = "collectCount", alternate = arrayOf("collectsCount"))
    var collectsCount: Int = 0
    var visitCount: Int = 0

    @SerializedName(value = "likeCount", alternate = arrayOf("likesCount"))
    var likesCount: Int = 0
    var id: String? = null
    var permalink: String? = null
    var description: String? = null
    var createdAt: String? = null
    var outlink: AdOutLink? = null
    var goods: ArrayList<Goods>? = null
    var author: User? = null
    var pictures: ArrayList<Picture>? = null
    var videos: ArrayList<VideoContent>? = null

    enum class Type {
        //DataType
        STYLE,
        QNA,
        REVIEW,
        ADVERTISEMENT,
    }
}
