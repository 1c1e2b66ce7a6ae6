/*
 * Parcelable launch arguments: the tab to open first and an optional previousScreen string.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyReviewListArgs(
    val initialTab: ReviewStatus,
    val previousScreen: String?
) : Parcelable
