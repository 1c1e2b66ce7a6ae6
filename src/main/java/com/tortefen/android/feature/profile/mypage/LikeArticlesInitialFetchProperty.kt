/*
 * Wraps LikeArticlesState's initialFetch getter in a singleton one-receiver property reference.
 */
package com.tortefen.android.feature.profile.mypage

import com.tortefen.android.feature.profile.mypage.mvrx.LikeArticlesState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LikeArticlesState.initialFetch.
internal object LikeArticlesInitialFetchProperty : PropertyReference1Impl(LikeArticlesState::class.java, "initialFetch", "getInitialFetch()Lcom/airbnb/mvrx/Async;", 0) {
  /**
   * Casts the receiver and returns its Async value; any other receiver type fails the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as LikeArticlesState).initialFetch
}
