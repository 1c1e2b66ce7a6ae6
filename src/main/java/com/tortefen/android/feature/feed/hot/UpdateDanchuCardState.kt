/*
 * Turns a card event request into the card's display state and writes an updated copy of the
 * captured card at index into feedComponents.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.feed.hot.DanchuEventStatus

class UpdateDanchuCardState(
    private val index: Int,
    private val component: HotFeedComponent
) : (HotFeedState, Async<DanchuEventStatus>) -> HotFeedState {
    override fun invoke(state: HotFeedState, result: Async<DanchuEventStatus>): HotFeedState {
        val updatedFeedComponents =
            state.feedComponents?.toSortedMap()?.apply {
                // This when covers all four Async kinds: Uninitialized and Loading show Receiving,
                // Success shows Complete with the returned main and sub text, and Fail shows
                // Error. Each branch casts the captured component to DanchuCard.
                val newCard = when (result) {
                    is Uninitialized, is Loading -> (component as DanchuCard).copy(state = DanchuCard.State.Receiving)
                    is Success -> (component as DanchuCard).copy(
                        state = DanchuCard.State.Complete(
                            result().mainText,
                            result().subText
                        )
                    )
                    is Fail -> (component as DanchuCard).copy(state = DanchuCard.State.Error)
                }

                // put replaces the entry at index, or adds one if the key is absent.
                put(index, newCard)
            }

        return state.copy(feedComponents = updatedFeedComponents)
    }
}
