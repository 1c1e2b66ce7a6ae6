/*
 * Defines Parcel-ready value types that mirror Kakao message template parts: content, social
 * counts, link, commerce detail and button. Each can be converted into the matching Kakao SDK
 * object. Nullable Int fields are written as a presence marker followed by the value, or as a
 * single 0 when null, and each creator reads the marker before it decides whether to read a value.
 * Content and Button write their Link inline through Link.writeToParcel and read it back through
 * Link.CREATOR. Because of this, the field order in every writeToParcel must match its
 * createFromParcel exactly, or every later field is read from the wrong place.
 */
package com.tortefen.android.sharer.kakao

import android.os.Parcel
import android.os.Parcelable
import com.kakao.message.template.ButtonObject
import com.kakao.message.template.CommerceDetailObject
import com.kakao.message.template.ContentObject
import com.kakao.message.template.LinkObject
import com.kakao.message.template.SocialObject

/**
 * Sealed root of the five template shapes. Each subclass supplies its own CREATOR because Android
 * looks up a static CREATOR on the concrete class being unparcelled.
 */
sealed class KakaoLinkObject : Parcelable {

    data class Content(
        val title: String,
        val imageUrl: String,
        val link: Link,
        val description: String?,
        val imageWidth: Int?,
        val imageHeight: Int?
    ) : KakaoLinkObject() {

        override fun describeContents(): Int = 0

        /**
         * Write order is title, imageUrl, the Link's four strings, description, then the width and
         * height markers. ContentCreator reads in this same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(title)
                writeString(imageUrl)
                link.writeToParcel(this, 0)
                writeString(description)
                // The run block returns Unit, which is non-null, so the elvis branch runs only
                // when the field is null. For example, width 640 writes 1 and then 640, while null
                // writes just 0.
                imageWidth?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                imageHeight?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field, which is the form the Android
             * Parcelable lookup expects.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentCreator()
        }

        class ContentCreator : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                // Kotlin evaluates named arguments in the order they are written here, so this
                // order is the read order and must follow writeToParcel. The !! calls hold because
                // the writer only stores non-null strings for title and imageUrl.
                return Content(
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    link = Link.CREATOR.createFromParcel(parcel),
                    description = parcel.readString(),
                    imageWidth = if (parcel.readInt() != 0) parcel.readInt() else null,
                    imageHeight = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }

        /**
         * Title, imageUrl and the converted link are required by newBuilder. The description is
         * always passed, even when it is null. Width and height are set only when present.
         */
        fun toContentObject(): ContentObject {
            return ContentObject
                .newBuilder(this.title, this.imageUrl, this.link.toLinkObject())
                .apply {
                    // The this@Content label is needed because inside apply the plain receiver is
                    // the builder, not this data class.
                    setDescription(this@Content.description)
                    this@Content.imageWidth?.let { setImageWidth(it) }
                    this@Content.imageHeight?.let { setImageHeight(it) }
                }
                .build()
        }
    }

