/*
 * Identifies a goods bundle by category id, or by theme id with an optional category; @Parcelize
 * makes each case parcelable.
 */
package com.tortefen.network.model.shop.goodsbundle

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class GoodsBundleType : Parcelable {
    @Parcelize
    data class Category(val categoryId: Int) : GoodsBundleType()

    @Parcelize
    data class Theme(val themeId: Int, val categoryId: Int?) : GoodsBundleType()
}
