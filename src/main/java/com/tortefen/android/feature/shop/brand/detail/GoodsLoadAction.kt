/*
 * Loads a brand's goods list, then writes the result, starts a coupon lookup and fetches related
 * brands when no goods came back. Loads run one at a time through viewModel.styleListJob. State
 * moves through applyState reducers: first Loading, then Success or Fail, then related brands.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GoodsLoadAction(private val viewModel: BrandDetailViewModel) {
    fun loadGoods(
        brandId: String,
        selectedGoodsCategory: BrandDetailState.GoodsCategory,
        isGoodsFreeDelivery: Boolean,
        selectedGoodsSortType: GoodsSortOrder
    ) {
        viewModel.viewModelScope.launch {
            // Waits for the earlier job to finish cancelling, so its CancellationException restore
            // runs before the new job reads state.
            viewModel.styleListJob?.cancelAndJoin()
            viewModel.styleListJob = launch {
                val state = viewModel.awaitState()
                // Skips the load when the list is Loading, Fail or not yet loaded, so only a
                // settled Success list is reloaded.
                if (state.goodsList !is Success<*>) return@launch

                viewModel.applyState(ResetGoodsStateReducer)
                val goodsListRequest: Async<PagingGoodsOverviews> =
                    try {
                        Success(
                            viewModel.brandGoodsUseCase.getBrandGoods(brandId, selectedGoodsCategory.id, isGoodsFreeDelivery, selectedGoodsSortType)
                        )
                    } catch (error: CancellationException) {
                        // A cancelled load puts back the settled list so the next load is not skipped.
                        withContext(NonCancellable) {
                            viewModel.applyState { copy(goodsList = state.goodsList, goodsListPage = state.goodsListPage) }
                        }
                        throw error
                    } catch (error: Exception) {
                        error.printStackTrace()
                        Fail(error)
                    }
                // Invoking an Async gives the data for Success and null for Fail, so goodsList is
                // null after an error.
                val goodsList = goodsListRequest()

                if (goodsList != null) {
                    // The coupon lookup is a child of this job and is not awaited, so it is
                    // cancelled along with the load.
                    async { viewModel.setLowestGoodsCouponInfo(goodsList) }
                }

                viewModel.applyState {
                    copy(
                        goodsList = goodsListRequest,
                        goodsListPage = goodsListRequest() ?: goodsListPage
                    )
                }

                val brandName = state.brand?.name
                // Related brands are only fetched when the brand has no goods to show
                val relatedBrands =
                    if (brandName != null && (goodsList == null || goodsList.data?.isEmpty() == true) && state.relatedBrands == null) {
                        try {
                            viewModel.relatedBrandsUseCase.getBrandOverviews(brandName)
                        } catch (error: Exception) {
                            error.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }

                // A null result keeps whatever relatedBrands the state already holds.
                viewModel.applyState { copy(relatedBrands = relatedBrands ?: this.relatedBrands) }
            }
        }
    }
}
