package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.data.shop.goods.GoodsRepository
import com.tortefen.network.model.goods.Goods
import com.tortefen.network.model.shop.restock.RequestRestockNotification

abstract class GoodsDetailViewModel(
    state: GoodsDetailState,
    private val goodsRepository: GoodsRepository
) : MavericksViewModel<GoodsDetailState>(state) {

    fun requestRestockNotification(optionId: String, subOptionIds: List<String>) {
        withState(RestockNotificationStateHandler(optionId, subOptionIds))
    }

    fun toggleSubOption(id: String) =
        setState(ToggleSubOptionReducer(id))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class ToggleSubOptionReducer(private val id: String) : (GoodsDetailState) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState): GoodsDetailState {
            // A present id is removed, a missing one appended; the copy keeps the previous state's
            // list unchanged.
            val newVal = state.qnaReplyOpenedIds.toMutableList()
            if (newVal.contains(id)) newVal.remove(id)
            else newVal.add(id)
            return state.copy(qnaReplyOpenedIds = newVal)
        }
    }

    fun setSelectedSubOptions(selectedSubOptions: List<Goods.Option>) =
        setState(SetSelectedSubOptionsReducer(selectedSubOptions))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetSelectedSubOptionsReducer(private val selectedSubOptions: List<Goods.Option>) : (GoodsDetailState) -> GoodsDetailState {
        // Replaces the whole list; nothing is merged with the previous selection.
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(selectedSubOptions = selectedSubOptions)
    }

    fun setSelectedOptions(selectedOptions: Map<Goods.Option, Int>) =
        setState(SetSelectedOptionsReducer(selectedOptions))

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetSelectedOptionsReducer(private val selectedOptions: Map<Goods.Option, Int>) : (GoodsDetailState) -> GoodsDetailState {
        // Replaces the whole map, quantities included; nothing is merged.
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(selectedOptions = selectedOptions)
    }

    /**
     * first is the map key and second the expanded flag.
     */
    fun setReviewDescriptionExpandedState(field: Pair<Int, Boolean>) {
        setState(PutSelectedOptionReducer(field.first, field.second))
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class PutSelectedOptionReducer(private val key: Int, private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState) =
            state.copy(
                reviewDescriptionExpandedMap = state.reviewDescriptionExpandedMap.toMutableMap().apply {
                    this[key] = value
                }
            )
    }

    fun setReviewAnswersExpandedStateFalse() {
        setState(SetFlagStateReducer(false))
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetFlagStateReducer(private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState) =
            state.copy(isReviewAnswersExpanded = value)
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SetBooleanStateReducer(private val value: Boolean) : (GoodsDetailState) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState) =
            state.copy(isDescriptionExpand = value)
    }

    /**
     * 비동기 요청을 하지 않는 상태 변경에 대한 reducer 입니다.
     */
    class SelectContentsTabReducer(private val tabItem: GoodsDetailContentsTab.TabItem) : (GoodsDetailState) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState) =
            state.copy(selectedContentsTabItem = tabItem)
    }

    /**
     * async 결과를 giftGoodsRequest 에 반영하는 reducer 입니다.
     */
    object RestockRequestReducer : (GoodsDetailState, Async<Unit>) -> GoodsDetailState {
        override fun invoke(state: GoodsDetailState, request: Async<Unit>) =
            state.copy(giftGoodsRequest = request)
    }

    /**
     * optionTitles 가 비어 있으면 첫 번째 옵션을 수량 1 로 selectedOptions 에 넣고,
     * selectedSubOptions 는 비워 줍니다.
     */
    object InitialOptionSelectionReducer : (GoodsDetailState) -> GoodsDetailState {
        /**
         * If goods is null, optionTitles counts as empty but there is no first option, so
         * selectedOptions becomes an empty map.
         */
        override fun invoke(state: GoodsDetailState): GoodsDetailState =
            state.copy(
                selectedSubOptions = emptyList(),
                selectedOptions = state.goods?.optionInfo?.options?.firstOrNull()
                    .takeIf { state.goods?.optionInfo?.optionTitles.isNullOrEmpty() }
                    ?.let { mapOf(it to 1) }
                    .orEmpty()
            )
    }

    /**
     * 비동기 요청을 하고 async 상태에 따라 처리를 다 하는 reducer 입니다.
     */
    inner class RestockNotificationStateHandler(
        private val optionId: String,
        private val subOptionIds: List<String>
    ) : (GoodsDetailState) -> Unit {
        override fun invoke(state: GoodsDetailState) {
            // A tap while a restock request is still Loading is dropped, so at most one request is
            // in flight at a time.
            if (state.restockNotificationRequest is Loading) return
            suspend {
                goodsRepository.requestRestockNotification(
                    state.goodsId,
                    RequestRestockNotification(optionId, subOptionIds)
                )
            }.execute { result ->
                // 재입고 알림 신청에 성공하면 해당 옵션을 갱신하고 선택된 하위 옵션을 비워 줍니다.
                if (result() != null) {
                    // On success only the option whose id equals optionId gets isSelected = true;
                    // a null goods stays null, and null options become empty.
                    copy(
                        goods = goods?.copy(
                            optionInfo = goods.optionInfo?.copy(
                                options = goods.optionInfo?.options?.map {
                                    if (it.id == optionId) it.copy(isSelected = true)
                                    else it
                                }.orEmpty()
                            )
                        ),
                        restockNotificationRequest = result,
                        selectedSubOptions = emptyList()
                    )
                } else {
                    // On failure goods and the selected sub-options are kept as they were.
                    copy(restockNotificationRequest = result)
                }
            }
        }
    }
}
