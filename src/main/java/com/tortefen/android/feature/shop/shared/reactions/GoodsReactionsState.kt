/*
 * Holds Mavericks screen state for goods reactions: like and review data per string key, plus the
 * status of one like request.
 */
package com.tortefen.android.feature.shop.shared.reactions

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.MavericksState

data class GoodsReactionsState(
    val reactions: Map<String, Reactions> = mapOf(),
    val likeRequest: Async<Unit> = Uninitialized
): MavericksState {
    /**
     * Each value defaults to null, which is kept apart from a zero count.
     */
    data class Reactions(
        val isLiked: Boolean? = null,
        val likeCount: Int? = null,
        val reviewsCount: Int? = null
    )
}
