/*
 * Loads the brands the user follows and marks each one as followed. Any error becomes an empty
 * default page, so callers never see a failure.
 */
package com.tortefen.android.feature.follows

import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Single

class FollowedBrandsUseCase(
    private val brandRepository: BrandRepository
) {
    fun getFollowedBrands(): Single<PagingApiResponse<Brand>> {
        return brandRepository.getFollowedBrands()
            .map { brands ->
                brands.copy(data = brands.data.map { it.copy(isFollowing = true) })
            }
            .onErrorReturn { PagingApiResponse<Brand>() }
    }
}
