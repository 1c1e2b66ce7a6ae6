/*
 * Loads the user's store activity through an action-driven reducer. LoadStatus starts a background
 * fetch and moves the view data to loading. The fetch yields ShoppingStatusLoaded or LoadFailed,
 * and the reducer turns those into loaded or failed view data.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.mypage.StoreActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

class ShoppingStatusKore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val shopGatewayRepository: ShopRepository
) : ActionViewModel<ShoppingStatusKore.ShoppingStatusAction, ShoppingStatusKore.ShoppingStatusViewData>() {
    data class ShoppingStatusViewData(
        val state: ShoppingStatusState = ShoppingStatusState.INIT,
        val storeActivity: StoreActivity? = null
    ) : SharedFeatureMarker

    /**
     * Stays INIT until the first LoadStatus arrives.
     */
    enum class ShoppingStatusState {
        INIT,
        LOADING_SHOPPING_STATUS,
        SHOPPING_STATUS_LOADED,
        SHOPPING_STATUS_LOAD_FAILED
    }

    sealed class ShoppingStatusAction {
        object LoadStatus : ShoppingStatusAction()
        data class ShoppingStatusLoaded(val storeActivity: StoreActivity) : ShoppingStatusAction()
        object LoadFailed : ShoppingStatusAction()
    }

    override fun createInitialViewData(): ShoppingStatusViewData = ShoppingStatusViewData()

    override fun createReducer(): (ShoppingStatusViewData, ShoppingStatusAction) -> ShoppingStatusViewData =
        { viewData, action ->
            when (action) {
                ShoppingStatusAction.LoadStatus -> {
                    // The fetch runs on coroutineDispatcher wrapped as an Rx Single, and
                    // exceptions are caught inside it, so the Single emits a LoadFailed action
                    // instead of an error.
                    bindStream(
                        rxSingle(coroutineDispatcher) {
                            try {
                                ShoppingStatusAction.ShoppingStatusLoaded(
                                    shopGatewayRepository.getStoreActivity()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ShoppingStatusAction.LoadFailed
                            }
                        }
                    )

                    // Returns the loading state at once, before the fetch finishes.
                    viewData.copy(state = ShoppingStatusState.LOADING_SHOPPING_STATUS)
                }
                is ShoppingStatusAction.ShoppingStatusLoaded -> {
                    // Replaces any earlier storeActivity with the fresh one.
                    viewData.copy(state = ShoppingStatusState.SHOPPING_STATUS_LOADED, storeActivity = action.storeActivity)
                }
                ShoppingStatusAction.LoadFailed -> {
                    // Only the state changes here, so any storeActivity from an earlier successful
                    // load stays in the view data.
                    viewData.copy(state = ShoppingStatusState.SHOPPING_STATUS_LOAD_FAILED)
                }
            }
        }
}
