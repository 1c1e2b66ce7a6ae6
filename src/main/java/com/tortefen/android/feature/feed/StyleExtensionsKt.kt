/*
 * Extension helpers on BaseStyle that derive display facts from its pictures, videos, goodsCount,
 * description, type and author, such as which badge icon to show, whether a QnA item has a usable
 * picture and which picture URL to use as thumbnail.
 */
package com.tortefen.android.feature.feed

import com.tortefen.android.R
import com.tortefen.common.IdUtils
import com.tortefen.common.util.condenseWhitespace
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle

fun BaseStyle.hasMultipleImage(): Boolean {
    return (this.pictures?.size ?: 0) > 1
}

fun BaseStyle.hasVideo(): Boolean {
    return (this.videos?.size ?: 0) > 0
}

/**
 * Only one icon is returned, with priority video, then goods, then several pictures, so a video
 * style with goods gets the play icon.
 */
fun BaseStyle.getStyleTypeDrawableResId(): Int? {
    return when{
        hasVideo() -> R.drawable.icon_play_24_solid
        hasGoods() -> R.drawable.icon_bag_20_line
        hasMultipleImage() -> R.drawable.icon_photos_20_line
        else -> null
    }
}

fun BaseStyle.getMediaType(): String {
    return if (hasVideo()) "video" else "picture"
}

/**
 * Drops pictures carrying the one fixed id; yields null when pictures is null, which the
 * isNullOrEmpty checks below treat as no image.
 */
fun BaseStyle.getPicturesExceptDefault(): List<Picture>? =
    pictures?.filter { it.id != "14422171" }

/**
 * Looks only at goodsCount, whereas resolveViewType prefers the size of a non-null taggedGoods
 * list.
 */
fun BaseStyle.hasGoods(): Boolean {
    return goodsCount > 0
}

fun BaseStyle.getDisplayDescription(): String {
    return description?.condenseWhitespace() ?: IdUtils.empty()
}

fun BaseStyle.isQnaType(): Boolean {
    return styleType == BaseContent.ContentType.QUESTION
}

fun BaseStyle.isQnaWithImage(): Boolean {
    return isQnaType() && !getPicturesExceptDefault().isNullOrEmpty()
}

/**
 * A QnA whose only pictures carry the filtered id counts as without image.
 */
fun BaseStyle.isQnaWithoutImage(): Boolean {
    return isQnaType() && getPicturesExceptDefault().isNullOrEmpty()
}

/**
 * Uses the first picture of the unfiltered list, unlike getQnaThumbnailUrl, which skips the
 * filtered id.
 */
fun BaseStyle.getStyleThumbnailUrl(targetSize: Int): String? {
    return pictures?.firstOrNull()?.getResizedRatioUrl(targetSize)
}

fun BaseStyle.getQnaThumbnailUrl(targetSize: Int): String? {
    return getPicturesExceptDefault()?.firstOrNull()?.getResizeUrl(targetSize)
}

fun BaseStyle.getDisplayNickname(): String {
    return author.nickname ?: IdUtils.empty()
}
