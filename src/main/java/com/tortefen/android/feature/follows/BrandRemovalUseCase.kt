/*
 * Removes a followed brand by first publishing a WithdrawnBrandRemoved event on the shared Brand
 * event stream, then returning the repository's unfollow Completable.
 */
package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Completable

class BrandRemovalUseCase(
    private val brandRepository: BrandRepository
) {

    fun removeBrand(brandId: String): Completable {
        // The event is emitted at once, when removeBrand is called, not when the Completable
        // completes, so listeners hear of it even if the unfollow later fails.
        recordBrandRemoval(brandId)
        return requestUnfollow(brandId)
    }

    private fun recordBrandRemoval(brandId: String) {
        Brand.event.onNext(
            Brand.Event.WithdrawnBrandRemoved(brandId)
        )
    }

    private fun requestUnfollow(brandId: String): Completable {
        return brandRepository.unfollowBrand(brandId)
    }

}
