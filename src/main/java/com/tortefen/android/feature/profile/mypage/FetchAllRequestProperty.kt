/*
 * Wraps MyFollowingsState's fetchAllRequest getter in a singleton one-receiver property reference.
 */
package com.tortefen.android.feature.profile.mypage

import com.tortefen.android.feature.follows.MyFollowingsState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to MyFollowingsState.fetchAllRequest.
internal object FetchAllRequestProperty : PropertyReference1Impl(MyFollowingsState::class.java, "fetchAllRequest", "getFetchAllRequest()Lcom/airbnb/mvrx/Async;", 0) {
  /**
   * Casts the receiver and returns its Async value; any other receiver type fails the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as MyFollowingsState).fetchAllRequest
}
