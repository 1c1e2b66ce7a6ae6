package com.tortefen.android.feature.style

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.network.model.style.BaseStyle

object StateReducer : (ItemTagState, Async<BaseStyle>) -> ItemTagState {
    override fun invoke(state: ItemTagState, data: Async<BaseStyle>): ItemTagState {
        // Success updates only itemTags, and null brands become empty. Any other state is stored
        // in styleRequest.
        return if (data is Success) {
            state.copy(itemTags = data().brands ?: emptyList())
        } else {
            state.copy(styleRequest = data)
        }
    }
}
