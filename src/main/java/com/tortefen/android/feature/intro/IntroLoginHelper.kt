/*
 * Drives social sign-in from the start screen for Facebook, Kakao, Google and Twitter. Facebook
 * and Kakao run as Rx chains started here, while Google and Twitter launch another activity and
 * continue in onActivityResult, which maps the request code back to a SourceScreen. Each path
 * builds an AccountUserResult, sends it to the API login call, and on success hands the server
 * result plus that account to the start activity through finishLogin. showProgress and
 * hideProgress bracket the network work by showing the progress bar and blocking touches on the
 * window. Most methods cast the attached activity to StartActivity, so startIntro must attach one
 * first.
 */
package com.tortefen.android.feature.intro

import app.tracking.TrackerHolder
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.AgeRange
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.rx
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.ActivityCallbacks
import com.tortefen.android.intro.TwitterLoginActivity
import com.tortefen.android.analytics2.ClickJoinFacebookEvent
import com.tortefen.android.analytics2.ClickJoinTwitter
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.JoinValidationResult
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.auth.ServiceTerm
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime

class IntroLoginHelper : ActivityCallbacks() {

    /**
     * Runs for every activity result, whatever the request code, so the Facebook manager sees each
     * result before the Google and Twitter dispatch.
     */
    private fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the result on to the Facebook login handler of the start activity
        val startActivity = activity as StartActivity
        startActivity.facebookManager.handleActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns the year followed by a four-character month-day, or null. An explicit birth year
     * wins, and otherwise the lower bound of the age range gives an estimated birth year.
     */
    private fun calculateBirthday(birthYear: String?, birthday: String?, ageRange: AgeRange?): String? {
        if(birthYear != null) {
            // Example: birthYear "1990" with birthday "0315" gives "19900315", and with a null
            // birthday it gives "19900101".
            return "${birthYear}${birthday?: "0101"}"
        }
        if(ageRange != null) {
            val now = DateTime.now()
            val age = when(ageRange) {
                AgeRange.AGE_0_9 -> 0
                AgeRange.AGE_10_14 -> 10
                AgeRange.AGE_15_19 -> 15
                AgeRange.AGE_20_29 -> 20
                AgeRange.AGE_30_39 -> 30
                AgeRange.AGE_40_49 -> 40
                AgeRange.AGE_50_59 -> 50
                AgeRange.AGE_60_69 -> 60
                AgeRange.AGE_70_79 -> 70
                AgeRange.AGE_80_89 -> 80
                AgeRange.AGE_90_ABOVE -> 90
                else -> null
            }
            if(age != null) {
                // With current year Y and AGE_20_29 this gives (Y - 20 + 1) followed by 0101.
                return "${now.year - age + 1}0101"
            }
        }

        // Reached when there is neither a birth year nor a recognised age range.
        return null
    }

    // Lets the start activity report the error
    private fun showError(throwable: Throwable) {
        val startActivity = activity as StartActivity
        startActivity.trackError(throwable)
    }

    /**
     * A null intent, or a parsed user without an id, does nothing, so no progress is shown.
     */
    private fun handleGoogleResult(data: Intent?) {
        if(data == null) { return }
        val startActivity = activity as StartActivity
        val component = TorteFenApp.getInstance().daggerComponent
        val googleUserResult = startActivity.googlePlusManager.parseSignInResult(data)
        if(googleUserResult.id != null) {
            // errorResult turns login failures into an SSUserResult, so those failures reach
            // LoginSuccessListener, which still calls finishLogin, rather than LoginErrorListener.
            component.getApiServiceManager().login(googleUserResult)
                .doOnSubscribe { showProgress() }
                .onErrorResumeNext { error: Throwable -> errorResult(error) }
                .subscribe(LoginSuccessListener(googleUserResult, this, data), LoginErrorListener(component, this, data))
        }

    }

    /**
     * Shared end point of the login paths. The server result is paired with the same account
     * object that was sent to login.
     */
    internal fun finishLogin(userResultLocal: SSUserResult, accountUserLocal: AccountUserResult) {
        val startActivity = activity as StartActivity
        startActivity.completeLogin(userResultLocal, accountUserLocal)
    }

