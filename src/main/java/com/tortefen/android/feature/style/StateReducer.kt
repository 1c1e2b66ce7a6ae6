package com.tortefen.android.feature.style

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.tortefen.network.model.style.BaseStyle

object StateReducer : (ItemTagState, Async<BaseStyle>) -> ItemTagState {
    override fun invoke(state: ItemTagState, data: Async<BaseStyle>): ItemTagState {
        // Every state is stored in styleRequest; Success also sets itemTags, null brands as empty.
        // Any other state empties itemTags, so the tags of a finished fetch always arrive as a new
        // value, even when they equal the ones an earlier drawer was given.
        return if (data is Success) {
            state.copy(styleRequest = data, itemTags = data().brands ?: emptyList())
        } else {
            state.copy(styleRequest = data, itemTags = emptyList())
        }
    }
}
