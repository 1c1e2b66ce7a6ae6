/*
 * A cover is either an image id resolved to a URL, or a local file path that may be null.
 */
package com.tortefen.android.feature.collection.create

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class CoverImage : Parcelable {

    @Parcelize
    data class Id(val imageId: String) : CoverImage()

    @Parcelize
    data class File(val imagePath: String?) : CoverImage()
}
