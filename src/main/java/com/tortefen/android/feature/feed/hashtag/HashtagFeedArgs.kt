/*
 * Parcelable arguments holding a hashtag and an optional previous screen value.
 */
package com.tortefen.android.feature.feed.hashtag

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HashtagFeedArgs(
    val hashtag: String,
    val previousScreen: String?
) : Parcelable
