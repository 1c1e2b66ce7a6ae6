/*
 * Holds the state of a brand list that can switch between followed brands, trending brands and one
 * index letter, with a featured brand row beside it. Request actions start a Single through
 * bindStream and return a state at once; the result actions those Singles produce are handled by
 * the later reducer branches. Results carry the index they were asked for, so a reply for an index
 * the user has already left is dropped. Unread new-product counts are rebuilt from
 * NewProductReadTracker on every page load.
 */
package com.tortefen.android.feature.shop.brand.list

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.follows.BrandRemovalUseCase
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.SearchRepository2
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.Single

/**
 * 브랜드 목록 (팔로잉, 인기, 가나다/A-Z 색인)
 */
class BrandListViewModel(
    private val brandRepository: BrandRepository,
    private val apiServiceManager: ApiServiceManager,
    private val searchRepository: SearchRepository2,
    private val newProductReadTracker: NewProductReadTracker,
    private val followBrandUseCase: FollowBrandUseCase,
    private val unfollowBrandUseCase: UnfollowBrandUseCase,
    private val brandRemovalUseCase: BrandRemovalUseCase
) : ActionViewModel<BrandListViewModel.BrandListAction, BrandListViewModel.BrandListViewData>() {

    /**
     * Load phase of the list; LoadMore is refused in either loading state, and
     * BRAND_LIST_INVALIDATE marks a follow change or removal applied to the loaded lists.
     */
    enum class BrandListState {
        BRAND_INIT_LOADING,
        BRAND_INIT_LOADED,
        BRAND_INIT_ERROR,
        BRAND_MORE_LOADING,
        BRAND_MORE_LOADED,
        BRAND_LIST_INVALIDATE
    }

    /**
     * One snapshot of the list; nextUrl is the next page's URL, and null or blank means there is
     * no further page.
     */
    data class BrandListViewData(
        val state: BrandListState = BrandListState.BRAND_INIT_LOADING,
        val selectedIndex: BrandSortOrder = BrandSortOrder.FOLLOWING,
        val brands: List<Brand> = emptyList(),
        val featuredBrands: List<Brand> = emptyList(),
        val brandIdToUnreadProductCount: Map<String, Int> = emptyMap(),
        val nextUrl: String? = null
    ) : SharedFeatureMarker

    /**
     * The first four start requests; the others are their results, with Ignored standing for a
     * failed follow, unfollow or removal so the state stays unchanged.
     */
    sealed class BrandListAction {
        data class LoadBrandIndex(val index: BrandSortOrder) : BrandListAction()
        object LoadMore : BrandListAction()
        data class ToggleFollowing(val brandId: String) : BrandListAction()
        data class RemoveWithdrawnBrand(val brandId: String) : BrandListAction()

        data class BrandsLoaded(
            val index: BrandSortOrder,
            val brands: PagingApiResponse<Brand>,
            val featuredBrands: List<Brand>
        ) : BrandListAction()
        data class MoreBrandsLoaded(val index: BrandSortOrder, val brands: PagingApiResponse<Brand>) : BrandListAction()
        data class LoadFailed(val index: BrandSortOrder) : BrandListAction()
        data class FollowingChanged(val brandId: String, val isFollowing: Boolean) : BrandListAction()
        data class BrandRemoved(val brandId: String) : BrandListAction()
        object Ignored : BrandListAction()
    }

    /**
     * While set, a brand unfollowed from this list leaves the followed brands at once.
     */
    var removeInPlace: Boolean = false

    override fun createInitialViewData(): BrandListViewData = BrandListViewData()

    override fun createReducer(): (BrandListViewData, BrandListAction) -> BrandListViewData = { viewData, action ->
        when (action) {
            is BrandListAction.LoadBrandIndex -> {
                // Brands and featured brands load together. A featured failure becomes an empty
                // row so the brands still show, while a brands failure turns the whole zip into
                // LoadFailed. The cast widens the zipped type so onErrorReturn may return
                // LoadFailed.
                bindStream(
                    Single.zip(
                        loadBrands(action.index),
                        brandRepository.getFeaturedBrands().map { it.data }.onErrorReturn { emptyList() },
                        { brands, featured -> BrandListAction.BrandsLoaded(action.index, brands, featured) as BrandListAction }
                    ).onErrorReturn { BrandListAction.LoadFailed(action.index) }
                )
                // selectedIndex changes now, before the reply, so results still in flight for the
                // old index are dropped; the old brands stay until the new ones replace them.
                viewData.copy(state = BrandListState.BRAND_INIT_LOADING, selectedIndex = action.index)
            }
            BrandListAction.LoadMore -> {
                val nextUrl = viewData.nextUrl
                // A page is asked for only when there is a next one and no load is running.
                if (nextUrl.isNullOrBlank() || viewData.state == BrandListState.BRAND_INIT_LOADING ||
                    viewData.state == BrandListState.BRAND_MORE_LOADING
                ) {
                    viewData
                } else {
                    val index = viewData.selectedIndex
                    bindStream(
                        apiServiceManager.getBrands(nextUrl)
                            .map<BrandListAction> { BrandListAction.MoreBrandsLoaded(index, it) }
                            .onErrorReturn { BrandListAction.LoadFailed(index) }
                    )
                    // Marks the load so further LoadMore actions are dropped until
                    // MoreBrandsLoaded or LoadFailed arrives; two quick scroll-end events start
                    // only one request.
                    viewData.copy(state = BrandListState.BRAND_MORE_LOADING)
                }
            }
            is BrandListAction.ToggleFollowing -> {
                // The brand is looked up in the main list first, then in the featured row; an id
                // found in neither starts no request.
                val brand = (viewData.brands + viewData.featuredBrands).firstOrNull { it.id == action.brandId }
                if (brand != null) {
                    // The request follows the brand's current isFollowing, and on success
                    // FollowingChanged carries the opposite value. Once it arrives, both lists get
                    // the new value, and an unfollowed brand leaves the main list, but not the
                    // featured row, if removeInPlace is set at that moment.
                    val request = if (brand.isFollowing) {
                        unfollowBrandUseCase.unfollowBrand(brand.id)
                    } else {
                        followBrandUseCase.follow(brand)
                    }
                    bindStream(
                        request.toSingleDefault<BrandListAction>(BrandListAction.FollowingChanged(brand.id, !brand.isFollowing))
                            .onErrorReturn { BrandListAction.Ignored }
                    )
                }
                viewData
            }
            is BrandListAction.RemoveWithdrawnBrand -> {
                // Nothing is removed until the removal use case completes; on a failure the brand
                // stays.
                bindStream(
                    brandRemovalUseCase.removeBrand(action.brandId)
                        .toSingleDefault<BrandListAction>(BrandListAction.BrandRemoved(action.brandId))
                        .onErrorReturn { BrandListAction.Ignored }
                )
                viewData
            }
            is BrandListAction.BrandsLoaded -> {
                // A result for an index that is no longer selected is dropped.
                if (action.index != viewData.selectedIndex) {
                    viewData
                } else {
                    // A first page replaces the list rather than appending, and nextUrl comes from
                    // its paging, null when there is none.
                    val brands = action.brands.data
                    viewData.copy(
                        state = BrandListState.BRAND_INIT_LOADED,
                        brands = brands,
                        featuredBrands = action.featuredBrands,
                        brandIdToUnreadProductCount = unreadCounts(brands + action.featuredBrands),
                        nextUrl = action.brands.paging?.next
                    )
                }
            }
            is BrandListAction.MoreBrandsLoaded -> {
                if (action.index != viewData.selectedIndex) {
                    viewData
                } else {
                    // Later pages append, so 20 loaded plus 20 more gives 40; the featured row is
                    // kept and unread counts are rebuilt over all brands.
                    val brands = viewData.brands + action.brands.data
                    viewData.copy(
                        state = BrandListState.BRAND_MORE_LOADED,
                        brands = brands,
                        brandIdToUnreadProductCount = unreadCounts(brands + viewData.featuredBrands),
                        nextUrl = action.brands.paging?.next
                    )
                }
            }
            is BrandListAction.LoadFailed -> when {
                // A stale failure is ignored. A failed next page returns to BRAND_MORE_LOADED,
                // keeping the brands and nextUrl so the page can be asked for again, and any other
                // failure is an initial load error.
                action.index != viewData.selectedIndex -> viewData
                viewData.state == BrandListState.BRAND_MORE_LOADING -> viewData.copy(state = BrandListState.BRAND_MORE_LOADED)
                else -> viewData.copy(state = BrandListState.BRAND_INIT_ERROR)
            }
            is BrandListAction.FollowingChanged -> viewData.copy(
                state = BrandListState.BRAND_LIST_INVALIDATE,
                brands = viewData.brands.map { if (it.id == action.brandId) it.copy(isFollowing = action.isFollowing) else it }
                    .filterNot { removeInPlace && !action.isFollowing && it.id == action.brandId },
                featuredBrands = viewData.featuredBrands.map { if (it.id == action.brandId) it.copy(isFollowing = action.isFollowing) else it }
            )
            is BrandListAction.BrandRemoved -> viewData.copy(
                state = BrandListState.BRAND_LIST_INVALIDATE,
                brands = viewData.brands.filter { it.id != action.brandId },
                featuredBrands = viewData.featuredBrands.filter { it.id != action.brandId }
            )
            BrandListAction.Ignored -> viewData
        }
    }

    /**
     * The followed brands, the trending brands, or the brands under one index letter.
     */
    private fun loadBrands(index: BrandSortOrder): Single<PagingApiResponse<Brand>> = when (index) {
        // The trending reply is wrapped with null paging, so the trending list has a single page
        // and LoadMore starts no request for it. Any other index asks the brands endpoint with its
        // label as the index query parameter.
        BrandSortOrder.FOLLOWING -> brandRepository.getFollowedBrands()
        BrandSortOrder.TRENDING -> searchRepository.getTrendingBrands().map { PagingApiResponse(it.data, null, it.total) }
        else -> apiServiceManager.getBrands("/api/v1/brands?index=${index.getLabel()}")
    }

    /**
     * Maps each brand id to its count of new products since the last read, from the brand's count
     * history; on a duplicate id the later entry wins, which is the featured one because callers
     * pass it last.
     */
    private fun unreadCounts(brands: List<Brand>): Map<String, Int> =
        brands.associate { it.id to newProductReadTracker.countNewProductsSince(it.id, it.newProductCountHistory) }
}
