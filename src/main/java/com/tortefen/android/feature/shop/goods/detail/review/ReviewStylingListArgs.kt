/*
 * Parcelable arguments handed from the activity intent to the list fragment.
 */
package com.tortefen.android.feature.shop.goods.detail.review

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReviewStylingListArgs(
    val goodsId: Int,
    val initialTab: ReviewStylingListTab,
    val previousScreen: String?
) : Parcelable
