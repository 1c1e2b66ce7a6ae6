package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.shop.brand.Brand
import e.b.b_2

class BrandRemovalUseCase(
    private val brandRepository: BrandRepository
) {

    fun removeBrand(brandId: String): b_2 {
        // The removal event is posted at call time, before and regardless of the returned unfollow
        // result.
        recordBrandRemoval(brandId)
        return requestUnfollow(brandId)
    }

    private fun recordBrandRemoval(brandId: String) {
        Brand.event.f(
            Brand.Event.WithdrawnBrandRemoved(brandId)
        )
    }

    private fun requestUnfollow(brandId: String): b_2 {
        return brandRepository.unfollowBrand(brandId)
    }

}
