/*
 * Unfollows a brand through the repository and broadcasts a BrandUnfollowed event through
 * UnfollowBrandAction only after that request completes.
 */
package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import io.reactivex.Completable

class UnfollowBrandUseCase(
    private val brandRepository: BrandRepository
) {

    fun unfollowBrand(brandId: String): Completable {
        return brandRepository.unfollowBrand(brandId)
            .doOnComplete(
                UnfollowBrandAction(brandId)
            )
    }

}
