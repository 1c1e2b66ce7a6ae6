/*
 * Gson maps BRAND, PREMIUM and SOHO to lowercase names, while ALL keeps its constant name.
 */
package com.tortefen.network.model.search

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class GoodsType : Parcelable {
    ALL,
    @SerializedName("brand")
    BRAND,
    @SerializedName("premium")
    PREMIUM,
    @SerializedName("soho")
    SOHO
}
