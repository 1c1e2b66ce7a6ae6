/*
 * Step in the Facebook login chain: passes the login result's access token to the start activity's
 * Facebook manager, which yields the account user.
 */
package com.tortefen.android.feature.intro

import com.facebook.login.LoginResult
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class FacebookTokenMapper(private val activity: StartActivity) : Function<LoginResult, SingleSource<AccountUserResult>> {

    override fun apply(it: LoginResult) : SingleSource<AccountUserResult> {
        return activity.facebookManager.fetchAccountUser(it.accessToken)
    }

}
