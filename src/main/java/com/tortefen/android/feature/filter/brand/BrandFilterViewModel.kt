/*
 * Holds the brand filter state: it runs brand-name searches and tracks which brands the user has
 * picked. searchBrands pushes text into a subject whose pipeline drops repeats and waits for a 200
 * ms pause. It then fetches brands using the fixed criteria from initialState.initialData plus the
 * typed name, setting the request to Loading at start and to Success or Fail at the end. Selection
 * changes go through toggleBrand and clearSelectedBrands, and every state change is a small
 * reducer object passed to setState.
 */
package com.tortefen.android.feature.filter.brand

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.IdUtils
import com.tortefen.network.model.search.GoodsFilterInfoBrand
import com.tortefen.network.model.shop.brand.BrandOverview
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class BrandFilterViewModel(
    initialState: BrandFilterState,
    private val getGoodsFilterInfoBrand: GetGoodsFilterInfoBrand
) : MvRxViewModel<BrandFilterState>(initialState) {


    /**
     * Serialized so that onNext calls from different threads reach the pipeline one at a time;
     * RxJava can't carry null, which is why searchBrands replaces null with IdUtils.empty().
     */
    private val brandNameSubject = PublishSubject.create<String>().toSerialized()

    /**
     * retry resubscribes the whole chain, so distinctUntilChanged starts fresh and the same query
     * sent again after a failure triggers a new fetch.
     */
    init {
        // Each query pushed through searchBrands refetches the brand list; a blank query fetches without a name filter
        brandNameSubject
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMapSingle {
                    // Every criterion except the brand name comes from initialState, so later
                    // state changes don't alter what is sent.
                    getGoodsFilterInfoBrand.fetchGoodsFilterInfoBrand(
                            initialState.initialData.goodsType,
                            if (it.isBlank()) null else it,
                            initialState.initialData.keyword,
                            initialState.initialData.categoryIds,
                            initialState.initialData.brandIds,
                            initialState.initialData.catalogIds,
                            initialState.initialData.themeIds,
                            initialState.initialData.minPrice,
                            initialState.initialData.maxPrice,
                            initialState.initialData.freeDelivery
                    ).doOnSubscribe {
                        setState(ClearBrandsState)
                    }
                }
                // A failed fetch sets the failure and the stream takes the next query.
                .doOnError { setState(FailBrandsState(it)) }
                .retry()
                .subscribeBy(
                        onNext = { setState(SuccessBrandsState(it)) }
                )
                .disposeOnClear()
    }

    /**
     * Works by brand id: a selected brand is removed and an unselected one is added, e.g. {7: A}
     * becomes {} and toggling A again gives {7: A}.
     */
    private class ToggleBrandSelection(private val brandOverview: BrandOverview): (BrandFilterState) -> BrandFilterState {

        override fun invoke(state: BrandFilterState): BrandFilterState {
            // Copied so the previous state's map is left unchanged.
            val current = state.selectedBrands.toMutableMap()
            if (current.containsKey(brandOverview.id)) {
                current.remove(brandOverview.id)
            } else {
                current[brandOverview.id] = brandOverview
            }
            return state.copy(selectedBrands = current)
        }
    }

    private class SuccessBrandsState(private val brand: GoodsFilterInfoBrand): (BrandFilterState) -> BrandFilterState {
        override fun invoke(state: BrandFilterState): BrandFilterState {
            return state.copy(
                    getGoodsFilterInfoBrandRequest = Success(brand),
                    brands = brand.data
            )
        }
    }

    /**
     * Leaves brands as they were, so the last successful results stay in state.
     */
    private class FailBrandsState(private val error: Throwable): (BrandFilterState) -> BrandFilterState {

        override fun invoke(state: BrandFilterState): BrandFilterState {
            return state.copy(
                    getGoodsFilterInfoBrandRequest = Fail(error)
            )
        }
    }

    /**
     * Only marks the request Loading; brands and selection stay unchanged.
     */
    private object ClearBrandsState: (BrandFilterState) -> BrandFilterState {
        override fun invoke(state: BrandFilterState): BrandFilterState {
            return state.copy(
                    getGoodsFilterInfoBrandRequest = Loading()
            )
        }
    }

    private object ClearSelectedBrands: (BrandFilterState) -> BrandFilterState {

        override fun invoke(state: BrandFilterState): BrandFilterState {
            return state.copy(
                    selectedBrands = mapOf()
            )
        }

    }

    fun clearSelectedBrands() = setState(ClearSelectedBrands)

    fun searchBrands(query: String? = null) {
        brandNameSubject.onNext(query ?: IdUtils.empty())
    }

    companion object : MvRxViewModelFactory<BrandFilterViewModel, BrandFilterState>(BrandFilterViewModel::class)

    fun toggleBrand(brandOverview: BrandOverview) {
        setState(ToggleBrandSelection(brandOverview))
    }
}
