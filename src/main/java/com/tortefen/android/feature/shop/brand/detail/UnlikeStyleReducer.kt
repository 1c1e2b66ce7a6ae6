/*
 * Folds the result of an unlike request for one style into the brand detail state. Success clears
 * the matching style's liked flag and lowers its count, failure applies the style captured at
 * construction, and any other result returns the state as it is.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.common.util.ListUtils
import com.tortefen.network.model.style.BaseStyle

internal class UnlikeStyleReducer(
        private val style: BaseStyle) : (BrandDetailState, Async<Unit>) -> BrandDetailState {

    override fun invoke(state: BrandDetailState, result: Async<Unit>): BrandDetailState = state.run {
        when (result) {
            is Success -> copy(styleList = styleList?.let {
                it.copy(data = it.data.map {
                    // For example, a likeCount of 5 becomes 4, and isLiked becomes false whatever
                    // it was before.
                    if (it.id == style.id) it.copy(isLiked = false, likeCount = it.likeCount - 1) else it
                })
            })
            // Put the original style back when the request failed
            is Fail -> copy(styleList = styleList?.let {
                it.copy(data = ListUtils.replaceWhere(it.data, style) { it.id == style.id })
            })
            else -> this
        }
    }
}
