/*
 * Carries the starting cover image into the drawer as parcelable fragment arguments.
 */
package com.tortefen.android.feature.collection.create

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionCreateArgs(
    val coverImage: CoverImage
) : Parcelable
