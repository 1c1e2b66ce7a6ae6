/*
 * Runs a Facebook sign-in and reduces its outcome to an id and token triple for the SNS setting
 * screen. signIn hands the activity's result stream to a new LegacyFacebookAuth so the login flow
 * can receive its callback. It then chains requestLogin on the io scheduler, a fetch of the
 * account user with the login's access token, and a mapping to Triple(id, accessToken, null).
 */
package com.tortefen.android.feature.setting.sns

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.facebook.login.LoginResult
import com.tortefen.android.feature.auth.LegacyFacebookAuth
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class FacebookSnsLogin : SnsSignIn {
    override fun signIn(activity: AppCompatActivity, onActivityResults: Observable<Triple<Int, Int, Intent?>>): Single<Triple<String?, String?, String?>> {
        val facebookManager = LegacyFacebookAuth(activity)
        // Subscribed before the login is requested so a result returned to the activity reaches
        // the auth helper, unpacked as request code, result code and data.
        onActivityResults.subscribe(ActivityResultConsumer(facebookManager))
        return facebookManager.requestLogin()
                .subscribeOn(Schedulers.io())
                .flatMap(LoginResultMapper(facebookManager))
                .map(AccountUserResultMapper)
    }

    private class LoginResultMapper(private val auth: LegacyFacebookAuth) : Function<LoginResult, SingleSource<out AccountUserResult>> {
        override fun apply(loginResult: LoginResult): SingleSource<out AccountUserResult> {
            return auth.fetchAccountUser(loginResult.accessToken)
        }
    }

    private class ActivityResultConsumer(private val auth: LegacyFacebookAuth) : Consumer<Triple<Int, Int, Intent?>> {
        override fun accept(triple: Triple<Int, Int, Intent?>) {
            auth.handleActivityResult(triple.first, triple.second, triple.third)
        }
    }

    private object AccountUserResultMapper : Function<AccountUserResult, Triple<String?, String?, String?>> {
        override fun apply(accountUserResult: AccountUserResult): Triple<String?, String?, String?> {
            // The third slot is always null here; for Facebook the activity reads only first and
            // second.
            return Triple(accountUserResult.id, accountUserResult.accessToken, null)
        }
    }
}
