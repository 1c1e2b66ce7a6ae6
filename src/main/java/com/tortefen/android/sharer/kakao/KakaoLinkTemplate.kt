/*
 * Defines a closed set of link templates that can be put in an Intent or Bundle and rebuilt on the
 * other side. Each variant writes its fields to a Parcel in a fixed order. Its secondary
 * constructor, called by its CREATOR, reads them back in that same order. Nested objects are
 * written with their own writeToParcel and read with their CREATOR, each list is preceded by its
 * size, and the optional social object is preceded by a 1 or 0 flag. Custom variants also expose a
 * template id and a string argument map.
 */
package com.tortefen.android.sharer.kakao

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.android.analytics.SharePlatform

/**
 * Being sealed, a when over a template's type must cover Feed, Lists, Commerce, Scrap and each
 * Custom subtype.
 */
sealed class KakaoLinkTemplate : Parcelable {
    data class Feed constructor(
        val contentObject: KakaoLinkObject.Content,
        val socialObject: KakaoLinkObject.Social? = null,
        val buttonObjects: List<KakaoLinkObject.Button> = emptyList()
    ) : KakaoLinkTemplate() {
        /**
         * Reads in writeToParcel's order: the content object, a presence flag followed by the
         * social object only when the flag is non-zero, then a button count and that many buttons.
         * A count of 0 gives an empty list.
         */
        constructor(parcel: Parcel) : this(
            KakaoLinkObject.Content.CREATOR.createFromParcel(parcel),
            parcel.run { if (readInt() != 0) KakaoLinkObject.Social.CREATOR.createFromParcel(this) else null },
            ArrayList<KakaoLinkObject.Button>().also { list -> repeat(parcel.readInt()) { list.add(KakaoLinkObject.Button.CREATOR.createFromParcel(parcel)) } }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            contentObject.writeToParcel(parcel, 0)
            // When socialObject is non-null, writes 1 and then the object. Otherwise it writes
            // only 0, which the constructor reads back as null without consuming any social
            // record.
            parcel.run { socialObject?.also { writeInt(1); it.writeToParcel(this, 0) } ?: writeInt(0) }
            // The size prefix tells the reader how many button records follow, so two buttons are
            // stored as 2 followed by two button records.
            parcel.writeInt(buttonObjects.size)
            buttonObjects.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Feed> {
                override fun createFromParcel(parcel: Parcel) = Feed(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Feed>(size)
            }
        }
    }

    data class Lists constructor(
        val headerTitle: String,
        val headerLinkObject: KakaoLinkObject.Link,
        val contentObjects: List<KakaoLinkObject.Content>,
        val buttonObjects: List<KakaoLinkObject.Button>
    ) : KakaoLinkTemplate() {
        /**
         * readString()!! throws if the title slot holds null. A parcel written by this class never
         * does, because headerTitle is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            KakaoLinkObject.Link.CREATOR.createFromParcel(parcel),
            ArrayList<KakaoLinkObject.Content>().also { list ->
                repeat(parcel.readInt()) { list.add(KakaoLinkObject.Content.CREATOR.createFromParcel(parcel)) }
            },
            ArrayList<KakaoLinkObject.Button>().also { list ->
                repeat(parcel.readInt()) { list.add(KakaoLinkObject.Button.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerTitle)
            headerLinkObject.writeToParcel(parcel, 0)
            // The two lists are written one after the other, each with its own count, so the
            // reader must take the content count and contents before the button count.
            parcel.writeInt(contentObjects.size)
            contentObjects.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeInt(buttonObjects.size)
            buttonObjects.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Lists> {
                override fun createFromParcel(parcel: Parcel) = Lists(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Lists>(size)
            }
        }
    }

    data class Commerce constructor(
        val contentObject: KakaoLinkObject.Content,
        val commerceDetailObject: KakaoLinkObject.CommerceDetail,
        val buttonObjects: List<KakaoLinkObject.Button>
    ) : KakaoLinkTemplate() {
        /**
         * Unlike Feed, the commerce detail is required, so it is read directly with no presence
         * flag.
         */
        constructor(parcel: Parcel) : this(
            KakaoLinkObject.Content.CREATOR.createFromParcel(parcel),
            KakaoLinkObject.CommerceDetail.CREATOR.createFromParcel(parcel),
            ArrayList<KakaoLinkObject.Button>().also { list -> repeat(parcel.readInt()) { list.add(KakaoLinkObject.Button.CREATOR.createFromParcel(parcel)) } }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            contentObject.writeToParcel(parcel, 0)
            commerceDetailObject.writeToParcel(parcel, 0)
            parcel.writeInt(buttonObjects.size)
            buttonObjects.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Commerce> {
                override fun createFromParcel(parcel: Parcel) = Commerce(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Commerce>(size)
            }
        }
    }

    data class Scrap constructor(
        val url: String
    ) : KakaoLinkTemplate() {
        /**
         * The parcel holds only the url string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Scrap> {
                override fun createFromParcel(parcel: Parcel) = Scrap(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Scrap>(size)
            }
        }
    }

    /**
     * Each subtype supplies a templateId and the argument map filled into that template.
     */
    sealed class Custom : KakaoLinkTemplate() {
        abstract val templateArgs: Map<String, String?>
        abstract val templateId: String

        data class ProductDetail internal constructor(
            val productId: String,
            val productThumbnail: String?,
            val productName: String?,
            val productPrice: String?,
            val productDiscountRate: String?,
            val productOriginalPrice: String?,
            val brandId: String?,
            val brandThumbnail: String?,
            val brandName: String?,
            val utmSourcePlatform: SharePlatform,
            val useStagingServer: Boolean = false,
            // The template id differs between the staging and the production server.
            override val templateId: String = if (useStagingServer) "23768" else "22745"
        ) : Custom() {
            /**
             * The getter builds a new map on every access. Null product fields stay in the map as
             * null values instead of being dropped.
             */
            override val templateArgs: Map<String, String?>
                get() {
                    val args = mutableMapOf(
                        "PRODUCT_ID" to productId,
                        "PRODUCT_THUMBNAIL" to productThumbnail,
                        "PRODUCT_NAME" to productName,
                        "PRICE" to productPrice,
                        "DISCOUNT_RATE" to productDiscountRate,
                        "ORIGINAL_PRICE" to productOriginalPrice,
                        "UTM_SOURCE" to utmSourcePlatform.channelName
                    )

                    // The three brand keys are added only together. With brandId "b1",
                    // brandThumbnail "t" and brandName null, the map keeps just its seven product
                    // and UTM entries.
                    if (brandId != null && brandThumbnail != null && brandName != null) {
                        args.putAll(
                            mapOf(
                                "BRAND_ID" to brandId,
                                "BRAND_THUMBNAIL" to brandThumbnail,
                                "BRAND_NAME" to brandName
                            )
                        )
                    }

                    return args
                }

            /**
             * Reads the product id, eight nullable strings, the platform name, the staging flag
             * and the template id, matching writeToParcel. templateId is read from the parcel, not
             * rederived from the staging flag, so an id passed explicitly to the constructor comes
             * back unchanged.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                enumValueOf<SharePlatform>(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(productId)
                parcel.writeString(productThumbnail)
                parcel.writeString(productName)
                parcel.writeString(productPrice)
                parcel.writeString(productDiscountRate)
                parcel.writeString(productOriginalPrice)
                parcel.writeString(brandId)
                parcel.writeString(brandThumbnail)
                parcel.writeString(brandName)
                // Stores the enum constant's name. The constructor turns it back with enumValueOf,
                // which throws IllegalArgumentException for a name that is not a SharePlatform
                // constant.
                parcel.writeString(utmSourcePlatform.name)
                // The Boolean is stored as an int, 1 for true and 0 for false, and the constructor
                // treats any non-zero value as true.
                parcel.writeInt(if (useStagingServer) 1 else 0)
                // Written last, so it is also the last value the parcel constructor reads.
                parcel.writeString(templateId)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ProductDetail> {
                    override fun createFromParcel(parcel: Parcel) = ProductDetail(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<ProductDetail>(size)
                }
            }
        }
    }
}
