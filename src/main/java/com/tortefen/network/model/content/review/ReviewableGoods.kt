/*
 * Holds the goods offered for review: id, picture and name, plus an optional export time and
 * brand.
 */
package com.tortefen.network.model.content.review

import android.os.Parcelable
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.brand.Brand
import java.time.OffsetDateTime
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Parcelable and Serializable, so instances can be passed between Android components.
 */
@Parcelize
data class ReviewableGoods(
        val id: Int,
        val picture: Picture,
        val name: String,
        val exportedAt: OffsetDateTime? = null,
        val brand: Brand? = null
) : Parcelable, Serializable
