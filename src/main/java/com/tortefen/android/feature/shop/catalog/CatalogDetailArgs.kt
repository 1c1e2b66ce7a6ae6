/*
 * Parcelable argument holder with a required catalog id and an optional UTM source and previous
 * screen.
 */
package com.tortefen.android.feature.shop.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CatalogDetailArgs(
        val catalogId: String,
        val utmSource: String?,
        val previousScreen: String?
) : Parcelable
