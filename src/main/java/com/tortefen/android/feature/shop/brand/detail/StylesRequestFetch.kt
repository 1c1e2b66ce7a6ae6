/*
 * Requests the brand's styles for the selected style type and sort order from the state snapshot.
 * The response is wrapped in Success, and a caught exception becomes Fail.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.network.model.PagingApiResponse

internal class StylesRequestFetch(
    private val initialFetch: InitialFetch,
    private val state: BrandDetailState
) {

    suspend operator fun invoke(): Async<PagingApiResponse<*>> = try {
        Success(
            initialFetch.viewModel.brandStylesUseCase.getBrandStyles(
                state.brandId,
                state.selectedStyleType.rawValue,
                state.selectedStyleSortType
            )
        )
    } catch (e: Exception) {
        // Returning Fail instead of throwing lets InitialFetch still choose a tab and fetch best
        // reviews.
        e.printStackTrace()
        Fail(e)
    }
}
