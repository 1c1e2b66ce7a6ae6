/*
 * Content model for a collection, tagged "Collection", whose fields are all mutable and mostly
 * nullable. Its companion builds one from an Old_Collection, wrapping IDs in Picture objects and
 * turning counts into strings.
 */
package com.tortefen.network.model.content

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Old_Collection
import com.tortefen.network.model.Picture
import com.tortefen.network.model.user.User

class CollectionContent : BaseContent {

    override var __type__: String = "Collection"

    var cover: Picture? = null
    var createdAt: String? = null
    var creator: User? = null
    var description: String? = null
    var followersCount: String? = null
    var id: String? = null
    var relatedPictures: List<Picture>? = null
    var sponsored: Boolean = false
    var stylesCount: String? = null
    var title: String? = null
    var viewsCount: Int? = null

    companion object {

        /**
         * Fields the old model does not supply here (creator, sponsored and viewsCount) keep their
         * defaults of null, false and null.
         */
        fun copyFrom(collection: Old_Collection): CollectionContent {
            return CollectionContent().apply {
                id = collection.id
                // The cover becomes a Picture with only its id set, taken from the old cover ID.
                cover = Picture().apply {
                    id = collection.coverId
                }
                createdAt = collection.createdAt
                description = collection.description
                // String templates turn the old counts into text, so followersCount and
                // stylesCount hold strings.
                followersCount = "${collection.followersCount}"
                stylesCount = "${collection.stylesCount}"
                title = collection.title
                // A null ID list leaves relatedPictures null rather than empty.
                relatedPictures = collection.relatedPictureIds?.map {
                    Picture().apply {
                        id = it
                    }
                }
            }
        }
    }
}
