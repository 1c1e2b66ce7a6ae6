/*
 * Models one sub-option as a Parcelable sealed type: Normal carries only a name and stock, while
 * Last adds a price, a stock-hidden flag and a restock-request flag.
 */
package com.tortefen.android.feature.shop.goods.detail.optionselector

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// Sub option item is distinguished into two type
sealed class SubOption : Parcelable {
    abstract val name: String
    abstract val stock: Int

    @Parcelize
    data class Normal(override val name: String, override val stock: Int) : SubOption()

    @Parcelize
    data class Last(
        override val name: String,
        override val stock: Int,
        val price: Int,
        val stockHidden: Boolean,
        val isRestockNotificationRequested: Boolean
    ) : SubOption()
}
