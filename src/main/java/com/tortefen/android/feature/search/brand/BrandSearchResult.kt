/*
 * Parcelable result of a brand pick: the activity sends a null id when the user picks the typed
 * keyword as a new brand.
 */
package com.tortefen.android.feature.search.brand

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BrandSearchResult(val id: Long?, val name: String) : Parcelable
