/*
 * Wraps parcelable screen arguments: a required style id and an optional previous screen.
 */
package com.tortefen.android.feature.style.comment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

class StyleCommentState {
    @Parcelize
    data class Arguments(val styleId: String, val previousScreen: String?) : Parcelable

}
