/*
 * Starts a Twitter login screen for result and turns the matching activity result into an (id,
 * oauth token, token secret) triple. signIn launches TwitterLoginActivity with request code 102.
 * It then runs the caller's results stream through a chain of small private predicate and mapper
 * objects: keep request code 102, drop results without data, unwrap the Intent, read its extras
 * into an AccountUserResult, drop incomplete credentials, and reduce the rest to the triple. The
 * caller must feed each onActivityResult into onActivityResults, and the returned Single resolves
 * only once that stream completes.
 */
package com.tortefen.android.feature.setting.sns

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.intro.TwitterLoginActivity
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class TwitterLoginHandler : SnsSignIn {

    /**
     * singleOrError succeeds only if the stream completes after exactly one result got through the
     * filters; with none it fails with NoSuchElementException, and a second surviving result also
     * gives an error.
     */
    override fun signIn(activity: AppCompatActivity, onActivityResults: Observable<Triple<Int, Int, Intent?>>): Single<Triple<String?, String?, String?>> {
        ActivityCompat.startActivityForResult(activity, Intent(activity, TwitterLoginActivity::class.java), 102, null)

        return onActivityResults
                .filter(TwitterRequestCodeFilter)
                .filter(ResultDataFilter)
                .map(IntentExtractor)
                .map(AccountUserMapper)
                .filter(CredentialsValidityFilter)
                .map(CredentialsTripleMapper)
                .singleOrError()
    }

    private object TwitterRequestCodeFilter : Predicate<Triple<Int, Int, Intent?>> {

        /**
         * Must match the code passed to startActivityForResult above; the result code in the
         * second slot is never compared.
         */
        override fun test(t: Triple<Int, Int, Intent?>) = t.component1() == 102
    }

    private object ResultDataFilter : Predicate<Triple<Int, Int, Intent?>> {

        override fun test(t: Triple<Int, Int, Intent?>) = t.component3() != null
    }

    private object IntentExtractor : Function<Triple<Int, Int, Intent?>, Intent> {

        /**
         * The non-null assertion holds only because ResultDataFilter runs before this step in the
         * chain.
         */
        override fun apply(t: Triple<Int, Int, Intent?>): Intent = t.component3()!!
    }

    private object AccountUserMapper : Function<Intent, AccountUserResult> {

        override fun apply(it: Intent): AccountUserResult {
            // gender is fixed, and deviceToken comes from the app's client id, not from the result
            // extras.
            return AccountUserResult(
                    type = AccountUserResult.Type.Twitter,
                    id = it.getStringExtra("user_id"),
                    name = it.getStringExtra("user_nickname"),
                    profileUrl = it.getStringExtra("user_profileimage_url"),
                    gender = "female",
                    deviceToken = TorteFenApp.getInstance().getClientId(),
                    oauthToken = it.getStringExtra("oauth_token"),
                    oauthTokenSecret = it.getStringExtra("secret_token")
            )
        }
    }

    private object CredentialsValidityFilter : Predicate<AccountUserResult> {

        override fun test(t: AccountUserResult): Boolean {
            // If any of the three is null or blank, for example an empty secret_token extra, the
            // result is dropped and the Single can end empty.
            return !t.id.isNullOrBlank() && !t.oauthToken.isNullOrBlank() && !t.oauthTokenSecret.isNullOrBlank()
        }
    }

    private object CredentialsTripleMapper : Function<AccountUserResult, Triple<String?, String?, String?>> {

        override fun apply(t: AccountUserResult): Triple<String?, String?, String?> {
            return Triple(t.id, t.oauthToken, t.oauthTokenSecret)
        }
    }
}
