/*
 * Starts Google sign-in from the given activity and turns that activity's stream of result triples
 * into one credential triple. Results must carry request code 101 and a non-null intent. The
 * sign-in manager then parses them, and only results with both an id and an id token go on, as
 * (id, idToken, null). The first match ends the Single, and on success or error the manager's API
 * client is released from the activity.
 */
package com.tortefen.android.feature.setting.sns

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.tortefen.android.feature.auth.GoogleSignInManager
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class GooglePlusSignIn : SnsSignIn {

    override fun signIn(activity: AppCompatActivity, onActivityResults: Observable<Triple<Int, Int, Intent?>>): Single<Triple<String?, String?, String?>> {
        val googleSignInManager = GoogleSignInManager(activity)
        // The code 101 passed here must equal the one IsSignInResultPredicate checks, or the
        // result is never picked up.
        ActivityCompat.startActivityForResult(activity, googleSignInManager.createSignInIntent(), 101, null)

        return onActivityResults
                // Take only results of the sign-in request
                .filter(IsSignInResultPredicate)
                // Skip results without data
                .filter(HasIntentPredicate)
                // Parsing results to identifier data
                .map { googleSignInManager.parseSignInResult(it.third!!) }
                // Filter result checking if it has id and id token
                .filter(HasIdTokenPredicate)
                // Convert to (id, idToken, null)
                .map(ToCredentialsMapper)

                .firstOrError()
                .doOnEvent { _, _ ->
                    val client = googleSignInManager.googleApiClient
                    client.stopAutoManage(activity)
                    client.disconnect()
                }
    }

    companion object {
        object IsSignInResultPredicate : Predicate<Triple<Int, Int, Intent?>> {
            override fun test(result: Triple<Int, Int, Intent?>): Boolean {
                return result.first == 101
            }
        }

        object HasIntentPredicate : Predicate<Triple<Int, Int, Intent?>> {
            override fun test(result: Triple<Int, Int, Intent?>): Boolean {
                return result.third != null
            }
        }

        object HasIdTokenPredicate : Predicate<AccountUserResult> {
            override fun test(result: AccountUserResult): Boolean {
                return result.id != null && result.idToken != null
            }
        }

        object ToCredentialsMapper : Function<AccountUserResult, Triple<String?, String?, String?>> {
            override fun apply(result: AccountUserResult): Triple<String?, String?, String?> {
                // The third slot is always null for this service.
                return Triple(result.id, result.idToken, null)
            }
        }
    }
}
