/*
 * Drives a ranking screen. initialFetch loads the categories, reusing any already in state, and
 * resolves the starting primary and secondary tabs. Once that load has succeeded, any change to
 * the tabs, period or sort type in state starts a fetch of either a goods ranking or a brand
 * ranking. The category load and both ranking fetches share fetchJob, and each cancels and waits
 * for the job held there before starting its own. getNextGoodsList appends further goods pages,
 * and the remaining public methods only write state, leaving the refetch to the observer in init.
 */
package com.tortefen.android.feature.ranking

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.di.provider.BrandRankingGateway
import com.tortefen.android.di.provider.GoodsOverviewGateway
import com.tortefen.android.feature.ranking.RankingState.Tab
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.shop.PeriodicalType
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.network.model.shop.ranking.RankingSortType
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class RankingViewModel(
    initialState: RankingState,
    private val getCategories: ShopCategoriesUseCase,
    private val getGoodsRanking: GoodsOverviewGateway,
    private val getBrandRankings: BrandRankingGateway
) : MvRxViewModel<RankingState>(initialState) {

    companion object : MvRxViewModelFactory<RankingViewModel, RankingState>(RankingViewModel::class)

    private var fetchJob: Job? = null

    init {
        // The block runs again whenever any of these five properties changes. Until
        // initialFetchRequest is Success, tab, period and sort changes are only stored and nothing
        // is fetched.
        onEach(
            RankingState::initialFetchRequest,
            RankingState::selectedPrimaryTab,
            RankingState::selectedSecondaryTab,
            RankingState::periodicalType,
            RankingState::sortType
        ) { initialFetchRequest, selectedPrimaryTab, selectedSecondaryTab, periodicalType, sortType ->
            if (initialFetchRequest is Success) {
                // A coroutine is needed because both fetch functions suspend while cancelling and
                // joining the previous job.
                viewModelScope.launch {
                    when (selectedPrimaryTab) {
                        is Tab.Category -> {
                            fetchGoodsList(
                                category = selectedPrimaryTab,
                                subCategory = selectedSecondaryTab,
                                periodicalType = periodicalType,
                                sortType = sortType
                            )
                        }
                        is Tab.Brand -> {
                            // The brand tab uses the secondary tab as its category filter, and a
                            // null id is passed through as no category.
                            fetchBrandRankings(category = selectedSecondaryTab, periodicalType = periodicalType)
                        }
                    }
                }
            }
        }
    }

    // The primary tab is the top-level category of the path, the secondary tab its second level.
    private fun toTabSelection(categories: Categories, tab: Tab?): Pair<Tab, Tab.Category?> = when (tab) {
        is Tab.Category -> {
            // With a tree A(1) > B(2) > C(3), tab id 3 gives the path [A, B, C], so the primary
            // tab is 1 and the secondary tab is 2. Tab id 1 gives [A], so the secondary tab is a
            // default Category(). A null or unknown id gives an empty path, so the result is
            // Category(null) with no secondary tab.
            val subCategory = tab.id?.let { categories.findSubcategories(it) } ?: listOf()
            val newCategory = Tab.Category(id = subCategory.firstOrNull()?.id)
            when {
                subCategory.size >= 2 -> {
                    Pair(newCategory, Tab.Category(id = subCategory[1].id))
                }
                subCategory.size == 1 -> {
                    Pair(newCategory, Tab.Category())
                }
                else -> {
                    Pair(newCategory, null)
                }
            }
        }
        is Tab.Brand -> {
            // A brand selection always gets a secondary category with a null id, so the brand
            // ranking starts unfiltered.
            Pair(Tab.Brand, Tab.Category(id = null))
        }
        else -> {
            // A null tab falls back to a default category tab with no secondary row.
            Pair(Tab.Category(), null)
        }
    }

    // Path of categories from the top level down to the one with [id]; empty if it is not found.
    private fun Categories.findSubcategories(id: Int): List<Category> {
        // The search is depth-first in list order, so the first match wins, and the path is built
        // back up the recursion with the parent prepended.
        data.forEach { category ->
            if (category.id == id) {
                return listOf(category)
            }
            val child = Categories(category.subcategories ?: listOf()).findSubcategories(id)
            if (child.isNotEmpty()) {
                return listOf(category) + child
            }
        }
        return listOf()
    }

    private suspend fun fetchBrandRankings(category: Tab.Category?, periodicalType: PeriodicalType) {
        // Joining waits until the previous job has fully stopped, so a superseded request cannot
        // write its result after this one starts.
        fetchJob?.cancelAndJoin()
        fetchJob = viewModelScope.launch {
            setState { copy(getBrandRankingsRequest = Loading()) }
            try {
                getBrandRankings.fetchBrandRankings(categoryId = category?.id, periodicalType = periodicalType).let { brandRankings ->
                    setState {
                        // goodsList is cleared so that state holds only one kind of ranking at a
                        // time.
                        copy(
                            goodsList = null,
                            brandRankings = brandRankings,
                            getBrandRankingsRequest = Success(brandRankings)
                        )
                    }
                }
            } catch (e: Exception) {
                setState { copy(getBrandRankingsRequest = Fail(e)) }
            }
        }
    }

    private suspend fun fetchGoodsList(
        category: Tab.Category,
        subCategory: Tab.Category?,
        periodicalType: PeriodicalType,
        sortType: RankingSortType
    ) {
        fetchJob?.cancelAndJoin()
        fetchJob = viewModelScope.launch {
            // The next-page status is reset so that a loading or failed page request from the
            // previous list does not carry over to the new one.
            setState { copy(getGoodsListRequest = Loading(), getNextGoodsListRequest = Uninitialized) }
            try {
                // The secondary id wins when present. Primary 1 with secondary Category() gives a
                // null secondary id, so id 1 is used.
                getGoodsRanking.fetchGoodsOverviews(
                    categoryId = subCategory?.id ?: category.id,
                    periodicalType = periodicalType,
                    sort = sortType
                ).let { goodsList ->
                    setState {
                        copy(
                            goodsList = goodsList,
                            brandRankings = null,
                            getGoodsListRequest = Success((goodsList))
                        )
                    }
                }
            } catch (e: Exception) {
                setState { copy(getGoodsListRequest = Fail(e)) }
            }
        }
    }

    fun getNextGoodsList() = withState {
        with(it) {
            val paging = goodsList?.paging?.next
            val primaryTab = selectedPrimaryTab
            // Paging runs only after categories have loaded, when neither a first-page nor a
            // next-page request is in flight, when a next cursor exists and when a goods tab is
            // active.
            if (initialFetchRequest is Success && getGoodsListRequest !is Loading<*> && getNextGoodsListRequest !is Loading<*> && paging != null && primaryTab is Tab.Category) {
                fetchJob = suspend {
                    getGoodsRanking.fetchGoodsOverviewsBySearch(paging)
                }.execute(
                    reducer = { request ->
                        val value = request()
                        if (value != null && goodsList?.paging?.next == paging) {
                            copy(
                                goodsList = goodsList?.copy(
                                    data = (goodsList.data + value.data),
                                    paging = value.paging,
                                    total = value.total
                                ),
                                getNextGoodsListRequest = request
                            )
                        } else {
                            copy(getNextGoodsListRequest = request)
                        }
                    }
                )
            }
        }
    }

    /**
     * force starts a new load even while one is running.
     */
    fun initialFetch(force: Boolean = false, tab: Tab? = null) {
        withState {
            // Without force, a new load starts unless one is still running (the first one too).
            if (force || it.initialFetchRequest !is Loading) {
                setState { copy(initialFetchRequest = Loading()) }
                viewModelScope.launch {
                    fetchJob?.cancelAndJoin()
                    fetchJob = suspend {
                        // it is the state snapshot taken when withState ran. Cached categories
                        // skip the network, so a forced reload with categories present only
                        // re-resolves the tabs.
                        it.categories ?: getCategories.getCategories()
                    }.execute(
                        reducer = { request ->
                            val value = request()
                            if (value != null) {
                                // An explicit tab argument takes precedence over initialTab from
                                // state.
                                val selectedTab = toTabSelection(value, tab ?: initialTab)
                                copy(
                                    initialFetchRequest = request,
                                    categories = value,
                                    selectedPrimaryTab = selectedTab.first,
                                    selectedSecondaryTab = selectedTab.second,
                                )
                            } else {
                                copy(initialFetchRequest = request)
                            }
                        }
                    )
                }
            }
        }
    }

    fun setPrimaryTab(tab: Tab) = setState {
        copy(
            selectedPrimaryTab = tab,
            selectedSecondaryTab = when (tab) {
                is Tab.Category -> {
                    // A category tab with a null id has no secondary row, and any other category
                    // tab resets the secondary tab to the default. Brand tabs also get the
                    // default.
                    if (tab.id == null) {
                        null
                    } else {
                        Tab.Category()
                    }
                }
                else ->
                    Tab.Category()
            }
        )
    }

    fun selectCategory(tab: Tab.Category) = setState {
        copy(selectedSecondaryTab = tab)
    }

    fun selectTabWithDefaults(selectTab: Tab) = withState {
        // Without loaded categories the requested tab cannot be resolved into a path, so the
        // default category tab is selected instead.
        if (it.categories == null) {
            setState {
                copy(
                    selectedPrimaryTab = Tab.Category(),
                    selectedSecondaryTab = null,
                )
            }
        } else {
            toTabSelection(it.categories, selectTab).let { pair ->
                setState {
                    copy(
                        selectedPrimaryTab = pair.first,
                        selectedSecondaryTab = pair.second,
                    )
                }
            }
        }
    }

    /**
     * Only stores the value, and the observer in init refetches the active ranking.
     */
    fun selectPeriodicalType(periodicalType: PeriodicalType) = setState {
        copy(periodicalType = periodicalType)
    }

    /**
     * Only stores the value, and the observer in init refetches the active ranking. The goods
     * fetch sends the sort type, while the brand fetch does not.
     */
    fun selectSortType(sortType: RankingSortType) = setState {
        copy(sortType = sortType)
    }
}
