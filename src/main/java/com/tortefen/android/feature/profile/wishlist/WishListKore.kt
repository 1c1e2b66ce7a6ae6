/*
 * Holds the wish list's goods, next-page URL and total in immutable ViewData, changed only by a
 * reducer over Actions. Refresh and LoadMore pass bindStream a repository request, run on the
 * coroutine dispatcher and mapped into a LoadComplete or LoadMoreComplete action. They also mark
 * the state as loading at once. While it is loading, both return the view data unchanged.
 * DeleteItem and UpdateTotal change the view data locally.
 */
package com.tortefen.android.feature.profile.wishlist

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

/**
 * Every repository call runs on coroutineDispatcher.
 */
class WishListKore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val shopGatewayRepository: ShopRepository
) : ActionViewModel<WishListKore.Action, WishListKore.ViewData>() {

    override fun createReducer(): (ViewData, Action) -> ViewData = { oldViewData, action ->
        when (action) {
            is Action.Refresh -> {
                when {
                    // A refresh during any load, including a LoadMore, is dropped rather than
                    // queued.
                    oldViewData.state == State.LOADING_GOODS_LIST -> oldViewData
                    else -> {
                        // A failed request yields an empty page instead of an error.
                        bindStream(rxSingle(coroutineDispatcher) {
                            try {
                                shopGatewayRepository.getPagingGoods()
                            } catch (e: Exception) {
                                PagingGoodsOverviews()
                            }
                        }.map(LoadCompleteMapper))
                        // Old data, nextUrl and total stay visible until LoadComplete replaces all
                        // three.
                        oldViewData.copy(state = State.LOADING_GOODS_LIST)
                    }
                }
            }

            is Action.LoadMore -> {
                when {
                    oldViewData.state == State.LOADING_GOODS_LIST -> oldViewData
                    // A null or blank nextUrl means no further page. This check comes after the
                    // loading guard, so it does not apply during a load.
                    oldViewData.nextUrl.isNullOrBlank() ->
                        oldViewData.copy(state = State.END_OF_GOODS_LIST)
                    else -> {
                        bindStream(rxSingle(coroutineDispatcher) {
                            try {
                                // Reads nextUrl from the view data at reduction time, which the
                                // branch above has checked is non-blank.
                                shopGatewayRepository.getPagingGoodsOverviews(oldViewData.nextUrl)
                            } catch (e: Exception) {
                                PagingGoodsOverviews()
                            }
                        }.map(LoadMoreCompleteMapper))
                        oldViewData.copy(state = State.LOADING_GOODS_LIST)
                    }
                }
            }

            is Action.LoadComplete -> oldViewData.copy(
                state = State.GOODS_LIST_LOAD_COMPLETE,
                data = action.data,
                nextUrl = action.nextUrl,
                total = action.total
            )

            is Action.LoadMoreComplete -> oldViewData.copy(
                state = State.GOODS_LIST_LOAD_MORE_COMPLETE,
                data = oldViewData.data?.plus(action.data),
                nextUrl = action.nextUrl
            )

            is Action.DeleteItem -> oldViewData.copy(
                state = State.IMMEDIATELY_DELETE_ITEM_COMPLETE,
                data = oldViewData.data?.filter { it.id != action.goodsId },
                total = maxOf((oldViewData.total ?: 0) - (oldViewData.data?.count { it.id == action.goodsId } ?: 0), 0)
            )

            is Action.UpdateTotal -> oldViewData.copy(
                state = State.UPDATE_GOODS_LIST_TOTAL
            )
        }
    }

    /**
     * Starts with a null URL, so a LoadMore before any Refresh goes straight to END_OF_GOODS_LIST.
     */
    override fun createInitialViewData(): ViewData = ViewData()

    sealed class Action {
        class Refresh : Action()
        class LoadMore : Action()
        // Replaces data, nextUrl and total outright, so a refresh discards any appended pages.
        class LoadComplete(
            val data: List<GoodsOverviewContent> = emptyList(),
            val nextUrl: String? = null,
            val total: Int = 0
        ) : Action()

        // Its items are appended only if data is non-null; before the first page they are dropped,
        // though nextUrl still updates.
        class LoadMoreComplete(
            val data: List<GoodsOverviewContent> = emptyList(),
            val nextUrl: String? = null
        ) : Action()

        // Removes all items with this id and lowers total by how many were removed, floored at
        // zero: total 5 with 2 matches gives 3, total 1 with 2 matches gives 0, and a null total
        // gives 0.
        class DeleteItem(val goodsId: String) : Action()
        // Changes only the state; data, nextUrl and total stay as they are.
        class UpdateTotal : Action()
    }

    /**
     * END_OF_GOODS_LIST is set only by a LoadMore that finds no next URL.
     */
    enum class State {
        UNINITIALIZED,
        LOADING_GOODS_LIST,
        GOODS_LIST_LOAD_COMPLETE,
        GOODS_LIST_LOAD_MORE_COMPLETE,
        END_OF_GOODS_LIST,
        IMMEDIATELY_DELETE_ITEM_COMPLETE,
        UPDATE_GOODS_LIST_TOTAL
    }

    /**
     * data stays null until the first LoadComplete.
     */
    data class ViewData(
        val state: State = State.UNINITIALIZED,
        val data: List<GoodsOverviewContent>? = null,
        val nextUrl: String? = null,
        val total: Int? = null
    ) : SharedFeatureMarker
}
