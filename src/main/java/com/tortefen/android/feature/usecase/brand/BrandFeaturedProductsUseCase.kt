/*
 * Loads a brand's featured products through BrandRepository; the brand id may be null and is
 * forwarded unchanged, and results and errors pass through as they are.
 */
package com.tortefen.android.feature.usecase.brand

import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.brand.BrandFeaturedProductList

class BrandFeaturedProductsUseCase(
    private val brandRepository: BrandRepository
) {

    suspend fun getFeaturedProducts(brandId: String?): BrandFeaturedProductList {
        return brandRepository.getBrandFeaturedProducts(brandId)
    }
}
