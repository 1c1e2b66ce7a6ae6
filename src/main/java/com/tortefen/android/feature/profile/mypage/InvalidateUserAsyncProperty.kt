/*
 * Wraps UserState's invalidateUserAsync getter in a singleton one-receiver property reference.
 */
package com.tortefen.android.feature.profile.mypage

import com.tortefen.android.user.UserState
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to UserState.invalidateUserAsync.
internal object InvalidateUserAsyncProperty : PropertyReference1Impl(UserState::class.java, "invalidateUserAsync", "getInvalidateUserAsync()Lcom/airbnb/mvrx/Async;", 0) {
  /**
   * Casts the receiver and returns its Async value; any other receiver type fails the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as UserState).invalidateUserAsync
}
