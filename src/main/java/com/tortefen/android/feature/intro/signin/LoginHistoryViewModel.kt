/*
 * Runs sign-in through four providers and records the resulting user in LoginHistoryState. Each
 * method passes its tokens to a provider object and hands the resulting call to execute. Its
 * reducer copies the user into state when the result holds one, and otherwise returns the state
 * unchanged. withState is entered, but the current state is ignored. The companion factory builds
 * this view model from its state.
 */
package com.tortefen.android.feature.intro.signin

import com.tortefen.android.feature.intro.signin.factory.FacebookSignIn
import com.tortefen.android.feature.intro.signin.factory.GoogleSignIn
import com.tortefen.android.feature.intro.signin.factory.KakaoSignIn
import com.tortefen.android.feature.intro.signin.factory.TwitterSignIn
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class LoginHistoryViewModel(
  initialState: LoginHistoryState,
  private val googleSignIn: GoogleSignIn,
  private val twitterSignIn: TwitterSignIn,
  private val kakaoSignIn: KakaoSignIn,
  private val facebookSignIn: FacebookSignIn
) : MvRxViewModel<LoginHistoryState>(initialState) {

  // The state only changes once a signed-in user is available
  fun signInWithGoogle(
    email: String?,
    token: String?,
    deviceToken: String?
  ) = withState { _ ->
    execute(googleSignIn(email, token, deviceToken)) { result ->
      result()?.let { user -> copy(user = user) } ?: this
    }
  }

  /**
   * Unlike the Google path, all Twitter parameters are non-null, so callers must supply the OAuth
   * token, the secret, the id and the device token.
   */
  fun signInWithTwitter(
    oauthToken: String,
    oauthTokenSecret: String,
    id: String,
    deviceToken: String
  ) = withState { _ ->
    execute(twitterSignIn(oauthToken, oauthTokenSecret, id, deviceToken)) { result ->
      result()?.let { user -> copy(user = user) } ?: this
    }
  }

  fun signInWithKakao(
    id: String,
    accessToken: String,
    deviceToken: String
  ) = withState { _ ->
    execute(kakaoSignIn(id, accessToken, deviceToken)) { result ->
      result()?.let { user -> copy(user = user) } ?: this
    }
  }

  fun signInWithFacebook(
    id: String,
    accessToken: String,
    deviceToken: String
  ) = withState { _ ->
    execute(facebookSignIn(id, accessToken, deviceToken)) { result ->
      result()?.let { user -> copy(user = user) } ?: this
    }
  }

  /**
   * The companion factory creates this view model for LoginHistoryState.
   */
  companion object : MvRxViewModelFactory<LoginHistoryViewModel, LoginHistoryState>(LoginHistoryViewModel::class)
}
