/*
 * Holds optional ad link fields and can be parceled or Java-serialized. Only contentId is a var,
 * so it alone can be reassigned after construction.
 */
package com.tortefen.network.model.search

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdOutLink(
    val displayUrl: String? = null,
    val landingUrl: String? = null,
    val title: String? = null,
    var contentId: String? = null
) : Parcelable, Serializable
