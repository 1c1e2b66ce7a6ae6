/*
 * Loads and holds the state of the browse goods screen as a Mavericks view model. initialFetch
 * starts six concurrent coroutine jobs, one per screen section (shortcuts, best ordered goods,
 * recent cart goods, daily deals, new goods, store home catalogs). Each job writes its section
 * into state as soon as it arrives and swallows its own errors. Recent cart goods and daily deals
 * then get a second pass through getGoodsOverviewList to merge coupon info into their items. Once
 * every job finishes, initialFetchRequest becomes Success with the completion time, while an
 * independent Rx ticker, started and stopped through timerDisposable, refreshes currentTimeMillis
 * every second.
 */
package com.tortefen.android.feature.browse.goods

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.PopularGoodsRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.local.GetStoreHomeCatalogsUseCase
import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import com.tortefen.common.IdUtils
import com.tortefen.network.model.personalize.PopularGoods
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogs
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BrowseGoodsViewModel(
    initialState: BrowseGoodsState,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val shopGatewayRepository: ShopRepository,
    private val personalizeRepository: PopularGoodsRepository,
    private val getStoreHomeCatalogs: GetStoreHomeCatalogsUseCase
) : MvRxViewModel<BrowseGoodsState>(initialState) {

    /**
     * Holds the current ticker subscription so startTicker can replace it and stopTicker can end
     * it; null until the first startTicker call.
     */
    private var timerDisposable: Disposable? = null

    fun initialFetch() = viewModelScope.launch(coroutineDispatcher) {

        try {
            // Re-entry guard: a second call while a fetch is in flight returns at once, but a
            // Success or Fail state does not block, so a later call refetches every section.
            if (awaitState().initialFetchRequest is Loading) return@launch
            setState { copy(initialFetchRequest = Loading()) }

            // All six async blocks run concurrently in this scope and each catches its own
            // exception, so a slow or failing source does not keep the other sections out of
            // state.
            listOf(
                // browse home shortcuts
                async {

                    // On failure the section is stored as null, which replaces any value left from
                    // an earlier fetch.
                    val shortcuts = try {
                        shopGatewayRepository.getBrowseHomeShortcuts()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    setState {
                        copy(
                            browseHomeShortcuts = shortcuts
                        )
                    }
                },

                // best ordered goods
                async {

                    val overviews = try {
                        shopGatewayRepository.getBestOrderedGoods()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    setState {
                        copy(
                            bestOrderedGoodsOverviews = overviews
                        )
                    }
                },

                // recent goods in cart item
                async {

                    val goods = try {
                        personalizeRepository.getPopularGoods(PopularGoods.Type.RECENT_GOODS_IN_CART_ITEM)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    setState {
                        copy(
                            recentGoodsInCartItem = goods
                        )
                    }

                    // Second pass: every item id across all categories is joined into one string
                    // for a single lookup, e.g. ids a and b in one category and c in another give
                    // "a,b,c".
                    goods?.data?.let {

                        getGoodsOverviewList(
                            it.flatMap { item -> item.data }
                                .joinToString(",") { data -> data.id }
                        )
                            .takeIf { map -> map.isNotEmpty() }
                            ?.let { map ->

                                setState {
                                    // The reducer reads recentGoodsInCartItem from state at the
                                    // time it runs rather than the local goods value; items with
                                    // no matching overview are kept unchanged.
                                    copy(
                                        recentGoodsInCartItem = recentGoodsInCartItem?.copy(
                                            data = recentGoodsInCartItem.data.map { category ->
                                                category.copy(
                                                    data = category.data.map { item ->
                                                        map[item.id]?.let { overview ->
                                                            item.copy(
                                                                lowestGoodsCouponInfo = overview.lowestGoodsCouponInfo
                                                            )
                                                        } ?: item
                                                    }
                                                )
                                            }
                                        )
                                    )
                                }
                            }
                    }
                },

                // daily deals
                async {

                    val deals = try {
                        shopGatewayRepository.getDailyDeals()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    setState {
                        copy(
                            dailyDeals = deals
                        )
                    }

                    // Same coupon enrichment as for recent cart goods, but deal items sit in a
                    // flat list, so their ids are joined directly.
                    deals?.data?.let {

                        getGoodsOverviewList(
                            it.joinToString(",") { item -> item.id }
                        )
                            .takeIf { map -> map.isNotEmpty() }
                            ?.let { map ->

                                setState {
                                    copy(
                                        dailyDeals = dailyDeals?.copy(
                                            data = dailyDeals.data.map { item ->
                                                map[item.id]?.let { overview ->
                                                    item.copy(
                                                        lowestGoodsCouponInfo = overview.lowestGoodsCouponInfo
                                                    )
                                                } ?: item
                                            }
                                        )
                                    )
                                }
                            }
                    }
                },

                // new goods
                async {

                    val overviews = try {
                        shopGatewayRepository.getNewGoodsOverviews()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    setState {
                        copy(
                            newGoodsOverviews = overviews
                        )
                    }
                },

                // store home catalogs
                async {

                    val catalogs = try {
                        getStoreHomeCatalogs()
                    } catch (e: Exception) {
                        e.printStackTrace()

                        // A failed catalog load yields an empty display instead of null, so the
                        // hashtag selection below falls back to IdUtils.empty().
                        StoreHomeCatalogsDisplay(
                            homeCatalogs = StoreHomeCatalogs(emptyList()),
                            goodsMap = emptyMap(),
                            couponMap = emptyMap()
                        )
                    }

                    setState {

                        // Defaults the selected hashtag to the first catalog's label, which
                        // overwrites any hashtag chosen earlier each time this fetch runs.
                        copy(
                            selectedCatalogsHashtag = catalogs
                                .homeCatalogs
                                .data
                                .firstOrNull()
                                ?.label
                                ?: IdUtils.empty(),
                            catalogs = catalogs
                        )
                    }
                }
            )
                .forEach { it.await() }

            // Reached only after every job's await has returned; the timestamp marks when the
            // whole load completed and is stored in the Success value.
            val fetchedAt = System.currentTimeMillis()
            setState {
                copy(
                    initialFetchRequest = Success(fetchedAt)
                )
            }
        } catch (e: Exception) {
            // Catches errors outside the per-section catches, such as from awaitState or setState,
            // and marks the whole fetch as failed.
            e.printStackTrace()
            setState { copy(initialFetchRequest = Fail(e)) }
        }
    }

    fun selectHashtag(hashtag: String) {
        setState { copy(selectedCatalogsHashtag = hashtag) }
    }

    fun selectIndex(index: Int) {
        // The index is stored under selectedNewGoodsCategoryId as given, with no range check.
        setState { copy(selectedNewGoodsCategoryId = index) }
    }

    fun startTicker() {

        // Disposing the previous subscription first keeps repeated starts from leaving several
        // intervals updating state at once.
        timerDisposable?.dispose()

        // The interval emits its first tick one second after subscribing, and each tick writes the
        // wall-clock time into state; the subscription is also handed to addDisposable.
        timerDisposable = addDisposable(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.computation())
                .subscribeBy {
                    val timeMillis = System.currentTimeMillis()
                    setState { copy(currentTimeMillis = timeMillis) }
                }
        )
    }

    fun stopTicker() {
        // The reference is kept after disposal, so a later startTicker disposes it again, which
        // RxJava treats as a no-op.
        timerDisposable?.dispose()
    }

    /**
     * Returns overviews keyed by id for lookup by item id, and when two overviews share an id,
     * associateBy keeps the last. An empty id string returns an empty map without a call, and any
     * error also yields an empty map, which callers skip through takeIf.
     */
    private suspend fun getGoodsOverviewList(ids: String): Map<String, GoodsOverviewContent> {

        return try {
            if (ids.isEmpty()) return emptyMap()

            shopGatewayRepository
                .getGoodsOverviewContents(ids)
                .associateBy { it.id }
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /**
     * The companion object acts as the Mavericks factory, so the framework can build this view
     * model from its class.
     */
    companion object : MvRxViewModelFactory<BrowseGoodsViewModel, BrowseGoodsState>(BrowseGoodsViewModel::class)
}
