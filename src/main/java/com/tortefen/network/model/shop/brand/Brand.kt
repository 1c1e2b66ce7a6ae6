/*
 * Models a shop brand as a data class that Gson fills from JSON and that can also travel through
 * an Android Parcel. writeToParcel writes every constructor field in declaration order, and
 * Creator.createFromParcel reads them back positionally in that same order, so the two must always
 * change together. The companion's shared PublishSubject carries follow, unfollow, withdrawal and
 * read events to whoever subscribes. copyFrom adapts an Old_Goods.Brand into this type.
 */
package com.tortefen.network.model.shop.brand

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.common.ImageUrls
import com.tortefen.network.model.Picture
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.shop.coupon.Coupon
import io.reactivex.subjects.PublishSubject
import org.joda.time.LocalDateTime

data class Brand(
    val __type__: String = "Brand",
    val id: String = IdUtils.empty(),
    val name: String = IdUtils.empty(),
    val description: String? = IdUtils.empty(),
    val status: Status = Status.NORMAL,
    val coverImageId: String? = null,
    val coverImage: Picture? = null,
    val imageOnly: Boolean = false,
    val updatedAt: String? = null,
    val goodsCount: Int = 0,
    val couponsCount: Int = 0,
    val logoImage: Picture? = null,
    val representativeCouponName: String? = null,
    val followerCount: Int = 0,
    val isFollowing: Boolean = false,
    @SerializedName("newGoodsCounts")
    val newProductCountHistory: List<NewProductCount> = listOf(),
    val coupons: List<Coupon>? = null,
    val lastNewProductReadAt: LocalDateTime? = null
) : Component, FeedComponent, Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<Brand> = Creator()

        /**
         * One subject is shared by the whole process, and a PublishSubject does not replay events
         * emitted before a subscriber attaches.
         */
        val event: PublishSubject<Event> = PublishSubject.create<Event>()

        /**
         * Only id, name and logoImage are carried over, and every other field keeps its
         * constructor default; a null input yields null.
         */
        fun copyFrom(brand: Old_Goods.Brand?): Brand? {
            if (brand == null) {
                return null
            }

            return Brand(
                id = brand.id,
                name = brand.name,
                logoImage = brand.logoImage
            )
        }
    }

    /**
     * Prefers coverImageId when it is not blank and otherwise falls back to coverImage's id; for
     * example, coverImageId "" with a coverImage whose id is "a1" uses "a1". Returns null when
     * neither gives a non-blank id.
     */
    fun buildCoverImageUrl(size: Int): String? {
        val imageId = when {
            !coverImageId.isNullOrBlank() -> coverImageId
            else -> {
                coverImage?.id
            }
        }

        if (imageId.isNullOrBlank()) {
            return null
        }

        return ImageUrls.imagePrefix(imageId, size)
    }

    sealed class Event {
        data class BrandFollowed(val brand: Brand) : Event()
        data class BrandUnfollowed(val brandId: String) : Event()
        data class WithdrawnBrandRemoved(val brandId: String) : Event()
        data class ReadNewProducts(val brandId: String) : Event()
    }

    enum class Status {
        @SerializedName("normal")
        NORMAL,
        @SerializedName("withdrawal")
        WITHDRAWAL
    }

    class Creator : Parcelable.Creator<Brand> {
        /**
         * Arguments are positional and must follow the constructor order that writeToParcel uses;
         * booleans come back from ints, with any nonzero value read as true, and !! asserts the
         * strings that were written from non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            Brand(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                Status.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readSerializable() as Picture?,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Picture?,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                (0 until parcel.readInt()).map { NewProductCount.CREATOR.createFromParcel(parcel) }.toList(),
                when (parcel.readInt()) {
                    // A 0 flag means coupons was null; any other flag is followed by a count and
                    // then that many coupons.
                    0 -> null
                    else -> (0 until parcel.readInt()).map { Coupon.CREATOR.createFromParcel(parcel) }.toList()
                },
                parcel.readSerializable() as LocalDateTime?
            )

        override fun newArray(size: Int) = arrayOfNulls<Brand>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(__type__)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The enum is written by name so that Status.valueOf can restore it on read.
        parcel.writeString(status.name)
        parcel.writeString(coverImageId)
        parcel.writeSerializable(coverImage)
        parcel.writeInt(if (imageOnly) 1 else 0)
        parcel.writeString(updatedAt)
        parcel.writeInt(goodsCount)
        parcel.writeInt(couponsCount)
        parcel.writeSerializable(logoImage)
        parcel.writeString(representativeCouponName)
        parcel.writeInt(followerCount)
        parcel.writeInt(if (isFollowing) 1 else 0)
        // The size prefix tells the reader how many NewProductCount entries follow.
        parcel.writeInt(newProductCountHistory.size)
        newProductCountHistory.forEach {
            it.writeToParcel(parcel, 0)
        }
        // The presence flag keeps a null coupon list distinct from an empty one after unparceling.
        if (coupons != null) {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            coupons.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(lastNewProductReadAt)
    }
}
