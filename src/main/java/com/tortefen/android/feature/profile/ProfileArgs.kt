package com.tortefen.android.feature.profile

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The profile screen's arguments: whose profile (an id or a nickname), and the screen and style it
 * was opened from.
 */
@Parcelize
data class ProfileArgs(
    val userIdOrName: String,
    val previousScreenName: String?,
    val previousStyleId: String?
) : Parcelable
