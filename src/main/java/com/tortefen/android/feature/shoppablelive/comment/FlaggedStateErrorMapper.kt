package com.tortefen.android.feature.shoppablelive.comment

import e.b.g0.k_2

object FlaggedStateErrorMapper : k_2<Throwable, CommentFlagStore.Action> {
  /**
   * Every failure reads as loaded and not flagged, never as an error state.
   */
  override fun apply(it: Throwable): CommentFlagStore.Action {
    return CommentFlagStore.Action.NotifyFlaggedState(false)
  }
}
