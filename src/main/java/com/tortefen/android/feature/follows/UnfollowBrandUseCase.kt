package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import e.b.b_2

class UnfollowBrandUseCase(
    private val brandRepository: BrandRepository
) {

    /**
     * The BrandUnfollowed event is not posted here; UnfollowBrandAction is passed to the returned
     * chain.
     */
    fun unfollowBrand(brandId: String): b_2 {
        return brandRepository.unfollowBrand(brandId)
            .e(
                UnfollowBrandAction(brandId)
            )
    }

}
