/*
 * Tracks one style-flag request through the states INIT, REQUESTED, COMPLETED and FAILED.
 * Dispatching RequestFlag starts the network call and moves the state to REQUESTED at once. The
 * call's outcome becomes a FlagCompleted or FlagFailed action, which is passed to bindStream, and
 * those two actions set the final state.
 */
package com.tortefen.android.feature.shared.dialog

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker

class FlagMenuViewModel : ActionViewModel<FlagMenuViewModel.Action, FlagMenuViewModel.ViewData>() {

    /**
     * Must be assigned before any RequestFlag reaches the reducer, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiServiceManager: ApiServiceManager

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, Action) -> ViewData {
        return { oldViewData, action ->
            when (action) {
                is Action.RequestFlag -> {
                    // A completed flagStyle call maps to FlagCompleted and any error maps to
                    // FlagFailed, so the stream handed to bindStream emits exactly one action and
                    // never ends in an error.
                    apiServiceManager.flagStyle(action.styleId, action.flag)
                        .toSingleDefault<Action>(Action.FlagCompleted)
                        .onErrorReturnItem(Action.FlagFailed)
                        .apply { bindStream(this) }

                    oldViewData.copy(state = FlagState.REQUESTED)
                }
                is Action.FlagCompleted -> {
                    oldViewData.copy(state = FlagState.COMPLETED)
                }
                is Action.FlagFailed -> {
                    oldViewData.copy(state = FlagState.FAILED)
                }
            }
        }
    }

    sealed class Action {
        data class RequestFlag(val styleId: String, val flag: String) : Action()
        object FlagCompleted : Action()
        object FlagFailed : Action()
    }

    enum class FlagState { INIT, REQUESTED, COMPLETED, FAILED }

    data class ViewData(val state: FlagState = FlagState.INIT) : SharedFeatureMarker
}
