/*
 * Builds Facebook SDK share models from plain strings: either a link share with an optional quote
 * and hashtag, or a photo share from a list of image URLs. Both paths wrap the hashtag the same
 * way and parse each URL with Uri.parse.
 */
package com.tortefen.android.sharer.facebook

import android.net.Uri
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent

class FacebookContentCreator {

    /**
     * A hashtag object is built even when the text is null, so both content types always carry
     * one.
     */
    private fun buildHashtag(hashtag: String?): ShareHashtag {
        return ShareHashtag.Builder()
            .setHashtag(hashtag)
            .build()
    }

    private fun buildPhoto(imageUrl: String): SharePhoto {
        return SharePhoto.Builder()
            .setImageUrl(Uri.parse(imageUrl))
            .build()
    }

    fun createLinkContent(
        contentUrl: String,
        quote: String? = null,
        hashtag: String? = null
    ): ShareLinkContent {
        return ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(contentUrl))
            .setQuote(quote)
            .setShareHashtag(buildHashtag(hashtag))
            .build()
    }

    fun createPhotoContent(
        imageUrls: List<String>,
        hashtag: String?
    ): SharePhotoContent {
        return SharePhotoContent.Builder()
            .setPhotos(imageUrls.map(::buildPhoto))
            .setShareHashtag(buildHashtag(hashtag))
            .build()
    }

}
