/*
 * A Parcelable wrapper for the optional name of the previous screen, which may be null.
 */
package com.tortefen.android.feature.feed.following

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Arguments(val previousScreen: String?) : Parcelable
