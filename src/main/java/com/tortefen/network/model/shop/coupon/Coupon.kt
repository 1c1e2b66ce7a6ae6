/*
 * Describes a shop coupon that Gson can fill from either of two JSON names for several fields, and
 * that can travel through Android Parcels. writeToParcel writes all thirteen fields in constructor
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. couponStatus maps the raw status string onto StatusType and falls back to Unusable.
 */
package com.tortefen.network.model.shop.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils

data class Coupon(
    val id: String = IdUtils.empty(),
    val status: String? = null,
    val saleValue: String? = null,
    @SerializedName(value = "endDate", alternate = ["useEndDate"])
    val endDate: String? = null,
    @SerializedName(value = "startDate", alternate = ["useStartDate"])
    val startDate: String? = null,
    val syncedAt: String? = null,
    val saleType: String? = null,
    val maxSalePrice: String? = null,
    val minPurchasingPrice: String? = null,
    @SerializedName(value = "note", alternate = ["displayDescription"])
    val note: String? = null,
    @SerializedName(value = "displayName", alternate = ["name"])
    val displayName: String? = null,
    val linkStatus: String? = null,
    val colorCode: String = "#FF9BC3"
) : Parcelable {

    enum class SaleType(val rawValue: String) {
        PERCENT("percent"),
        WON("won");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "PERCENT" or any unlisted string gives
             * null.
             */
            fun getType(rawValue: String) = values().find { it.rawValue == rawValue }
        }
    }

    enum class StatusType(val value: String) {
        NotDefined("notdefined"),
        Receivable("receivable"),
        Usable("usable"),
        Unusable("unusable");

        companion object {
            fun getType(statusValue: String) = values().find { it.value == statusValue }
        }
    }

    /**
     * A null status, or one not listed such as "expired", yields Unusable, never NotDefined.
     */
    val couponStatus: StatusType
        get() = if (status == null) StatusType.Unusable else StatusType.getType(status) ?: StatusType.Unusable

    /**
     * The write order here is the layout that Creator reads back; id and colorCode are non-null,
     * which lets the reader unwrap them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status)
        parcel.writeString(saleValue)
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        parcel.writeString(syncedAt)
        parcel.writeString(saleType)
        parcel.writeString(maxSalePrice)
        parcel.writeString(minPurchasingPrice)
        parcel.writeString(note)
        parcel.writeString(displayName)
        parcel.writeString(linkStatus)
        parcel.writeString(colorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Arguments are read by position; the first and last reads are forced non-null, so a
            // parcel holding null there throws.
            return Coupon(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
