/*
 * Drives a price-range filter: loadPriceFilter fetches the selectable price bounds plus an initial
 * goods count, then setPriceRange feeds user-chosen bounds into a debounced stream that refreshes
 * the count. Both paths reuse the search criteria in the state's initialData, so only the price
 * selection varies between requests. setPriceRange is ignored until the bounds request has
 * succeeded, so loadPriceFilter must run first. Progress is exposed through the Async request
 * fields, and each successful count is copied into total.
 */
package com.tortefen.android.feature.filter.price

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class PriceFilterViewModel(
    initialState: PriceFilterState,
    private val getGoodsFilterInfoPrice: GoodsFilterPriceLoader,
    private val getGoodsCount: GoodsCountLoader
) : MvRxViewModel<PriceFilterState>(initialState) {

    /**
     * Serialized so that onNext calls from different threads reach the pipeline one at a time.
     */
    private val goodsCountSubject: Subject<Pair<Int?, Int?>> = PublishSubject.create<Pair<Int?, Int?>>().toSerialized()

    companion object : MvRxViewModelFactory<PriceFilterViewModel, PriceFilterState>(PriceFilterViewModel::class)

    init {
        initialState.initialData.apply {
            // distinctUntilChanged drops a repeated identical pair, and debounce waits until input
            // has been quiet for 200 ms. switchMapSingle discards the result of any count request
            // still in flight when a newer pair arrives.
            goodsCountSubject
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMapSingle { minMaxPrice ->
                    getGoodsCount.fetchGoodsCount(
                        keyword = keyword,
                        categoryIds = categoryIds,
                        brandIds = brandIds,
                        catalogIds = catalogIds,
                        themeIds = themeIds,
                        selectedMinPrice = minMaxPrice.first,
                        selectedMaxPrice = minMaxPrice.second,
                        freeDelivery = freeDelivery
                    ).doOnSubscribe {
                        setState { copy(getGoodsCountRequest = Loading()) }
                    }
                }
                .doOnError {
                    // Marks the failure before retry() resubscribes to the subject. The new
                    // subscription has a fresh distinctUntilChanged, so sending the same pair
                    // again triggers a new request.
                    setState {
                        copy(getGoodsCountRequest = Fail(it))
                    }
                }
                .retry()
                .subscribeBy(
                    onError = {
                        setState {
                            copy(getGoodsCountRequest = Fail(it))
                        }
                    },
                    onNext = {
                        setState {
                            copy(
                                getGoodsCountRequest = Success(it),
                                total = it.total
                            )
                        }
                    }
                )
                .disposeOnClear()
        }
    }

    /**
     * Keeps the price only if it lies within the inclusive bounds. For example, 500 within
     * 100..1000 stays 500, while 2000 becomes null. A null bound counts as 0, so missing bounds
     * give 0..0.
     */
    fun filterMinPriceInRange(minPrice: Int?, min: Int?, max: Int?) =
        minPrice?.takeIf { it in (min ?: 0)..(max ?: 0) }

    fun filterMaxPriceInRange(maxPrice: Int?, min: Int?, max: Int?) =
        maxPrice?.takeIf { it in (min ?: 0)..(max ?: 0) }

    /**
     * Dropped before the bounds are known, because until then nothing can be shown against the
     * count.
     */
    fun setPriceRange(minPrice: Int?, maxPrice: Int?) {
        withState { state ->
            if (state.getGoodsFilterInfoPriceRequest !is Success<*>) return@withState
            goodsCountSubject.onNext(minPrice to maxPrice)
        }
    }

    fun loadPriceFilter() {
        withState { state ->
            if (state.getGoodsFilterInfoPriceRequest is Loading<*>) return@withState
            getGoodsFilterInfoPrice.fetchGoodsFilterInfoPrice(
                keyword = state.initialData.keyword,
                categoryIds = state.initialData.categoryIds,
                brandIds = state.initialData.brandIds,
                catalogIds = state.initialData.catalogIds,
                themeIds = state.initialData.themeIds,
                freeDelivery = state.initialData.freeDelivery
            ).flatMap {
                // The initial selections are first checked against the fetched bounds, and any
                // value out of range is sent as null. The two results are paired so that a single
                // execute can update the state from both.
                getGoodsCount.fetchGoodsCount(
                    keyword = state.initialData.keyword,
                    categoryIds = state.initialData.categoryIds,
                    brandIds = state.initialData.brandIds,
                    catalogIds = state.initialData.catalogIds,
                    themeIds = state.initialData.themeIds,
                    selectedMinPrice = filterMinPriceInRange(state.initialData.selectedMinPrice, it.price.min, it.price.max),
                    selectedMaxPrice = filterMaxPriceInRange(state.initialData.selectedMaxPrice, it.price.min, it.price.max),
                    freeDelivery = state.initialData.freeDelivery
                ).map { goodsCount ->
                    Pair(it, goodsCount)
                }
            }.execute { result ->
                result.invoke()?.let { (goodsFilterInfoPrice, goodsCount) ->
                    copy(
                        getGoodsFilterInfoPriceRequest = result,
                        total = goodsCount.total,
                        minPrice = goodsFilterInfoPrice.price.let { (it.min / it.interval) * it.interval },
                        maxPrice = ceil(goodsFilterInfoPrice.price.let { it.max / it.interval.toDouble() }).toInt() * goodsFilterInfoPrice.price.interval,
                        interval = goodsFilterInfoPrice.price.interval
                    )
                } ?: copy(getGoodsFilterInfoPriceRequest = result)
            }
        }
    }
}
