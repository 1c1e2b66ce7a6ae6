/*
 * MvRx state with reactions keyed by integer, plus a like request's async status, starting
 * Uninitialized.
 */
package com.tortefen.android.feature.upload.mvrx.shared

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class ReviewReactionsState(
    val reactions: Map<Int, ReviewReactions> = emptyMap(),
    val likeRequest: Async<Unit> = Uninitialized
) : MvRxState
