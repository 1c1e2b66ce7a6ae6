/*
 * Follows a brand through the repository and, once the request completes, publishes BrandFollowed
 * with a copy of the brand marked as followed.
 */
package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Completable

class FollowBrandUseCase(
    private val brandRepository: BrandRepository
) {
    fun follow(brand: Brand): Completable {
        val brandId = brand.id
        // A null or blank id fails at once without any repository call.
        if (brandId.isNullOrBlank()) {
            return Completable.error(Exception("brandId 값이 유효하지 않습니다."))
        }

        return brandRepository
            .followBrand(brandId)
            .doOnComplete {
                Brand.event.onNext(
                    Brand.Event.BrandFollowed(brand.copy(isFollowing = true))
                )
            }
    }
}
