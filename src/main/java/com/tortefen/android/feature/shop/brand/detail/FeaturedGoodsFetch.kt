/*
 * Loads the brand's featured products through the view model's use case, turning any exception
 * into a logged null result.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class FeaturedGoodsFetch(
    private val initialFetch: InitialFetch,
    private val state: BrandDetailState
) {

    suspend operator fun invoke() = try {
        initialFetch.viewModel.brandFeaturedGoodsUseCase
            .getFeaturedProducts(state.brandId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
