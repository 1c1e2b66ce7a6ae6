/*
 * Hosts the start screen where a user picks a sign-up or login method and moves on to the main
 * screen once a session exists. Button clicks go through an IntroLoginHelper, set as this
 * activity's listener, or launch email and SNS screens with request codes 100 and 101. Providers
 * report back through completeLogin, which shows an error, sends a dormant account to recovery
 * (request code 102) or stores the user. Every successful route saves any pending return URL as a
 * deferred deep link, starts MainActivity and finishes this activity.
 */
package com.tortefen.android.feature.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ProgressBar
import app.event.EventTracker
import com.airbnb.deeplinkdispatch.DeepLink
import com.kakao.sdk.common.model.AuthError
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickJoinEmailEvent
import com.tortefen.android.analytics2.ClickJoinGoogleEvent
import com.tortefen.android.analytics2.ClickJoinKakao
import com.tortefen.android.analytics2.ClickLoginEmail
import com.tortefen.android.analytics2.LoginSuccess
import com.tortefen.android.analytics2.VisitStartPage
import com.tortefen.android.binding.StartActivityBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigFetcher
import com.tortefen.android.feature.auth.GoogleSignInManager
import com.tortefen.android.feature.auth.LegacyFacebookAuth
import com.tortefen.android.feature.intro.dormant.DormantAccountActivity
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity
import com.tortefen.android.feature.intro.signup.KakaoSignUpActivity
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.feature.shoppablelive.miniplayer.MiniPlayer
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.session.SessionManager
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.common.IdUtils
import com.tortefen.common.util.showToast
import com.tortefen.common.util.showToastRes
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.Credential
import com.tortefen.network.model.auth.SSUserResult
import javax.inject.Inject
import retrofit2.HttpException

class StartActivity : InjectedActivity() {

  @Inject
  lateinit var sharedPreferenceManager: AppPreferences
  @Inject
  lateinit var eventTracker: EventTracker
  @Inject
  lateinit var remoteConfigHelper: RemoteConfigFetcher
  @Inject
  lateinit var facebookManager: LegacyFacebookAuth
  @Inject
  lateinit var googlePlusManager: GoogleSignInManager
  @Inject
  lateinit var loginManager: SessionManager

  private lateinit var viewBinding: StartActivityBinding

  fun getProgressBar(): ProgressBar = viewBinding.progressBar

  /**
   * Holds a dormant login while the recovery screen is open, so that a RESULT_OK for request 102
   * can finish the same login.
   */
  private var pendingDormantResult: Pair<SSUserResult, AccountUserResult>? = null

  private fun getNicknameOrDefault(it: SSUserResult) = it.nickname ?: "고객"

  /**
   * Maps a failed sign-in to a toast. On 401, a Kakao account goes to IntroLoginHelper for
   * verification and any other account goes to SNS sign-up. Any exception thrown while handling
   * falls back to the connection toast.
   */
  private fun handleSignInError(error: Throwable, data: AccountUserResult) {
    try {
      if (error is HttpException) {
        val httpStatusCode = error.code()
        when (httpStatusCode) {
          NetworkErrors.HttpStatus.BadRequest.code -> showToastRes(R.string.invalid_parameter, Gravity.CENTER)
          NetworkErrors.HttpStatus.Forbidden.code -> showToastRes(R.string.invalid_id_or_password, Gravity.CENTER)
          NetworkErrors.HttpStatus.Unauthorized.code -> {
            // Kakao accounts are verified by the helper, not sent to sign-up.
            if (data.type == AccountUserResult.Type.Kakao) {
              (getListener() as IntroLoginHelper).verifyAccount(data)
            } else {
              SnsSignUpActivity.start(this, data, 101)
            }
          }
          else -> showToastRes(R.string.failed, Gravity.CENTER)
        }
      } else {
        showToastRes(R.string.cannot_connect_to_server)
      }
    } catch (exception: Exception) {
      showToastRes(R.string.cannot_connect_to_server)
    }
  }

  private fun bindClickListeners() {
    // Every SNS button casts getListener() to IntroLoginHelper, so the listener set in onCreate
    // must stay of that type.
    viewBinding.signInWithKakao.setOnClickListener {
      eventTracker.track(ClickJoinKakao)
      (getListener() as IntroLoginHelper).startKakaoLogin()
    }
    viewBinding.signInWithFacebook.setOnClickListener {
      (getListener() as IntroLoginHelper).startFacebookLogin()
    }
    viewBinding.signInWithTwitter.setOnClickListener {
      (getListener() as IntroLoginHelper).startTwitterLogin()
    }
    viewBinding.signInWithGoogle.setOnClickListener {
      eventTracker.track(ClickJoinGoogleEvent())
      (getListener() as IntroLoginHelper).startGoogleLogin()
    }
    viewBinding.signUpWithEmail.setOnClickListener {
      eventTracker.track(ClickJoinEmailEvent())
      // Email sign-up and email login share request code 100, so onActivityResult handles both the
      // same way.
      EmailSignUpActivity.launch(this, 100)
    }
    viewBinding.signInWithEmail.setOnClickListener {
      eventTracker.track(ClickLoginEmail())
      EmailLoginActivity.start(this, 100)
    }
    viewBinding.signInWithEmail.paintFlags = viewBinding.signInWithEmail.paintFlags.plus(Paint.UNDERLINE_TEXT_FLAG)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // start intro
    val loginHelper = IntroLoginHelper().also {
      it.startIntro(this)
    }
    setListener(loginHelper)
    super.onCreate(savedInstanceState)

    // The staging server is marked with a fixed status-bar color.
    if (sharedPreferenceManager.isUsingStagingServer() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = Color.rgb(0xff, 0x7f, 0x00)
    }

    MiniPlayer.get(this).removeView()

    viewBinding = StartActivityBinding.inflate(LayoutInflater.from(this))

    setContentView(viewBinding.root)

    // bind click listeners
    bindClickListeners()

    // event tracking
    eventTracker.track(VisitStartPage())

  }

