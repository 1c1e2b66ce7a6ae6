/*
 * Carries a bundle type, a product sort order and an optional previous-screen name between Android
 * components as a Parcelable. Fields are written and read back in the same order: type, then sort
 * name, then screen name.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.os.Parcel
import android.os.Parcelable
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

data class GoodsBundleDetailArgs(
    val type: GoodsBundleType,
    val sortType: ProductSortType,
    val previousScreen: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(type, flags)
        // The sort type travels as its enum constant name, which createFromParcel turns back with
        // valueOf.
        writeString(sortType.name)
        writeString(previousScreen)
    }

    companion object CREATOR : Parcelable.Creator<GoodsBundleDetailArgs> {
        override fun createFromParcel(`in`: Parcel): GoodsBundleDetailArgs = with(`in`) {
            GoodsBundleDetailArgs(
                readParcelable<GoodsBundleType>(GoodsBundleDetailArgs::class.java.classLoader)!!,
                ProductSortType.valueOf(readString()!!),
                readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsBundleDetailArgs?> = arrayOfNulls(size)
    }
}
