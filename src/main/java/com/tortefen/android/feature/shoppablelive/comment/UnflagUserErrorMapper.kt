/*
 * Turns a failed unflag request into NotifyUnflagFail, keeping the flag value held before the
 * request except on HTTP 409.
 */
package com.tortefen.android.feature.shoppablelive.comment

import io.reactivex.functions.Function
import retrofit2.HttpException

class UnflagUserErrorMapper(private val viewData: CommentFlagStore.ViewData) :
    Function<Throwable, CommentFlagStore.Action> {

  override fun apply(it: Throwable): CommentFlagStore.Action {
    return if (it is HttpException && it.code() == 409) {
      // 409 => 신고취소한 상태로 남긴다.
      CommentFlagStore.Action.NotifyUnflagFail(false)
    } else {
      // viewData is the snapshot taken when UnflagUser was reduced.
      CommentFlagStore.Action.NotifyUnflagFail(viewData.flaggedState)
    }
  }
}
