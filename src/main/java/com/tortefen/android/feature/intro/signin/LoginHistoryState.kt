/*
 * Screen state holding the email, the stored credentials and, once a sign-in succeeds, the
 * signed-in user.
 */
package com.tortefen.android.feature.intro.signin

import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.auth.Credential
import com.tortefen.network.model.user.User

data class LoginHistoryState(
  val email: String,
  val credentials: List<Credential> = listOf(),
  val user: User? = null
) : MavericksState {

  /**
   * Builds the initial state straight from LoginHistoryArgs, with user left null.
   */
  constructor(args: LoginHistoryArgs) : this(args.email, args.credentials)
}
