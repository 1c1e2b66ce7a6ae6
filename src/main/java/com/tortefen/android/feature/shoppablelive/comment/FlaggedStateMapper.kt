/*
 * Passes the boolean data of the fetch response through as NotifyFlaggedState, which marks the
 * store as loaded.
 */
package com.tortefen.android.feature.shoppablelive.comment

import com.tortefen.network.model.BooleanResponse
import io.reactivex.functions.Function

object FlaggedStateMapper : Function<BooleanResponse, CommentFlagStore.Action> {
  override fun apply(it: BooleanResponse): CommentFlagStore.Action {
    return CommentFlagStore.Action.NotifyFlaggedState(it.data)
  }
}
