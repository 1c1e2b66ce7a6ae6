/*
 * Keeps BrowseState up to date from two sources. On construction it follows the cart count stream
 * for the life of the view model, copying each successful count into state and only logging
 * failures. initialFetch loads the home banners and uses the Loading value of initialFetchRequest
 * to skip calls made while a fetch is still running.
 */
package com.tortefen.android.feature.browse

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.BrowseHomeBanners
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BrowseViewModel(
    initialState: BrowseState,
    cartCountManager: CartCountManager,
    private val shopGatewayRepository: ShopRepository,
) : MvRxViewModel<BrowseState>(initialState) {

    companion object : MvRxViewModelFactory<BrowseViewModel, BrowseState>(BrowseViewModel::class)

    init {
        /**
         * Collected in viewModelScope, so it stops when the view model is cleared; a failed count
         * leaves the previous cartCount in place.
         */
        cartCountManager.stream
            .onEach { cartNetworkState ->
                when (val result = cartNetworkState.async) {
                    is Success -> setState { copy(cartCount = result()) }
                    is Fail -> result.error.printStackTrace()
                    is Uninitialized, is Loading -> {}
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the launched Job so callers can wait for or cancel the fetch.
     */
    fun initialFetch(): Job = viewModelScope.launch {
        // Skip while a fetch is already in progress
        if (awaitState().initialFetchRequest is Loading) {
            return@launch
        }

        setState {
            copy(
                initialFetchRequest = Loading(),
            )
        }

        try {
            // A banner error is caught here, so banners becomes null but the request below is
            // still marked Success, letting the screen show without banners.
            val banners: BrowseHomeBanners? = try {
                shopGatewayRepository.getBrowseHomeBanners()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            setState {
                copy(
                    initialFetchRequest = Success(Unit),
                    banners = banners,
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            setState {
                copy(
                    initialFetchRequest = Fail(ex),
                )
            }
        }
    }
}
