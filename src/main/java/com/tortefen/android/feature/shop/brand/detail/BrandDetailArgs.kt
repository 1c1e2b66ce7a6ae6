package com.tortefen.android.feature.shop.brand.detail

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @property brandId brand id
 * @property previousScreen click navigation originating point.
 * @property utmSource The UTM campaign source.
 */
@Parcelize
data class BrandDetailArgs(
  val brandId: String,
  val previousScreen: String? = null,
  val utmSource: String? = null
) : Parcelable
