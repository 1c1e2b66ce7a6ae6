package com.tortefen.android.feature.shoppablelive.comment

import com.tortefen.network.model.BooleanResponse
import e.b.g0.k_2

object FlaggedStateMapper : k_2<BooleanResponse, CommentFlagStore.Action> {
  /**
   * The response's boolean becomes flaggedState directly, with no further checks.
   */
  override fun apply(it: BooleanResponse): CommentFlagStore.Action {
    return CommentFlagStore.Action.NotifyFlaggedState(it.data)
  }
}
