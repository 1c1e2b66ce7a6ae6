/*
 * Success consumer for the Google login: hides progress, then finishes login with the server
 * result and the Google account captured when the chain was built.
 */
package com.tortefen.android.feature.intro

import android.content.Intent
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.functions.Consumer

internal class LoginSuccessListener(
    val account: AccountUserResult,
    val helper: IntroLoginHelper,
    val intent: Intent
) : Consumer<SSUserResult> {

    override fun accept(it: SSUserResult) {
        helper.hideProgress()
        helper.finishLogin(it, account)
    }

}
