/*
 * Describes a product as received from the network and derives sale and stock state from it.
 * `Goods` carries prices as strings, and `calculateDiscountRate` parses them only when asked;
 * `onSale` is built on that rate. `isSoldOut` adds up option stock and then checks the status
 * string. `OptionInfo` and `Option` write themselves to an Android `Parcel` by hand, so each
 * reader has to consume values in exactly the order its writer produced them.
 */
package com.tortefen.network.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.common.math.LongMath
import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.GoodsShippingInformation
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsStatus
import com.tortefen.network.model.shop.coupon.Coupon
import com.tortefen.network.model.shop.goodsbundle.Category
import org.joda.time.LocalDateTime
import java.math.RoundingMode

/**
 * `price` and `priceOriginal` stay strings here and are converted to numbers only in
 * `calculateDiscountRate`.
 */
data class Goods(
    val id: String = IdUtils.empty(),
    val name: String? = null,
    val picture: Picture? = null,
    val pictures: List<Picture> = emptyList(),
    val priceOriginal: String? = null,
    val price: String? = null,
    val rewardPoints: String = IdUtils.empty(),
    val couponsCount: Int? = null,
    val brand: Brand? = null,
    val contents: Contents? = null,
    val policies: List<Policies> = emptyList(),
    val likeCount: Int? = null,
    val isLiked: Boolean? = null,
    val optionInfo: OptionInfo? = null,
    val categories: List<Category> = emptyList(),
    val status: String? = null,
    val shippingInformation: GoodsShippingInformation = GoodsShippingInformation(),
    val discountRate: Int = 0,
    @SerializedName("lowestCouponInfo") val lowestCouponInformation: CouponInformation? = null,
    @SerializedName("lowestGoodsCouponInfo") val lowestGoodsCouponInformation: GoodsCouponInformation? = null,
    val coupons: List<Coupon>? = null
) {

    /**
     * Filled from the JSON key "lowestCouponInfo", as the annotation on `lowestCouponInformation`
     * shows.
     */
    data class CouponInformation(
        val couponTitle: String,
        val couponEndDate: LocalDateTime,
        val couponPrice: Int,
        val couponDiscountRate: Int,
        val isGoodsCoupon: Boolean
    )

    data class GoodsCouponInformation(
        val couponPrice: Int,
        val couponDiscountRate: Int
    )

    data class Contents(
        val footer: String? = null,
        val pictures: List<Picture> = emptyList(),
        val header: String? = null
    )

    data class Policies(
        val title: String? = null,
        val items: List<String> = emptyList()
    )

    /**
     * `Parcelable` by hand, so `writeToParcel` and `Creator.createFromParcel` must be edited
     * together to keep the same field order.
     */
    data class OptionInfo(
        val optionTitles: List<String> = emptyList(),
        val options: List<Option> = emptyList(),
        val visible: Boolean? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the titles first, then the option count and each option in turn. `visible` goes
         * last as a presence int followed by its value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeStringList(this.optionTitles)
            dest.writeInt(this.options.size)
            this.options.forEach { it.writeToParcel(dest, 0) }
            if (this.visible != null) {
                dest.writeInt(1)
                dest.writeInt(if (this.visible) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }

        class Creator : Parcelable.Creator<OptionInfo> {
            override fun createFromParcel(source: Parcel): OptionInfo {
                // The `!!` makes a null title list in the parcel throw instead of yielding an
                // `OptionInfo`.
                val optionTitles = source.createStringArrayList()!!
                // The count written by `writeToParcel` tells the loop how many `Option` records to
                // read back.
                val optionLength = source.readInt()
                val options =
                    arrayListOf<Option>().apply {
                        repeat(optionLength) {
                            add(Option.CREATOR.createFromParcel(source))
                        }
                    }
                // The second int is read only when the presence flag is nonzero, so a null
                // `visible` takes up one int and a set one takes up two.
                val visible = if (source.readInt() == 0) null else source.readInt() != 0
                return OptionInfo(optionTitles, options, visible)
            }

            override fun newArray(size: Int): Array<OptionInfo?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OptionInfo> = Creator()
        }
    }

    /**
     * One purchasable variant of a `Goods`. Its parcel layout is written by `writeToParcel` and
     * read back by `Creator`.
     */
    data class Option(
        val id: String = IdUtils.empty(),
        val names: List<String> = emptyList(),
        val price: Int? = null,
        val stock: Int? = null,
        val stockHidden: Boolean? = null,
        val isStockVisible: Boolean? = null,
        val isRestockNotificationRequest: Boolean = false
    ) : Parcelable {
        // Without an explicit stockHidden flag, fall back to the inverse of isStockVisible, else hidden.
        fun isStockHidden() = this.stockHidden ?: this.isStockVisible?.not() ?: true

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: `id`, `names`, then a presence int plus an optional value for each of `price`,
         * `stock`, `stockHidden` and `isStockVisible`, then the restock flag as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeStringList(names)
            if (price != null) {
                dest.writeInt(1)
                dest.writeInt(price)
            } else {
                dest.writeInt(0)
            }

            if (stock != null) {
                dest.writeInt(1)
                dest.writeInt(stock)
            } else {
                dest.writeInt(0)
            }

            if (stockHidden != null) {
                dest.writeInt(1)
                dest.writeInt(if (stockHidden) 1 else 0)
            } else {
                dest.writeInt(0)
            }

            if (isStockVisible != null) {
                dest.writeInt(1)
                dest.writeInt(if (isStockVisible) 1 else 0)
            } else {
                dest.writeInt(0)
            }

            dest.writeInt(if (isRestockNotificationRequest) 1 else 0)
        }

        class Creator : Parcelable.Creator<Option> {
            /**
             * Kotlin evaluates constructor arguments from left to right, so each `if` reads its
             * presence flag before the value. That keeps reads in step with the write order.
             */
            override fun createFromParcel(source: Parcel): Option =
                Option(
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    if (source.readInt() == 0) null else (source.readInt() != 0),
                    source.readInt() != 0
                )

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Creator()
        }
    }

    /**
     * Returns the percentage off `priceOriginal`, rounded up. For example, "7000" against "10000"
     * gives 3000*100/10000 = 30, and "9990" against "10000" gives 0.1, which rounds up to 1.
     */
    fun calculateDiscountRate(): Int {
        // A blank price or an original of "0" gives 0 here. This also prevents dividing by zero
        // below.
        if (price.isNullOrBlank() || priceOriginal.isNullOrBlank() || priceOriginal == "0") return 0
        // `toInt` throws `NumberFormatException` if the string is not a plain integer.
        val price = this.price.toInt()
        val originalPrice = this.priceOriginal.toInt()
        // The difference is widened to `Long` before multiplying by 100 so the product cannot
        // overflow `Int`.
        return LongMath.divide((originalPrice - price).toLong() * 100, originalPrice.toLong(), RoundingMode.CEILING).toInt()
    }

    /**
     * Recomputed on every read. True for any nonzero rate.
     */
    val onSale: Boolean get() = calculateDiscountRate() != 0

    fun isSoldOut(): Boolean {
        // A null `stock` counts as 0. With no `optionInfo` or no options the sum is 0, so the
        // goods count as sold out.
        val stockSum = this.optionInfo?.options?.sumBy { option -> option.stock ?: 0 } ?: 0
        // Stock above zero is not enough: a status that `GoodsStatus` marks as sold out or
        // temporarily sold out also returns true.
        return stockSum <= 0 || GoodsStatus.isTemporarilySoldOut(status) || GoodsStatus.isSoldOut(status)
    }
}
