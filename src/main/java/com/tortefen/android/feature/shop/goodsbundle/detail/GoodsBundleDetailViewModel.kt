/*
 * Loads and holds the state of a goods bundle detail screen for either a category or a theme.
 * fetch runs the category tree, the bundle and the first goods page concurrently and commits them
 * together; banners and featured goods load alongside and are written on their own. Later paging,
 * filter and sort changes replace or extend only the goods list. Every goods list change is
 * followed by a second pass that patches coupon info into the list in state. categoryMap is shared
 * instance state: maybeGetCategories fills it and buildGoodsBundles reads it, so it is only
 * populated when the categories were fetched by this instance.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.feature.usecase.SearchGoodsUseCase
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleBannersUseCase
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleFeaturedGoodsUseCase
import com.tortefen.android.feature.shop.goodsbundle.detail.factory.GetGoodsBundleUseCase
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.ShopRepository
import com.tortefen.common.util.IntegerUtils
import com.tortefen.network.model.personalize.UserGoodsBundle
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.network.model.shop.goodsbundle.CategoryMapItem
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GoodsBundleDetailViewModel(
    initialState: GoodsBundleDetailState,
    private val getCategories: ShopCategoriesUseCase,
    private val getGoodsBundle: GetGoodsBundleUseCase,
    private val getGoodsBundleBanners: GetGoodsBundleBannersUseCase,
    private val getGoodsBundleFeaturedGoods: GetGoodsBundleFeaturedGoodsUseCase,
    private val searchGoods: SearchGoodsUseCase,
    private val goodsBundleVisitingHistoryManager: GoodsBundleHistoryStore,
    private val shopGatewayRepository: ShopRepository
) : MvRxViewModel<GoodsBundleDetailState>(initialState) {

    // flatten depth category map
    private val categoryMap: MutableMap<Int?, List<CategoryMapItem>> = mutableMapOf()

    companion object : MvRxViewModelFactory<GoodsBundleDetailViewModel, GoodsBundleDetailState>(
        GoodsBundleDetailViewModel::class
    )

    /**
     * Uses the explicit type if given, otherwise the type in state; filter, sortType and cached
     * categories come from the state snapshot taken before fetchRequest is set to Loading.
     */
    fun fetch(goodsBundleType: GoodsBundleType? = null) =
        viewModelScope.launch {
            val initialState = awaitState()
            setState { copy(fetchRequest = Loading()) }

            val type: GoodsBundleType = goodsBundleType ?: initialState.type

            // Fetch
            val maybeCategoriesAsync = async {
                // Each async catches its own exception and returns Fail. An uncaught failure
                // inside async would cancel the enclosing launch and its siblings, so catching
                // keeps the other requests running.
                try {
                    Success(maybeGetCategories(initialState.categories))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fail(e)
                }
            }
            val goodsBundleAsync = async {
                try {
                    Success(getGoodsBundle(type))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fail(e)
                }
            }
            val searchGoodsAsync = async {
                try {
                    Success(searchGoodsPage(type, initialState.filter, initialState.sortType))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fail(e)
                }
            }
            // Banner and featured goods failures become null and never affect fetchRequest. These
            // child coroutines write state whenever they finish, before or after the main result,
            // and a failure clears any previous value.
            launch {

                val banners =
                    try {
                        getGoodsBundleBanners(type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                setState {
                    copy(
                        banners = banners
                    )
                }
            }

            launch {

                val featuredGoods =
                    try {
                        getGoodsBundleFeaturedGoods(type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                setState {
                    copy(
                        featuredGoods = featuredGoods
                    )
                }
            }

            // Set state
            val maybeCategories = maybeCategoriesAsync.await()
            val maybeGoodsBundle = goodsBundleAsync.await()
            val maybeGoodsList = searchGoodsAsync.await()
            // Any of the three results that is not Success fails the whole fetch; the first Fail
            // in the order categories, bundle, goods list supplies the reported error.
            if (maybeCategories !is Success || maybeGoodsBundle !is Success || maybeGoodsList !is Success) {
                val exception =
                    listOf(
                        maybeCategories,
                        maybeGoodsBundle,
                        maybeGoodsList
                    ).firstOrNull { it is Fail }?.let { (it as Fail<*>).error }
                        ?: Exception("unknown error")
                setState { copy(fetchRequest = Fail(exception)) }
            } else {
                // invoke on a Success returns its value, so the three results are unwrapped only
                // after all have succeeded.
                val categories = maybeCategories.invoke()
                val goodsBundle = maybeGoodsBundle.invoke()
                val goodsBundles = buildGoodsBundles(goodsBundle, categories)
                val goodsList = maybeGoodsList.invoke()
                // A successful fetch replaces the type, bundle, path and first goods page in one
                // update and also collapses the category map view.
                setState {
                    copy(
                        type = type,
                        fetchRequest = Success(Unit),

                        // store categories
                        categories = categories,

                        // set bundle
                        goodsBundle = goodsBundle,

                        // set goods bundle path. flatten bundle paths
                        goodsBundlePaths = goodsBundles,

                        // control category map view
                        isExpandCategoryMap = false,

                        // set goods count
                        goodsCount = goodsList.total,

                        // set goods list
                        goodsList = goodsList.data,

                        // store goods next url
                        goodsListNextUrl = goodsList.paging?.next
                    )
                }

                // Runs as a child coroutine after the list is in state, because
                // setLowestGoodsCouponInfo patches the list already in state rather than the one
                // it is given.
                launch { setLowestGoodsCouponInfo(goodsList.data) }

                // 카테고리와 테마를 방문 기록에 저장합니다.
                goodsBundles.map { UserGoodsBundle.GoodsBundleInfo(it) }.also {
                    // Every entry of the computed bundle path is recorded, not just the bundle
                    // that was opened.
                    goodsBundleVisitingHistoryManager.addViewedBundles(it)
                }
            }
        }

    /**
     * goodsBundleType 에서 categoryId를 추출합니다.
     */
    fun getGoodsBundleType(goodsBundleType: GoodsBundleType): Int? {
        // Both variants expose categoryId; for a theme this is the category the theme is scoped
        // to, and it may be null.
        return when (goodsBundleType) {
            is GoodsBundleType.Category -> goodsBundleType.categoryId
            is GoodsBundleType.Theme -> goodsBundleType.categoryId
        }
    }

    /**
     * goodsIds is a comma-joined id list. Any repository or mapping failure yields an empty map,
     * which callers treat as nothing to update. If an id repeats, toMap keeps the last entry.
     */
    private suspend fun getGoodsOverviewMap(goodsIds: String): Map<String, GoodsOverviewContent> {
        if (goodsIds.isEmpty()) return emptyMap()

        var contents: List<GoodsOverviewContent>

        try {
            contents = shopGatewayRepository.getGoodsOverviewContents(goodsIds)
        } catch (e: Exception) {
            return emptyMap()
        }

        try {
            return contents.map { it.id to it }.toMap()
        } catch (e: Exception) {
            return emptyMap()
        }
    }

    /**
     * themeId와 선택된 필터 코드로 filterKey를 빌드합니다.
     */
    fun buildFilterKey(goodsBundleType: GoodsBundleType, filter: Filter): String? {
        // Only themes contribute a key part. For example, a theme with themeId 12, isPremium set
        // with primaryCode A and isSohoMarket off gives "12,A". A category with neither flag set
        // joins to an empty string, which becomes null.
        val filterKey: Int? = when (goodsBundleType) {
            is GoodsBundleType.Category -> null
            is GoodsBundleType.Theme -> goodsBundleType.themeId
        }

        return listOfNotNull(
            filterKey,
            if (filter.isPremium) filter.primaryCode else null,
            if (filter.isSohoMarket) filter.secondaryCode else null
        )
            .joinToString(",")
            .takeIf { !it.isBlank() }
    }

    /**
     * Builds the breadcrumb path for the bundle. For a Category whose root-to-node path is Food(1)
     * > Snacks(5), the bundle with id 5 yields Category(1) and Category(5). A Theme scoped to
     * category 5 yields a leading Theme with no category and the root map, then Theme(Food) and
     * Theme(Snacks). Each entry's categoryMaps holds the children of that node from categoryMap.
     */
    private fun buildGoodsBundles(
        goodsBundle: GoodsBundle,
        categories: Categories
    ): List<GoodsBundle> {
        val categoryId =
            when (goodsBundle) {
                is GoodsBundle.Category -> goodsBundle.id
                is GoodsBundle.Theme -> goodsBundle.category?.id
            }
        return mutableListOf<GoodsBundle>().apply {
            // A theme without a category is added unchanged as the only path entry unless the
            // category step below adds more.
            if (goodsBundle is GoodsBundle.Theme) {
                goodsBundle.category?.also {
                    add(
                        goodsBundle.copy(
                            category =
                            null,
                            categoryMaps = categoryMap[null]
                        )
                    )
                } ?: add(goodsBundle.copy())
            }
            // With no category data, or when IntegerUtils.isNullOrZero holds for the id, no
            // category entries are added. A Category bundle then yields an empty list.
            if (!categories.data.isNullOrEmpty() && !IntegerUtils.isNullOrZero(categoryId)) {
                categories.data
                    .let { findCategoryPath(categories, categoryId!!) }
                    .filter { !IntegerUtils.isNullOrZero(it.id) && !it.name.isNullOrBlank() }
                    .map {
                        when (goodsBundle) {
                            is GoodsBundle.Category -> {
                                GoodsBundle.Category(
                                    id = it.id!!,
                                    title = requireNotNull(it.name),
                                    categoryMaps = categoryMap[it.id],
                                    picture = goodsBundle.picture
                                )
                            }
                            is GoodsBundle.Theme -> {
                                GoodsBundle.Theme(
                                    id = goodsBundle.id!!,
                                    title = goodsBundle.title,
                                    category = it,
                                    categoryMaps = categoryMap[it.id],
                                    picture = goodsBundle.picture
                                )
                            }
                        }
                    }
                    .also {
                        addAll(it)
                    }
            }
        }
    }

    /**
     * Depth-first search that returns the path from a root to the first category with the given
     * id, in list order. For example, searching 5 in Food(1) > [Drinks(3), Snacks(5)] returns
     * [Food, Snacks]. An id that is not found yields an empty list.
     */
    private fun findCategoryPath(
        categories: Categories,
        id: Int
    ): List<Category> {
        // Each subtree is searched before moving to the next sibling. A non-empty child path is
        // prefixed with the current node and returned immediately.
        categories.data.forEach {
            if (it.id == id) {
                return listOf(it)
            }
            findCategoryPath(
                categories = Categories(it.subcategories.orEmpty()),
                id = id
            ).also { path ->
                if (path.isNotEmpty()) {
                    return listOf(it) + path
                }
            }
        }
        return listOf()
    }

    /**
     * Recursively maps each category id to items for its direct children. Leaves get no key, so
     * lookups for them return null. A repeated id overwrites the earlier entry.
     */
    private fun registerCategoryMap(categories: List<Category>) {
        categories.forEach { category ->
            category.subcategories?.takeIf { it.isNotEmpty() }
                ?.also { subcategories ->
                    categoryMap[category.id] = subcategories.map {
                        CategoryMapItem(
                            id = it.id,
                            title = it.name
                        )
                    }
                    registerCategoryMap(subcategories)
                }
        }
    }

    /**
     * Non-empty categories from state are reused without touching categoryMap; only a fresh fetch
     * registers the map, with the root categories under the null key.
     */
    private suspend fun maybeGetCategories(categories: Categories): Categories {
        return when {
            categories.data.isNotEmpty() -> categories
            else -> {
                val fetch = getCategories.getCategories()
                categoryMap[null] = fetch.data.map { CategoryMapItem(id = it.id, title = it.name) }
                registerCategoryMap(fetch.data)
                fetch
            }
        }
    }

    /**
     * Unlike setFilter, this stores the filter and then reruns the whole fetch, including the
     * bundle, path, banners and featured goods, for the given type.
     */
    fun applyFilter(
        goodsBundleType: GoodsBundleType,
        filter: Filter
    ) {
        setState { copy(filter = filter) }
        fetch(goodsBundleType)
    }

    /**
     * The category id is sent as a string, brand ids are comma-joined, and null brands send no
     * brand key.
     */
    private suspend fun searchGoodsPage(
        type: GoodsBundleType,
        filter: Filter,
        sortType: ProductSortType
    ): PagingGoodsOverviews {
        return searchGoods(
            goodsType = filter.goodsType,
            categoryId = getGoodsBundleType(type)?.toString(),
            filterKey = buildFilterKey(type, filter),
            brandKeys = filter.brands?.joinToString(",") { it.id },
            freeShipping = filter.isFreeDelivery,
            type = sortType,
            minPrice = filter.minPrice,
            maxPrice = filter.maxPrice,
        )
    }

    /**
     * Does nothing without a next URL, before any fetch has started, or while another page or a
     * list update is loading. This keeps pages from being appended twice or mixed with a replaced
     * list.
     */
    fun loadMoreGoodsList() =
        viewModelScope.launch {
            val state = awaitState()
            val url = state.goodsListNextUrl
            when {
                url.isNullOrBlank() ||
                        state.fetchRequest is Uninitialized ||
                        state.goodsListLoadMoreRequest is Loading ||
                        state.goodsListUpdateRequest is Loading -> return@launch
                else -> {
                    setState { copy(goodsListLoadMoreRequest = Loading()) }
                    var request: Async<PagingGoodsOverviews> = try {
                        Success(searchGoods.getGoodsByQuery(url))
                    } catch (e: Exception) {
                        Fail(e)
                    }

                    // request() gives the page on Success and null on Fail. A failure keeps the
                    // current list and next URL and only records the Fail.
                    request()
                        .also {
                            setState {
                                this.copy(
                                    goodsList = it?.let { page -> goodsList?.plus(page.data) }
                                        ?: goodsList,
                                    goodsListNextUrl = if (it != null) it.paging?.next else goodsListNextUrl,
                                    goodsListLoadMoreRequest = request
                                )
                            }
                        }?.data?.also {
                            // Only the new page's items are sent for coupon lookup; they are
                            // matched against the whole list in state.
                            setLowestGoodsCouponInfo(it)
                        }
                }
            }
        }

    /**
     * Reloads only the goods list with the new filter, keeping type and sort. It is skipped if the
     * filter is unchanged or a list request is in flight. The filter is stored before the request,
     * so it stays set even when the request fails and the old list is kept.
     */
    fun setFilter(filter: Filter) =
        viewModelScope.launch {
            val initialState = awaitState()
            when {
                initialState.fetchRequest is Uninitialized ||
                        initialState.goodsListLoadMoreRequest is Loading ||
                        initialState.goodsListUpdateRequest is Loading ||
                        initialState.filter == filter -> return@launch
                else -> {
                    setState { copy(filter = filter, goodsListUpdateRequest = Loading()) }

                    var request: Async<PagingGoodsOverviews> = try {
                        Success(
                            searchGoodsPage(
                                initialState.type,
                                filter,
                                initialState.sortType
                            )
                        )
                    } catch (e: Exception) {
                        Fail(e)
                    }

                    request().also {
                        setState {
                            this.copy(
                                goodsCount = it?.total ?: goodsCount,
                                goodsList = it?.data ?: goodsList,
                                goodsListNextUrl = if (it != null) it.paging?.next else goodsListNextUrl,
                                goodsListUpdateRequest = request
                            )
                        }
                    }?.data?.also {
                        setLowestGoodsCouponInfo(it)
                    }
                }
            }
        }

    /**
     * Mirrors setFilter for the sort order. The new sortType is stored first and kept even if the
     * reload fails.
     */
    fun setSortType(sortType: ProductSortType) =
        viewModelScope.launch {
            val initialState = awaitState()
            when {
                initialState.fetchRequest is Uninitialized ||
                        initialState.goodsListLoadMoreRequest is Loading ||
                        initialState.goodsListUpdateRequest is Loading ||
                        initialState.sortType == sortType -> return@launch
                else -> {
                    setState { copy(sortType = sortType, goodsListUpdateRequest = Loading()) }

                    var request: Async<PagingGoodsOverviews> = try {
                        Success(
                            searchGoodsPage(
                                initialState.type,
                                initialState.filter,
                                sortType
                            )
                        )
                    } catch (e: Exception) {
                        Fail(e)
                    }

                    request().also {
                        setState {
                            this.copy(
                                goodsCount = it?.total ?: goodsCount,
                                goodsList = it?.data ?: goodsList,
                                goodsListNextUrl = if (it != null) it.paging?.next else goodsListNextUrl,
                                goodsListUpdateRequest = request
                            )
                        }
                    }?.data?.also {
                        setLowestGoodsCouponInfo(it)
                    }
                }
            }
        }

    /**
     * Looks up overview contents for the given items and copies their lowestGoodsCouponInfo into
     * matching items of the current state list by id. Items with no match are left as they are. An
     * empty lookup result makes no state change.
     */
    private suspend fun setLowestGoodsCouponInfo(list: List<GoodsOverviewContent>) {
        val goodsIds: String = list.joinToString(",") { it.id }

        getGoodsOverviewMap(goodsIds)
            .takeIf { it.isNotEmpty() }
            ?.let { goodsOverviewMap ->

                setState {
                    copy(
                        goodsList = this.goodsList?.map {
                            goodsOverviewMap[it.id]?.let { content ->
                                return@map it.copy(lowestGoodsCouponInfo = content.lowestGoodsCouponInfo)
                            }

                            it
                        }
                    )
                }
            }
    }
}
