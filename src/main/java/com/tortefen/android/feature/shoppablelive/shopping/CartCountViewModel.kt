/*
 * Tracks the cart item count and its loading status as reducer-driven view data. Each dispatched
 * CartCountAction is folded into the current ViewData by the reducer, which returns a copy with
 * the matching state.
 */
package com.tortefen.android.feature.shoppablelive.shopping

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker

class CartCountViewModel: ActionViewModel<CartCountViewModel.CartCountAction, CartCountViewModel.ViewData>() {
    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    /**
     * Only a completed load changes cartItemCount. Loading and failure change just the state, so a
     * failed refresh after a count of 3 still carries 3.
     */
    override fun createReducer(): (viewData: ViewData, action: CartCountAction) -> ViewData {
        return { viewData, action ->
            when (action) {
                is CartCountAction.LoadingAction -> viewData.copy(state = CartCountState.LOADING_CART_ITEM_COUNT)
                is CartCountAction.CartItemCountLoadCompleted -> viewData.copy(state = CartCountState.CART_ITEM_COUNT_LOADED, cartItemCount = action.cartItemCount)
                is CartCountAction.CartItemCountLoadFailed -> viewData.copy(state = CartCountState.CART_ITEM_COUNT_LOAD_FAILED)
            }
        }
    }

    /**
     * Starts as NONE with a count of 0 until the first action arrives.
     */
    data class ViewData(val state: CartCountState = CartCountState.NONE, val cartItemCount: Int = 0) : SharedFeatureMarker
    sealed class CartCountAction {
        object LoadingAction : CartCountAction()
        data class CartItemCountLoadCompleted(val cartItemCount: Int): CartCountAction()
        object CartItemCountLoadFailed : CartCountAction()
    }

    enum class CartCountState {
        NONE,
        LOADING_CART_ITEM_COUNT,
        CART_ITEM_COUNT_LOADED,
        CART_ITEM_COUNT_LOAD_FAILED,
    }
}
