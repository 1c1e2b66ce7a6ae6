/*
 * Mavericks state holding reactions keyed by string and the status of a like request, which stays
 * Uninitialized until a request is made.
 */
package com.tortefen.android.feature.feed.reactions.state

import app.review.model.StyleReactions
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

data class StyleReactionsState(
    val reactions: Map<String, StyleReactions> = mapOf(),
    val likeRequest: Async<Unit> = Uninitialized
) : MavericksState
