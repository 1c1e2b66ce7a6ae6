/*
 * Drives a new-goods shop screen that filters by category and a free-delivery flag, keeping all of
 * it in one Mavericks state. initialFetch loads the category list and the first goods page in
 * parallel. Only after it succeeds do changes to the selected category or flag reload the first
 * page, first cancelling the previous reload and any next-page load. getNextGoodsList appends
 * later pages using the paging key of the list now shown, and the cart count is copied in from a
 * shared stream.
 */
package com.tortefen.android.feature.shop.newgoods

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.goodsbundle.Category
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewGoodsViewModel(
    initialState: NewGoodsState,
    cartCountManager: CartCountManager,
    getCategories: ShopCategoriesUseCase,
    getNewGoods: GetPagingGoodsOverviewsUseCase
) : MvRxViewModel<NewGoodsState>(initialState) {

    companion object : MvRxViewModelFactory<NewGoodsViewModel, NewGoodsState>(NewGoodsViewModel::class)

    /**
     * The latest first-page reload; the next one cancels and awaits it before starting.
     */
    private var fetchJob: Job? = null
    /**
     * Kept so that a reload can cancel a page load still running.
     */
    private var nextPageJob: Job? = null

    private val categoriesRepository = getCategories
    private val goodsRepository = getNewGoods

    init {
        cartCountManager.stream.onEach {
            when (val async = it.async) {
                is Success -> {
                    setState { copy(cartCount = async()) }
                }

                is Fail -> {
                    // Stream failures are only printed, so cartCount keeps its last value.
                    async.error.printStackTrace()
                }
                else -> Unit
            }
        }.launchIn(viewModelScope)


        // Runs for the current pair and again whenever either value changes, so selectCategory and
        // setFlag need no reload call of their own.
        onEach(NewGoodsState::selectedCategory, NewGoodsState::isFreeDelivery) { selectedCategory, isFreeDelivery ->
            val previousJob = fetchJob
            fetchJob = viewModelScope.launch {
                // Stop the previous goods request before starting a new one
                previousJob?.cancelAndJoin()
                nextPageJob?.cancelAndJoin()
                // A child of fetchJob, so cancelling fetchJob also stops this request.
                launch {
                    val initialState = awaitState()

                    // Until initialFetch succeeds it loads the first page itself. This includes
                    // the selectedCategory it sets, which lands while the request is still
                    // Loading, so this pass does nothing.
                    if (initialState.initialFetchRequest !is Success) {
                        return@launch
                    }

                    // Resetting the next-page status stops a Loading left by a cancelled page load
                    // from blocking getNextGoodsList.
                    setState { copy(goodsFetchRequest = Loading(), goodsNextFetchRequest = Uninitialized) }
                    val result = try {
                        Success(goodsRepository.getPagingGoodsOverviews(selectedCategory.id, isFreeDelivery))
                    } catch (exception: Exception) {
                        Fail(exception)
                    }

                    setState {
                        copy(
                            goodsFetchRequest = result,
                            goodsList = (result as? Success)?.invoke() ?: goodsList
                        )
                    }
                }
            }
        }
    }

    fun getNextGoodsList() {
        withState { state ->
            val keyword = state.goodsList?.paging?.next

            // Skipped while a page load is running or when next is null, for example on the last
            // page.
            if (state.initialFetchRequest is Success && state.goodsNextFetchRequest !is Loading && keyword != null) {
                nextPageJob = suspend {
                    goodsRepository.getPagingGoodsOverviewsByKeyword(keyword)
                }.execute {
                    // A page asked for under another category or delivery flag is not appended to
                    // the list now shown.
                    if (it is Success && selectedCategory == state.selectedCategory && isFreeDelivery == state.isFreeDelivery) {
                        // Data is appended, while paging and total take the new page's values. A
                        // null goodsList stays null.
                        copy(
                            goodsList = goodsList?.copy(
                                data = goodsList.data + it().data,
                                paging = it().paging,
                                total = it().total
                            ),
                            goodsNextFetchRequest = it
                        )
                    } else {
                        // Failures and pages for an old filter only update the status.
                        copy(goodsNextFetchRequest = it)
                    }
                }
            }
        }
    }

    fun initialFetch() = viewModelScope.launch {
        try {
            val initialState = awaitState()

            // A second call during a load returns at once.
            if (initialState.initialFetchRequest is Loading) {
                return@launch
            }

            setState { copy(initialFetchRequest = Loading()) }

            // If either request throws, coroutineScope cancels the other and rethrows into the
            // catch below.
            coroutineScope {
            val deferredCategoryList = async { categoriesRepository.getCategories() }
            val deferredGoodsList = async { goodsRepository.getPagingGoodsOverviews(initialState.initialCategoryId, initialState.isFreeDelivery) }

            val categoryList = deferredCategoryList.await()

            setState {
                // Categories without a name get IdUtils.empty() in its place.
                val categoryItems = categoryList.data.map { Category(it.id, it.name ?: IdUtils.empty()) }

                copy(
                    categories = listOf(NewGoodsState.allCategory) + categoryItems,
                    selectedCategory = categoryItems.find { it.id == initialState.initialCategoryId } ?: NewGoodsState.allCategory
                )
            }

            val goodsList = deferredGoodsList.await()
            setState {
                copy(
                    initialFetchRequest = Success(categoryList),
                    goodsFetchRequest = Success(goodsList),
                    goodsList = goodsList
                )
            }
            }
        } catch (exception: Exception) {
            // A failure of either request marks both as failed.
            setState {
                copy(initialFetchRequest = Fail(exception), goodsFetchRequest = Fail(exception))
            }
        }
    }

    fun selectCategory(selectedCategory: Category) {
        setState {
            copy(selectedCategory = selectedCategory)
        }
    }

    fun setFlag(isFreeDelivery: Boolean) {
        setState {
            copy(isFreeDelivery = isFreeDelivery)
        }
    }
}
