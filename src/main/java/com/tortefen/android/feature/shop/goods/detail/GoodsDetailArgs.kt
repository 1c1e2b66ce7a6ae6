/*
 * Goods id plus optional referral fields handed to the detail fragment; @Parcelize generates the
 * Parcelable code so the args can travel inside an Intent.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsDetailArgs(
    val goodsId: String,
    val previousScreen: String? = null,
    val previousMedium: String? = null,
    val utmSource: String? = null,
    val source: String? = null,
    val previousStyleMediaType: String? = null,
    val previousStyleId: String? = null
) : Parcelable
