/*
 * Holds one style post as read from the network by Gson, passed between Android components as a
 * Parcelable and shown in feeds through the component interfaces it implements. Constructor
 * properties carry the server payload, and the body adds a lazily built ad wrapper and
 * screen-tracking state that callers set after construction. Derived getters rebuild the author
 * from flat fields, pick a display picture, resolve the content type and split a question's
 * description into a title and a body. equals, hashCode and toString are written out by hand over
 * the constructor properties, so body properties never affect equality.
 */
package com.tortefen.network.model.style

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.BaseContent.ContentType
import com.tortefen.network.model.TagList
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.review.GoodsReviewInfo
import com.tortefen.network.model.media.MediaList
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.search.AdOutLink
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.BodySpec
import com.tortefen.network.model.user.User

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import org.joda.time.LocalDateTime

import java.io.Serializable

@Parcelize
data class BaseStyle
/**
 * Counters with an alternate name accept either JSON key, for example "itemCount" or "itemsCount";
 * the author arrives either nested under "author" or as the flat author* fields.
 */
constructor(
    val id: String = IdUtils.empty(),
    var description: String? = null,
    val createdAt: LocalDateTime? = null,
    val permalink: String = IdUtils.empty(),
    val linkEnabled: Boolean = false,
    val pictures: ArrayList<Picture>? = null,
    val videos: ArrayList<Video>? = null,
    val media: MediaList? = null,
    val hasVideo: Boolean = false,
    val viewCount: Int? = null,
    @SerializedName(
        value = "itemCount",
        alternate = ["itemsCount"]
    ) var itemCount: Int = 0,
    var goodsCount: Int = 0,
    val relatedGoodsCount: Int = 0,
    @SerializedName("goods") var taggedGoods: List<Old_Goods>? = null,
    val brands: List<BrandTag>? = null,
    val partnership: BrandTag? = null,
    val sponsored: Boolean = false,
    var isCommented: Boolean = false,
    var isLiked: Boolean = false,
    var isCollected: Boolean = false,
    var isFlagged: Boolean? = null,
    var previewComments: List<Comment>? = null,
    var isReview: Boolean = false,
    val review: GoodsReviewInfo? = null,
    @SerializedName(
        value = "likeCount",
        alternate = ["likesCount"]
    ) var likeCount: Int = 0,
    @SerializedName(
        value = "commentCount",
        alternate = ["commentsCount"]
    ) var commentCount: Int = 0,
    @SerializedName(
        value = "collectCount",
        alternate = ["collectsCount"]
    ) var collectCount: Int = 0,
    val videoCount: Int? = null,
    var outlink: AdOutLink? = null,
    @SerializedName("author") private val _author: User? = null,
    private val authorId: Int? = null,
    private val authorNickname: String? = null,
    private val authorBio: String? = null,
    private val authorProfilePictureId: String? = null,
    private val authorIsOfficial: Boolean = false,
    private val authorBodySpec: BodySpec? = null,
    private val authorGender: String? = null,
    private var type: ContentType? = null,
    override var __type__: String = IdUtils.empty()
) : BaseContent, Component, FeedComponent, HotFeedComponent, Parcelable {

    // Wraps an ad id as a Serializable value; @Keep stops code shrinking from removing or renaming
    // the class.
    @Keep
    data class Advertisement(val id: String) : Serializable

    var advertisement: Advertisement? = null
        get() {
            // The wrapper is cached only once it has been built; while advertisementId is null or
            // blank (for example "  "), the field stays null and this check runs again on every
            // read.
            if (field == null) {
                // advertisementId가 null이거나 비어있을경우 null일수있음
                field = advertisementId
                    ?.takeIf { it.isNotBlank() }
                    ?.let(::Advertisement)
            }
            return field
        }

    // In the code shown it is only read, by the advertisement getter, and as a body property it is
    // neither parcelled nor compared in equals.
    private var advertisementId: String? = null

    // This and the following tracking fields record where the post is displayed; they are excluded
    // from equals, hashCode and toString.
    @IgnoredOnParcel
    var currentScreen: String? = null

    @IgnoredOnParcel
    var item: TagList? = null
        private set

    @IgnoredOnParcel
    var position: Int = 0

    @IgnoredOnParcel
    var previousScreen: String? = null

    @IgnoredOnParcel
    var referrer: String? = null

    // Unlike the fields above it has no @IgnoredOnParcel, but as a body property it is still not
    // written to the parcel.
    var relatedCollectionAuthorId: String? = null

    var relatedCollectionId: String? = null

    // _author가 없으면 author 필드로 User를 생성함
    val author: User get() = _author ?: User(
        id = authorId!!,
        nickname = authorNickname,
        bio = authorBio,
        isOfficial = authorIsOfficial,
        profilePictureId = authorProfilePictureId,
        bodySpec = authorBodySpec,
        gender = authorGender
    )

    // Prefers the first Picture inside media, skipping videos; it falls back to the first entry of
    // pictures when media is null or holds no Picture, and returns null if both are missing.
    fun getFirstPictureOrNull(): Picture? = media?.list
        ?.filterIsInstance<Picture>()
        ?.firstOrNull()
        ?: pictures?.firstOrNull()


    // An explicitly set type wins; otherwise the raw __type__ string, which defaults to
    // IdUtils.empty(), is mapped through ContentType.getTypeByValue.
    val styleType: ContentType
        get() = type ?: ContentType.getTypeByValue(__type__)


    // region : Style Case Fixture
    fun initOutLinkContentsId() {
        // Copies this post's id into the outlink; does nothing when there is no outlink.
        outlink?.contentId = id
    }

    // Returns null when description is null, -1 when it has no line break, otherwise the index of
    // the first line break.
    private fun getTitleEndIndex(): Int? {
        // CRLF is folded to LF so the index refers to the same text that questionTitle and
        // questionDescription later cut.
        val questionDescription = description?.replace("\r\n", "\n")
        return questionDescription?.indexOf("\n")
    }

    // Example: "Size?\r\nTrue to size" is normalized to "Size?\nTrue to size", the break is at 5,
    // and the title is "Size?".
    val questionTitle: String?
        get() = when (val titleEndIndex = getTitleEndIndex()) {
            null -> null
            else -> if (titleEndIndex > 0) {
                // Cut from the normalized text, because the index was computed on it and would be
                // off in the raw CRLF text.
                description?.replace("\r\n", "\n")?.substring(0, titleEndIndex)
            } else {
                // Index 0 (text starts with a break) or -1 (no break) returns the raw description
                // unchanged as the title.
                description
            }
        }

    // Continuing the example, endIndex 5 gives "True to size"; with no break or a leading break
    // the result is null, so the whole text is treated as the title.
    val questionDescription: String?
        get() = getTitleEndIndex()?.let { endIndex ->
            if (endIndex > 0) {
                // The +1 skips the line break itself; if the break is the last character, this
                // yields an empty string rather than null.
                description?.replace("\r\n", "\n")?.substring(endIndex + 1)
            } else {
                null
            }
        }

    // endregion

    // region : equals / hashCode / toString
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits before the property-by-property comparison.
        if (this === other) return true
        // Subclass or unrelated types are never equal, which also smart-casts other for the
        // comparisons below.
        if (other !is BaseStyle) return false
        // Compares every constructor property, including the private author fields and type; body
        // properties such as advertisement, position and the tracking fields are ignored.
        return id == other.id &&
                description == other.description &&
                createdAt == other.createdAt &&
                permalink == other.permalink &&
                linkEnabled == other.linkEnabled &&
                pictures == other.pictures &&
                videos == other.videos &&
                media == other.media &&
                hasVideo == other.hasVideo &&
                viewCount == other.viewCount &&
                itemCount == other.itemCount &&
                goodsCount == other.goodsCount &&
                relatedGoodsCount == other.relatedGoodsCount &&
                taggedGoods == other.taggedGoods &&
                brands == other.brands &&
                partnership == other.partnership &&
                sponsored == other.sponsored &&
                isCommented == other.isCommented &&
                isLiked == other.isLiked &&
                isCollected == other.isCollected &&
                isFlagged == other.isFlagged &&
                previewComments == other.previewComments &&
                isReview == other.isReview &&
                review == other.review &&
                likeCount == other.likeCount &&
                commentCount == other.commentCount &&
                collectCount == other.collectCount &&
                videoCount == other.videoCount &&
                outlink == other.outlink &&
                _author == other._author &&
                authorId == other.authorId &&
                authorNickname == other.authorNickname &&
                authorBio == other.authorBio &&
                authorProfilePictureId == other.authorProfilePictureId &&
                authorIsOfficial == other.authorIsOfficial &&
                authorBodySpec == other.authorBodySpec &&
                authorGender == other.authorGender &&
                type == other.type &&
                __type__ == other.__type__
    }

    // Combines the same properties that equals compares, in declaration order, so equal instances
    // always produce equal hashes.
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null contributing 0.
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + permalink.hashCode()
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (if (linkEnabled) 1 else 0)
        result = 31 * result + (pictures?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (if (hasVideo) 1 else 0)
        result = 31 * result + (viewCount?.hashCode() ?: 0)
        result = 31 * result + itemCount
        result = 31 * result + goodsCount
        result = 31 * result + relatedGoodsCount
        result = 31 * result + (taggedGoods?.hashCode() ?: 0)
        result = 31 * result + (brands?.hashCode() ?: 0)
        result = 31 * result + (partnership?.hashCode() ?: 0)
        result = 31 * result + (if (sponsored) 1 else 0)
        result = 31 * result + (if (isCommented) 1 else 0)
        result = 31 * result + (if (isLiked) 1 else 0)
        result = 31 * result + (if (isCollected) 1 else 0)
        result = 31 * result + (isFlagged?.hashCode() ?: 0)
        result = 31 * result + (previewComments?.hashCode() ?: 0)
        result = 31 * result + (if (isReview) 1 else 0)
        result = 31 * result + (review?.hashCode() ?: 0)
        result = 31 * result + likeCount
        result = 31 * result + commentCount
        result = 31 * result + collectCount
        result = 31 * result + (videoCount?.hashCode() ?: 0)
        result = 31 * result + (outlink?.hashCode() ?: 0)
        result = 31 * result + (_author?.hashCode() ?: 0)
        result = 31 * result + (authorId?.hashCode() ?: 0)
        result = 31 * result + (authorNickname?.hashCode() ?: 0)
        result = 31 * result + (authorBio?.hashCode() ?: 0)
        result = 31 * result + (authorProfilePictureId?.hashCode() ?: 0)
        result = 31 * result + (if (authorIsOfficial) 1 else 0)
        result = 31 * result + (authorBodySpec?.hashCode() ?: 0)
        result = 31 * result + (authorGender?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + __type__.hashCode()
        return result
    }

    // Formats the constructor properties in data-class style; body properties such as
    // advertisement and the tracking fields are left out.
    override fun toString(): String {
        return "BaseStyle(id=$id, description=$description, createdAt=$createdAt, permalink=$permalink, linkEnabled=$linkEnabled, pictures=$pictures, videos=$videos, media=$media, hasVideo=$hasVideo, viewCount=$viewCount, itemCount=$itemCount, goodsCount=$goodsCount, relatedGoodsCount=$relatedGoodsCount, taggedGoods=$taggedGoods, brands=$brands, partnership=$partnership, sponsored=$sponsored, isCommented=$isCommented, isLiked=$isLiked, isFlagged=$isFlagged, previewComments=$previewComments, isReview=$isReview, review=$review, likeCount=$likeCount, commentCount=$commentCount, collectCount=$collectCount, videoCount=$videoCount, outlink=$outlink, _author=$_author, authorId=$authorId, authorNickname=$authorNickname, authorBio=$authorBio, authorProfilePictureId=$authorProfilePictureId, authorIsOfficial=$authorIsOfficial, authorBodySpec=$authorBodySpec, authorGender=$authorGender, type=$type, __type__=$__type__)"
    }
    //endregion
}
