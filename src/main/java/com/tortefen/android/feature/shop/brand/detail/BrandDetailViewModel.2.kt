/*
 * Loads a brand detail screen's data once, when the view model is built, and folds each result
 * into BrandDetailState through reducers passed to applyState. One coroutine runs the brand and
 * goods requests side by side and applies the brand before the goods. It also starts the catalog,
 * category and best-seller fetches as child coroutines. The brand, goods, catalog, category and
 * best-seller requests turn an exception into a Fail or a null, and the earlier state value is
 * kept. So one failed request does not wipe data that another request loaded. Brand id and filters
 * come from the state snapshot taken when fetch starts.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.network.model.brand.BrandFeaturedProductList
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.coupon.Coupon
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The use cases are read by the InitialFetch steps. getGoodsOverviewList goes to BaseViewModel,
 * and the best-seller step calls it to look up coupon info by goods id.
 */
class BrandDetailViewModel(
    initialState: BrandDetailState,
    private val brandUseCase: BrandUseCase,
    private val brandGoodsUseCase: BrandGoodsUseCase,
    private val brandCategoriesUseCase: BrandCategoriesUseCase,
    private val catalogUseCase: CatalogUseCase,
    getGoodsOverviewList: GetGoodsOverviewListUseCase
) : BaseViewModel<BrandDetailState, GetGoodsOverviewListUseCase>(
    initialState,
    getGoodsOverviewList
) {
    init {
        // fetch is an extension declared inside InitialFetch, so it can only be called with that
        // object in scope, which is what with provides.
        with(InitialFetch) { fetch() }
    }

    private object InitialFetch {
        /**
         * Always stores the Async, so a Fail stays visible. brand is replaced only when invoke
         * yields a value; a Fail(e) built here yields null and the previous brand stays.
         */
        class BrandStateUpdate(private val brandAsync: Async<Brand>) : ((BrandDetailState) -> BrandDetailState) {
            override fun invoke(state: BrandDetailState): BrandDetailState {
                val brand = brandAsync.invoke()
                return state.copy(brandAsync = brandAsync, brand = brand ?: state.brand)
            }
        }

        /**
         * On success the paging result becomes goodsList and its total becomes goodsTotalCount. On
         * failure both keep their old values while goodsAsync records the Fail.
         */
        class GoodsOverviewsStateUpdate(private val goodsAsync: Async<PagingGoodsOverviews>) : ((BrandDetailState) -> BrandDetailState) {
            override fun invoke(state: BrandDetailState): BrandDetailState {
                val goodsList = goodsAsync.invoke() ?: state.goodsList
                val goodsTotalCount = goodsAsync.invoke()?.total ?: state.goodsTotalCount
                return state.copy(goodsAsync = goodsAsync, goodsList = goodsList, goodsTotalCount = goodsTotalCount)
            }
        }

        class FeaturedProductListStateUpdate(private val list: BrandFeaturedProductList?) : ((BrandDetailState) -> BrandDetailState) {
            override fun invoke(state: BrandDetailState) = state.copy(featuredGoods = list ?: state.featuredGoods)
        }

        private suspend fun BrandDetailViewModel.brandRequestSuspend(state: BrandDetailState): Async<Brand> {
            return try {
                val info = brandUseCase.getBrand(state.brandId)
                // Keeps only coupons whose status is Receivable or Usable. A null coupon list
                // stays null through the safe call.
                val brand = info.copy(coupons = info.coupons?.filter { it.status == Coupon.StatusType.Receivable.value || it.status == Coupon.StatusType.Usable.value })
                Success(brand)
            } catch (e: Exception) {
                e.printStackTrace()
                Fail(e)
            }
        }

        /**
         * Uses the snapshot's category, free-delivery flag and sort type, so filter changes made
         * after fetch starts are not seen here.
         */
        private suspend fun BrandDetailViewModel.brandGoodsRequestSuspend(state: BrandDetailState): Async<PagingGoodsOverviews> {
            return try {
                Success(
                    brandGoodsUseCase.getBrandGoods(
                        state.brandId,
                        state.selectedGoodsCategory.id,
                        state.isGoodsFreeDelivery,
                        state.selectedGoodsSortType
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Fail(e)
            }
        }

        /**
         * Needs the brand's name, so it runs only after the brand request finishes. A failed brand
         * gives null and skips the catalog call, and a failed catalog call also leaves
         * goodsCatalogs unchanged.
         */
        private suspend fun BrandDetailViewModel.fetchBrandPagingSuspend(brandAsync: Async<Brand>) {
            val goodsCatalogs = try {
                brandAsync.invoke()?.let {
                    catalogUseCase.getCatalog(it.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            applyState { state ->
                state.copy(goodsCatalogs = goodsCatalogs ?: state.goodsCatalogs)
            }
        }

        /**
         * Fetches the brand's categories. A failure is handed to SetCategoriesReducer as null
         * rather than skipping the update.
         */
        private suspend fun BrandDetailViewModel.fetchFeaturedProductsSuspend(state: BrandDetailState) {
            val stateUpdate = try {
                brandCategoriesUseCase.getBrandCategories(state.brandId)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }.let { categories ->
                SetCategoriesReducer(categories)
            }
            applyState(stateUpdate)
        }

        private suspend fun BrandDetailViewModel.fetchGoodsOverviewsSuspend(
            state: BrandDetailState,
            featuredProductList: BrandFeaturedProductList
        ) {
            // Enough best sellers to fill the featured list up to 30 items, with spares for duplicates
            val fetchCount = 30 - featuredProductList.data.size + 10

            // With 12 featured items fetchCount is 30 - 12 + 10 = 28 best sellers, sorted by sales
            // from offset 0. A failure gives null and nothing is applied.
            val overviews = try {
                brandGoodsUseCase.getBrandGoods(
                    state.brandId,
                    categoryId = null,
                    isFreeDelivery = false,
                    sort = GoodsSortOrder.SALES_DESC,
                    limit = fetchCount,
                    offset = 0
                )
            } catch (e: Exception) {
                null
            }

            val overviewData = overviews?.data
            if (overviews != null && overviewData != null && overviewData.isNotEmpty()) {
                // Featured items come first, so on a shared id the featured entry wins. Then the
                // list is cut to 30.
                applyState { state ->
                    val mergeList = (featuredProductList.data + overviewData).distinctBy { model -> model.id }.take(30)
                    state.copy(
                        featuredGoods = featuredProductList.copy(
                            data = mergeList
                        )
                    )
                }

                // Coupon info is requested only for the fetched best sellers, not for the featured
                // ids.
                val ids = overviewData.joinToString(",") { it.id }
                val goodsCouponInfoMap = getGoodsOverviewList(ids)

                // An empty map leaves the merged list from the first update in place.
                if (goodsCouponInfoMap.isEmpty()) {
                    return
                }

                // Rebuilds the same merged list from the captured featured list, not from current
                // state, and sets lowestGoodsCouponInfo on each item that has an entry in the map.
                applyState { state ->
                    val mergeList = (featuredProductList.data + overviewData).distinctBy { model -> model.id }.take(30).map { content ->
                        val goodsCoupon = goodsCouponInfoMap[content.id]
                        if (goodsCoupon != null) {
                            content.copy(
                                lowestGoodsCouponInfo = goodsCoupon.lowestGoodsCouponInfo
                            )
                        } else {
                            content
                        }
                    }

                    state.copy(
                        featuredGoods = featuredProductList.copy(
                            data = mergeList
                        )
                    )
                }
            }
        }

        fun BrandDetailViewModel.fetch() {
            withState { state ->
                viewModelScope.launch {
                    val brandRequestDeferred = async { brandRequestSuspend(state) }
                    val brandGoodsRequestDeferred = async { brandGoodsRequestSuspend(state) }

                    // The category fetch runs alongside the brand and goods requests and does not
                    // wait for them.
                    launch { fetchFeaturedProductsSuspend(state) }

                    val brandAsync = brandRequestDeferred.await()
                    applyState(BrandStateUpdate(brandAsync))
                    launch { fetchBrandPagingSuspend(brandAsync) }

                    // The goods result is applied only after the brand update, even if the goods
                    // request finished first.
                    applyState(GoodsOverviewsStateUpdate(brandGoodsRequestDeferred.await()))

                    // Read from the start-of-fetch snapshot, so this is the featured list held
                    // before any request here ran.
                    val featuredProductList = state.featuredGoods
                    applyState(FeaturedProductListStateUpdate(featuredProductList))
                    if (featuredProductList != null) {
                        // Runs only when a featured list already exists, since its size sets how
                        // many best sellers are fetched.
                        launch { fetchGoodsOverviewsSuspend(state, featuredProductList) }
                    }
                }
            }
        }
    }
}
