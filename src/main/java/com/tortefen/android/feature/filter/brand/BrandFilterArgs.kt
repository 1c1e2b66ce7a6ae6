/*
 * Parcelable set of search filters and already chosen brands, from which BrandFilterState builds
 * its first state; every field defaults to null.
 */
package com.tortefen.android.feature.filter.brand

import android.os.Parcelable
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandFilterArgs(
  val goodsType: GoodsType? = null,
  val selectedBrands: Map<String, BrandOverview>? = null,
  val keyword: String? = null,
  val categoryIds: String? = null,
  val brandIds: String? = null,
  val catalogIds: String? = null,
  val themeIds: String? = null,
  val minPrice: Int? = null,
  val maxPrice: Int? = null,
  val freeDelivery: Boolean? = null
) : Parcelable