    /**
     * Every count defaults to null, so Social() with no arguments is valid and carries no counts.
     */
    data class Social constructor(
        val likeCount: Int? = null,
        val commentCount: Int? = null,
        val sharedCount: Int? = null,
        val viewCount: Int? = null,
        val subscriberCount: Int? = null
    ) : KakaoLinkObject() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // There are five marker slots in fixed order: like, comment, shared, view,
                // subscriber. A value of 0 is still written as marker 1 followed by 0, so it stays
                // distinct from null.
                likeCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                commentCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                sharedCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                viewCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                subscriberCount?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Social> = SocialCreator()
        }

        class SocialCreator : Parcelable.Creator<Social> {
            override fun createFromParcel(parcel: Parcel): Social {
                // The five marker reads must stay in the same order as the writes above.
                return Social(
                    likeCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    commentCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    sharedCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    viewCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                    subscriberCount = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<Social?> = arrayOfNulls(size)
        }

        /**
         * Only counts that are non-null reach the builder. Unset ones are left at the builder's
         * own defaults.
         */
        fun toSocialObject(): SocialObject {
            return SocialObject
                .newBuilder()
                .apply {
                    this@Social.likeCount?.let { setLikeCount(it) }
                    this@Social.commentCount?.let { setCommentCount(it) }
                    this@Social.sharedCount?.let { setSharedCount(it) }
                    this@Social.viewCount?.let { setViewCount(it) }
                    this@Social.subscriberCount?.let { setSubscriberCount(it) }
                }
                .build()
        }
    }

    data class Link(
        val webUrl: String,
        val mobileWebUrl: String,
        val androidExecutionParams: String? = null,
        val iosExecutionParams: String? = null
    ) : KakaoLinkObject() {

        override fun describeContents(): Int = 0

        /**
         * The nullable params go straight to writeString, because Parcel.writeString accepts null
         * and readString returns it. That means no presence marker is needed for these strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(webUrl)
                writeString(mobileWebUrl)
                writeString(androidExecutionParams)
                writeString(iosExecutionParams)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()
        }

        class LinkCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // The first two strings are force-unwrapped because they are declared non-null.
                // The execution params may come back null.
                return Link(
                    webUrl = parcel.readString()!!,
                    mobileWebUrl = parcel.readString()!!,
                    androidExecutionParams = parcel.readString(),
                    iosExecutionParams = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }

        /**
         * Null execution params are passed directly to the builder setters rather than skipped.
         */
        fun toLinkObject(): LinkObject {
            return LinkObject
                .newBuilder()
                .setWebUrl(this.webUrl)
                .setMobileWebUrl(this.mobileWebUrl)
                .setAndroidExecutionParams(this.androidExecutionParams)
                .setIosExecutionParams(this.iosExecutionParams)
                .build()
        }
    }

    data class CommerceDetail constructor(
        val regularPrice: Int,
        val discountPrice: Int?,
        val discountRate: Int?,
        val fixedDiscountPrice: Int?
    ) : KakaoLinkObject() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // regularPrice is non-null, so it is written as a bare int without a marker. The
                // creator reads it first for the same reason.
                writeInt(regularPrice)
                discountPrice?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                discountRate?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
                fixedDiscountPrice?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommerceDetail> = CommerceDetailCreator()
        }

        class CommerceDetailCreator : Parcelable.Creator<CommerceDetail> {
            override fun createFromParcel(parcel: Parcel): CommerceDetail {
                return CommerceDetail(
                    regularPrice = parcel.readInt(),
                    discountPrice = if (parcel.readInt() != 0) parcel.readInt() else null,
                    discountRate = if (parcel.readInt() != 0) parcel.readInt() else null,
                    fixedDiscountPrice = if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<CommerceDetail?> = arrayOfNulls(size)
        }

        /**
         * The nullable discount fields are handed to the setters as they are, including null. Only
         * regularPrice is fixed through newBuilder.
         */
        fun toCommerceDetailObject(): CommerceDetailObject {
            return CommerceDetailObject
                .newBuilder(this.regularPrice)
                .setDiscountPrice(this.discountPrice)
                .setDiscountRate(this.discountRate)
                .setFixedDiscountPrice(this.fixedDiscountPrice)
                .build()
        }
    }

    data class Button(
        val title: String,
        val link: Link
    ) : KakaoLinkObject() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(title)
                // The Link is written inline after the title with flags 0. ButtonCreator reads it
                // back with Link.CREATOR at the same position.
                link.writeToParcel(this, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Button> = ButtonCreator()
        }

        class ButtonCreator : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(
                    title = parcel.readString()!!,
                    link = Link.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }

        /**
         * Unlike the other converters, this one constructs ButtonObject directly rather than
         * through a builder, and converts the nested link first.
         */
        fun toButtonObject(): ButtonObject {
            return ButtonObject(this.title, this.link.toLinkObject())
        }
    }
}
