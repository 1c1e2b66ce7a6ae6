/*
 * Turns a failed flag request into NotifyFlagFail, keeping the flag value held when FlagUser was
 * reduced except on HTTP 409.
 */
package com.tortefen.android.feature.shoppablelive.comment

import io.reactivex.functions.Function
import retrofit2.HttpException

class FlagUserErrorMapper(private val viewData: CommentFlagStore.ViewData) :
    Function<Throwable, CommentFlagStore.Action> {

  override fun apply(it: Throwable): CommentFlagStore.Action {
    return if (it is HttpException && it.code() == 409) {
      // 409 => 신고된 상태로 남긴다.
      CommentFlagStore.Action.NotifyFlagFail(true)
    } else {
      CommentFlagStore.Action.NotifyFlagFail(viewData.flaggedState)
    }
  }
}
