/*
 * Holds the search filters and the previously chosen price bounds that a price filter screen
 * receives when it opens; null means unset.
 */
package com.tortefen.android.feature.filter.price

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceFilterArgs(
  val keyword: String? = null,
  val categoryIds: String? = null,
  val brandIds: String? = null,
  val catalogIds: String? = null,
  val themeIds: String? = null,
  val freeDelivery: Boolean? = null,
  val selectedMinPrice: Int? = null,
  val selectedMaxPrice: Int? = null
) : Parcelable