    /**
     * Reads the credentials from fixed extra keys on the intent returned by the Twitter login
     * activity.
     */
    private fun handleTwitterResult(data: Intent?) {
        activity as StartActivity
        val component = TorteFenApp.getInstance().daggerComponent
        if(data == null) { return }
        val userId = data.getStringExtra("user_id")
        val oauthToken = data.getStringExtra("oauth_token")
        val secretToken = data.getStringExtra("secret_token")
        val nickname = data.getStringExtra("user_nickname")
        val profileImageUrl = data.getStringExtra("user_profileimage_url")
        // Twitter accounts always get the gender "female", and the device token comes from the
        // app's client id.
        val twitterResult = AccountUserResult(AccountUserResult.Type.Twitter, userId, nickname,
                                profileUrl = profileImageUrl,
                                gender = "female",
                                deviceToken = TorteFenApp.getInstance().getClientId(),
                                oauthToken = oauthToken,
                                oauthTokenSecret = secretToken)
        // Login is skipped when the built account has no id.
        if(twitterResult.id != null) {
            // Same shape as the Google path but with named classes: ShowProgressAction on
            // subscribe, LoginErrorMapper turning errors into a result, and SignupSuccessListener
            // finishing login.
            component.getApiServiceManager().login(twitterResult)
                .doOnSubscribe(ShowProgressAction(this))
                .onErrorResumeNext(LoginErrorMapper(component, this, data))
                .subscribe(SignupSuccessListener(twitterResult, component, this, data), LoginErrorListener(component, this, data))
        }
    }

    /**
     * Reverses showProgress by clearing the not-touchable flag and hiding the bar. Unlike the
     * casts elsewhere, it does nothing when the activity is not a StartActivity.
     */
    internal fun hideProgress() {
        val startActivity = activity
        if(startActivity is StartActivity) {
            startActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            startActivity.getProgressBar().visibility = View.GONE
        }
    }

    /**
     * Wraps a failure in a successful Single whose SSUserResult is built from the throwable, so
     * subscribers receive errors through their success path.
     */
    internal fun errorResult(it: Throwable): Single<SSUserResult> {
        return Single.just(SSUserResult(it))
    }

    /**
     * Makes the whole window ignore touches while the bar is visible, so the screen stays blocked
     * until hideProgress clears the flag.
     */
    internal fun showProgress() {
        val startActivity = activity
        if(startActivity is StartActivity) {
            startActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            startActivity.getProgressBar().visibility = View.VISIBLE
        }
    }

    /**
     * Chain: request Facebook login, fetch the account user from its token, then log in to the
     * server. The holder carries the account from JoinRequestMapper to AccountResultListener
     * because the login step emits only the server result.
     */
    fun startFacebookLogin() {
        TrackerHolder.eventTracker.track(ClickJoinFacebookEvent())
        val startActivity = activity as StartActivity
        val component = TorteFenApp.getInstance().daggerComponent
        // Stays null if the chain fails before JoinRequestMapper runs, so the error result
        // reaching AccountResultListener skips finishLogin.
        val holder = Ref.ObjectRef<AccountUserResult?>()
        holder.element = null
        startActivity.facebookManager.requestLogin()
            .subscribeOn(Schedulers.io())
            .flatMap(FacebookTokenMapper(startActivity))
            .flatMap(JoinRequestMapper(holder, component, this))
            .onErrorResumeNext { it: Throwable -> errorResult(it) }
            .subscribe(AccountResultListener(holder, this), Consumer { it: Throwable ->
                hideProgress()
                // Only errors that escape onErrorResumeNext end up here, since other failures
                // arrive as an SSUserResult.
                it.printStackTrace()
            })
    }

