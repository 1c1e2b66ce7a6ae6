/*
 * Success consumer for the Twitter login, including error-carrying results: hides progress, then
 * finishes login with the server result and the account built from the result intent.
 */
package com.tortefen.android.feature.intro

import android.content.Intent
import com.tortefen.android.di.component.TorteFenComponent
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.functions.Consumer

internal class SignupSuccessListener(
    val account: AccountUserResult,
    val component: TorteFenComponent,
    val helper: IntroLoginHelper,
    val intent: Intent
) : Consumer<SSUserResult> {

    override fun accept(it: SSUserResult) {
        helper.hideProgress()
        helper.finishLogin(it, account)
    }

}
