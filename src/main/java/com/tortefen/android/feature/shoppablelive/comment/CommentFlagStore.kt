/*
 * Tracks whether the current user has flagged another user and runs the fetch, flag and unflag
 * requests. Each request action builds an Rx stream whose success or error is mapped to a Notify
 * action, passes it to bindStream and returns a pending state. The matching Notify action sets the
 * final or failed state and the flag value.
 */
package com.tortefen.android.feature.shoppablelive.comment

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker

class CommentFlagStore(private val apiServiceManager: ApiServiceManager) :
    ActionViewModel<CommentFlagStore.Action, CommentFlagStore.ViewData>() {

  override fun createInitialViewData(): ViewData {
    return ViewData()
  }

  /**
   * Every branch returns a copy of the given ViewData; network calls happen only as a side effect
   * through bindStream, and the current state is never checked first.
   */
  override fun createReducer(): ((viewData: ViewData, action: Action) -> ViewData) {
    return { viewdata: ViewData, action: Action ->
      when (action) {

        is Action.GetFlaggedState -> {
          // Success carries the response's data, while any error becomes false, so a failed fetch
          // reads as not flagged.
          val stream = apiServiceManager.getFlaggedByMe(action.userId)
              .map(FlaggedStateMapper)
              .onErrorReturn(FlaggedStateErrorMapper)
          bindStream(stream)
          viewdata.copy(state = FlagState.FLAG_STATE_LOADING)
        }

        is Action.NotifyFlaggedState -> {
          viewdata.copy(
              state = FlagState.FLAG_STATE_LOADED,
              flaggedState = action.flaggedState
          )
        }

        is Action.FlagUser -> {
          // The flag call has no value, so toSingleDefault supplies NotifyFlagComplete(true); the
          // error mapper keeps this pre-request viewdata to fall back on.
          val stream = apiServiceManager.flagUser(action.userId, action.reason)
              .toSingleDefault<Action>(Action.NotifyFlagComplete(true))
              .onErrorReturn(FlagUserErrorMapper(viewdata))
          bindStream(stream)
          viewdata.copy(state = FlagState.USER_FLAGGING)
        }

        is Action.NotifyFlagComplete -> {
          viewdata.copy(state = FlagState.USER_FLAGGED, flaggedState = action.flaggedState)
        }

        is Action.NotifyFlagFail -> {
          viewdata.copy(
              state = FlagState.USER_FLAGGING_FAILED,
              flaggedState = action.flaggedState
          )
        }

        is Action.UnflagUser -> {
          // Success yields NotifyUnflagComplete(false); errors are mapped against the flag value
          // held before this request.
          val stream = apiServiceManager.unflagUser(action.userId)
              .toSingleDefault<Action>(Action.NotifyUnflagComplete(false))
              .onErrorReturn(UnflagUserErrorMapper(viewdata))
          bindStream(stream)
          viewdata.copy(state = FlagState.USER_UNFLAGGING)
        }

        is Action.NotifyUnflagComplete -> {
          viewdata.copy(state = FlagState.USER_UNFLAGGED, flaggedState = action.flaggedState)
        }

        is Action.NotifyUnflagFail -> {
          viewdata.copy(
              state = FlagState.USER_UNFLAGGING_FAILED,
              flaggedState = action.flaggedState
          )
        }
      }
    }
  }

  sealed class Action {
    data class GetFlaggedState(val userId: Int) : Action()
    data class NotifyFlaggedState(val flaggedState: Boolean) : Action()

    data class FlagUser(val userId: Int, val reason: String) : Action()
    data class NotifyFlagComplete(val flaggedState: Boolean) : Action()
    data class NotifyFlagFail(val flaggedState: Boolean) : Action()

    data class UnflagUser(val userId: Int) : Action()
    data class NotifyUnflagComplete(val flaggedState: Boolean) : Action()
    data class NotifyUnflagFail(val flaggedState: Boolean) : Action()
  }

  /**
   * The store starts in NONE with the user treated as not flagged until a fetch or flag result
   * arrives.
   */
  data class ViewData(
      val state: FlagState = FlagState.NONE,
      val flaggedState: Boolean = false
  ) : SharedFeatureMarker

  enum class FlagState {
    NONE,
    FLAG_STATE_LOADING,
    FLAG_STATE_LOADED,
    USER_FLAGGING,
    USER_FLAGGED,
    USER_FLAGGING_FAILED,
    USER_UNFLAGGING,
    USER_UNFLAGGED,
    USER_UNFLAGGING_FAILED
  }
}