  private fun handleReturnUrl() {
    val returnURL: String? = intent.getStringExtra("EXTRA_RETURN_URL")
    val deferredDeepLink: String? = when {
      returnURL?.startsWith("https://") == true -> "stsh://web/" + FormatUtils.base64Encode(returnURL)
      returnURL?.startsWith("stsh://") == true -> returnURL
      else -> null
    }
    deferredDeepLink?.let(PrefsHelper::saveDeferredDeepLink)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // The activity is reused under CLEAR_TOP/SINGLE_TOP, so the new intent must replace the old
    // one for handleReturnUrl to see its return URL.
    setIntent(intent)
  }

  /**
   * Only AuthError shows a toast, but every throwable is passed to the tracker.
   */
  fun trackError(throwable: Throwable) {
    when (throwable) {
      is AuthError -> showToastRes(R.string.cannot_connect_to_server)
    }
    eventTracker.trackError(throwable)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results are ignored for all request codes.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        100, 101 -> {
          handleReturnUrl()
          MainActivity.LAUNCHER.start(this@StartActivity,
              marketingPushMessageAgreement = data?.let {
                if (!it.hasExtra("EXTRA_MARKETING_PUSH_MESSAGE_AGREEMENT")) null
                else it.getBooleanExtra("EXTRA_MARKETING_PUSH_MESSAGE_AGREEMENT", false)
              })
          finish()
        }

        102 -> {
          // Clearing isDormant makes the second completeLogin pass take the normal login branch.
          pendingDormantResult?.let{
              (dormantResult,accountUserResult)->
            dormantResult.isDormant = false // 복구 완료
            completeLogin(dormantResult,accountUserResult)
          }
        }

        else -> data?.let {
          // Any other OK result finishes this screen only if it reports "is_loggined" as true.
          val isLogined = it.getBooleanExtra("is_loggined", false)
          if (isLogined) {
            finish()
          }
        }
      }
    }
  }

  /**
   * Entry point for finished provider logins. An error takes priority over the dormant flag. A
   * dormant result with a null id stores the pending pair but opens no screen.
   */
  fun completeLogin(userResult: SSUserResult, accountUser: AccountUserResult) {
    if (userResult.isError()) {
      handleSignInError(userResult.error!!, accountUser)
    } else if (userResult.isDormant == true){
      pendingDormantResult = userResult to accountUser
      userResult.id?.let {
        DormantAccountActivity.start(this, getNicknameOrDefault(userResult), it.toInt(), 102)
      }
    } else {
      loginManager.setUser(userResult.toUser())
      // Navigation waits for a forced remote-config fetch. The toast, the LoginSuccess event,
      // saving the return URL and starting MainActivity all happen only in onFetched.
      remoteConfigHelper.fetch(true, onFetched = {
        showToast(getString(R.string.loggined_with_n, userResult.username ?: IdUtils.empty()), Gravity.CENTER)
        eventTracker.track(LoginSuccess())
        handleReturnUrl()
        MainActivity.LAUNCHER.start(this@StartActivity)
        finish()
      })
    }
  }

  fun openLoginHistory(email: String, credentials: List<Credential>) {
    LoginHistoryActivity.start(this, email, credentials)
  }

  fun startSnsSignUp(accountUser: AccountUserResult) {
    when (accountUser.type) {
      AccountUserResult.Type.Kakao -> KakaoSignUpActivity.start(this, accountUser, 101)
      else -> SnsSignUpActivity.start(this, accountUser, 101)
    }
  }

  object DeepLinkDispatcher {
    @JvmStatic
    @DeepLink("stsh://login")
    fun buildIntent(context: Context, extras: Bundle): Intent =
        Intent(context, StartActivity::class.java)
            .putExtra("EXTRA_RETURN_URL", extras.getString("return_url"))
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
  }

  companion object {
    fun createIntent(context: Context, returnUrl: String? = null): Intent =
        Intent(context, StartActivity::class.java)
            .putExtra("EXTRA_RETURN_URL", returnUrl)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    fun start(context: Context) {
      context.startActivity(Intent(context, StartActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
  }
}
