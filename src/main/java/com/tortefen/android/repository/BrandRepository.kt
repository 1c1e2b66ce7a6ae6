/*
 * Wraps the API service's brand endpoints for brands, followers, featured products and following
 * state. Each Rx call subscribes on the IO scheduler, so the request starts off the calling
 * thread. The featured-products call is a suspend function instead and applies no scheduler.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.network.model.ApiResponse
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BrandRepository(private val apiServiceInterface: ApiService) {

    fun getBrand(brandId: String): Single<ApiResponse<Brand>> {
        return apiServiceInterface.getBrand(brandId)
            .subscribeOn(Schedulers.io())
    }

    fun getFeaturedBrands(): Single<PagingApiResponse<Brand>> {
        return apiServiceInterface.getFeaturedBrands()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Passes brandId, possibly null, straight to the service and returns the body without an Rx
     * wrapper.
     */
    suspend fun getBrandFeaturedProducts(brandId: String?): BrandFeaturedProductList {
        return apiServiceInterface.getBrandFeaturedGoods(brandId)
    }

    fun isFollowing(brandId: String): Single<Boolean> {
        // Unwraps the response's data field so callers get only the boolean following status.
        return apiServiceInterface.getBrandFollowingStatus(brandId).map { it.data }.subscribeOn(Schedulers.io())
    }

    fun getBrandFollowers(brandId: String): Single<PagingApiResponse<User>> {
        return apiServiceInterface.getBrandFollowers(brandId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loads a user page from a full URL rather than from a brand ID.
     */
    fun getBrandUsersPage(url: String): Single<PagingApiResponse<User>> {
        return apiServiceInterface.getPagingUsersByUrl(url)
            .subscribeOn(Schedulers.io())
    }

    fun getFollowedBrands(): Single<PagingApiResponse<Brand>> {
        return apiServiceInterface.getBrandFollowedCollections()
            .subscribeOn(Schedulers.io())
    }

    fun getBrandsByIds(brandIds: List<String>): Single<Map<String, String>> {
        // An empty list returns an empty map at once, without a network request.
        return if (brandIds.isEmpty()) {
            Single.just(emptyMap())
        } else {
            // IDs go as one comma-separated value, e.g. ["a", "b"] becomes "a,b", and the request
            // is for coupon statuses.
            apiServiceInterface.getBrandCouponStatuses(brandIds.joinToString(","))
                .subscribeOn(Schedulers.io())
        }
    }

    fun isBrandFollowed(brandId: String): Single<Boolean> {
        // Same request as isFollowing; mapping after subscribeOn does not change which thread
        // starts the call.
        return apiServiceInterface.getBrandFollowingStatus(brandId)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    fun followBrand(brandId: String): Completable {
        return apiServiceInterface.followBrand(brandId)
            .subscribeOn(Schedulers.io())
    }

    fun unfollowBrand(brandId: String): Completable {
        return apiServiceInterface.unfollowBrand(brandId)
            .subscribeOn(Schedulers.io())
    }
}
