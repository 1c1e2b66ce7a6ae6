/*
 * Parcelable holder for a goods type, selected brands, and optional category and theme id strings,
 * so it can go into an Android Bundle.
 */
package com.tortefen.android.feature.filter.goodstype

import android.os.Parcelable

import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsTypeFilterArgs(val goodsType: GoodsType, val selectedBrands: List<BrandOverview>, val categoryIds: String?, val themeIds: String?):Parcelable{

}
