/*
 * Mavericks state for a style's comments: the first comment-list request, the comments loaded so
 * far and the style id.
 */
package com.tortefen.android.feature.style.comment

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import kotlinx.android.parcel.Parcelize

data class StyleCommentsState(
        val initialCommentsRequest: Async<CommentList> = Uninitialized,
        val comments: List<Comment> = emptyList(),
        val styleId: String? = null
) : MavericksState {
    /**
     * Mavericks can build the initial state from the fragment's Arguments through this
     * constructor; only styleId is kept.
     */
    constructor(args: Arguments) : this(styleId = args.styleId)

    @Parcelize
    data class Arguments(val styleId: String, val previousScreen: String?) : Parcelable
}
