/*
 * Copies a CollectionContent into a mutable holder and adds two helpers: one checks whether there
 * are at least two related pictures, and the other derives a 16:9 height from a width.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Picture
import com.tortefen.network.model.content.CollectionContent
import com.tortefen.network.model.user.User

class CollectionViewData {
    /**
     * Only Medium exists, with typeValue 1 and size 320.
     */
    enum class CoverSize(val typeValue: Int, val size: Int) {
        Medium(1, 320)
    }
    var id: String? = null
    var cover: Picture? = null
    var createdAt: String? = null
    var creator: User? = null
    var description: String? = null
    var followersCount: String? = null
    var isFollowed: Boolean = false
    var stylesCount: String? = null
    var sponsored = false
    var title: String? = null
    var viewCount: Int? = null
    var relatedPictures : List<Picture>? = null
    var collaborationType : String? = null
    var lastVisitedAt : String? = null
    var lastUpdatedAt : String? = null

    /**
     * A null list counts as 0 and gives false; two or more pictures give true.
     */
    fun haveRelatedStylesForFeaturedContents(): Boolean {
        return (this.relatedPictures?.size ?: 0) >= 2
    }

    companion object {
        /**
         * A null input gives an empty title, sponsored false and null for the other copied fields;
         * isFollowed, collaborationType, lastVisitedAt and lastUpdatedAt are never set here and
         * keep their initial values.
         */
        fun fromCollectionContent(it: CollectionContent?) : CollectionViewData {
            val viewData = CollectionViewData()
            viewData.id = it?.id
            viewData.cover = it?.cover
            viewData.createdAt = it?.createdAt
            viewData.creator = it?.creator
            viewData.description = it?.description
            viewData.followersCount = it?.followersCount
            viewData.stylesCount = it?.stylesCount
            viewData.sponsored = it?.sponsored ?: false
            viewData.title = it?.title ?: ""
            viewData.viewCount = it?.viewsCount
            viewData.relatedPictures = it?.relatedPictures
            return viewData
        }
    }

    fun getCoverHeightByType(type: Int) : Int{
        // Multiplies by 9/16 in float and truncates: 320 gives 180, and 100 gives 56 from 56.25.
        return (type * 9.0f/16).toInt()
    }
}