    /**
     * Chain: choose KakaoTalk or account login, fetch profile, service terms and token together,
     * map them into an AccountUserResult, then log in on the main thread and finish or report the
     * error.
     */
    fun startKakaoLogin() {
        val activity = activity
        val apiServiceManager = TorteFenApp.getInstance().daggerComponent.getApiServiceManager()
        // Availability is checked once on the calling thread, and the boolean decides which login
        // KakaoTokenMapper starts.
        Single.just(UserApiClient.instance.isKakaoTalkLoginAvailable(activity))
            .subscribeOn(Schedulers.io())
            .flatMap(KakaoTokenMapper(activity))
            .flatMap(KakaoTokenZipper)
            .map {
                val (user, userServiceTerms, token) = it
                val term = AccountUserResult.Type.Kakao
                val accountId = user.id.toString()
                val accessToken = token.accessToken
                val email = user.kakaoAccount?.email
                val nickname = user.kakaoAccount?.profile?.nickname
                val thumbnail = user.kakaoAccount?.profile?.thumbnailImageUrl
                // The birthday may come from the birth year or be estimated from the age range
                // alone.
                val proposedBirthday = calculateBirthday(user.kakaoAccount?.birthyear, user.kakaoAccount?.birthday, user.kakaoAccount?.ageRange)
                // Any gender other than MALE, including a missing one, becomes "female".
                val gender = if(user.kakaoAccount?.gender == Gender.MALE) "male" else "female"
                    // For allowedTerms, tags that ServiceTerm cannot parse are dropped, and a null
                    // term list stays null. The following observeOn moves LoginMerger to the main
                    // thread, where it calls showProgress on views.
                    AccountUserResult(term, accountId, nickname, email,
                                        birthday = proposedBirthday,
                                        profileUrl = thumbnail,
                                        gender = gender,
                                        accessToken = accessToken,
                                        deviceToken = TorteFenApp.getInstance().getClientId(),
                                        allowedTerms = userServiceTerms.allowedServiceTerms?.mapNotNull { term -> ServiceTerm.parseWithString(term.tag) })
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(
                LoginMerger(
                    apiServiceManager,
                    this
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                hideProgress()
                showError(it)
                it.printStackTrace()
            }, onSuccess = { (userResult, accountUser) ->
                finishLogin(userResult, accountUser)
                hideProgress()
            })
    }

    /**
     * Routes Google and Twitter results by request code. This relies on requestCodeOf, used when
     * launching, returning a code that fromOrdinal maps back to the same entry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        forwardActivityResult(requestCode, resultCode, data)
        when(SourceScreen.fromOrdinal(requestCode)) {
            SourceScreen.GooglePlus -> { handleGoogleResult(data) }
            SourceScreen.Twitter -> { handleTwitterResult(data) }
            else -> Unit
        }
    }

    /**
     * Call this before any login method, since they all read the attached activity.
     */
    fun startIntro(activity: StartActivity) {
        attach(activity)
    }

    /**
     * Decides the next screen for a social account: with no email it goes straight to SNS sign-up,
     * and otherwise the email is first checked with the server.
     */
    @SuppressLint("CheckResult")
    fun verifyAccount(user: AccountUserResult) {
        val email = user.email
        if (email.isNullOrBlank()) {
            val startActivity = activity as StartActivity
            startActivity.startSnsSignUp(user)
            return
        }
        showProgress()
        val component = TorteFenApp.getInstance().daggerComponent
        // A failed check becomes a default JoinValidationResult instead of an error, so doOnEvent
        // still hides the progress.
        component.getApiServiceManager().validateJoinEmail(email)
            .onErrorReturnItem(JoinValidationResult())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { _, _ ->
                hideProgress()
            }
            .subscribeBy(onSuccess = { result ->
                if (result.valid) {
                    (activity as? StartActivity)?.startSnsSignUp(user)
                } else {
                    // An invalid email with no credentials opens nothing, leaving the user on the
                    // current screen.
                    if (result.credentials.isNotEmpty()) {
                        (activity as? StartActivity)?.openLoginHistory(email, result.credentials)
                    }
                }
            })
    }

    fun startGoogleLogin() {
        val startActivity = activity as StartActivity
        // The GooglePlus request code lets onActivityResult send the result to handleGoogleResult.
        ActivityCompat.startActivityForResult(startActivity, startActivity.googlePlusManager.createSignInIntent(), SourceScreen.requestCodeOf(SourceScreen.GooglePlus), null)
    }

    /**
     * TWITTER 로그인 요청
     */
    fun startTwitterLogin() {
        TrackerHolder.eventTracker.track(ClickJoinTwitter())
        val currentActivity = activity
        val intent = Intent(activity, TwitterLoginActivity::class.java)
        // The Twitter request code lets the returned credentials reach handleTwitterResult.
        ActivityCompat.startActivityForResult(currentActivity!!, intent, SourceScreen.requestCodeOf(SourceScreen.Twitter), null)
    }

}
