/*
 * Maps any error from the flagged-state fetch to NotifyFlaggedState(false), ignoring the
 * throwable.
 */
package com.tortefen.android.feature.shoppablelive.comment

import io.reactivex.functions.Function

object FlaggedStateErrorMapper : Function<Throwable, CommentFlagStore.Action> {
  override fun apply(it: Throwable): CommentFlagStore.Action {
    return CommentFlagStore.Action.NotifyFlaggedState(false)
  }
}
