/*
 * Kakao chain step that shows progress, logs the account in, and pairs the server result with the
 * account that was sent. Login errors become an error-carrying SSUserResult, so a pair is still
 * emitted.
 */
package com.tortefen.android.feature.intro

import com.tortefen.android.api.ApiServiceManager
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith

internal class LoginMerger(val apiServiceManager: ApiServiceManager, val helper: IntroLoginHelper) : Function<AccountUserResult, SingleSource<Pair<SSUserResult, AccountUserResult>>> {

    override fun apply(it: AccountUserResult): SingleSource<Pair<SSUserResult, AccountUserResult>> {
        helper.showProgress()
        return apiServiceManager.login(it)
            .onErrorResumeNext { error: Throwable ->
                helper.errorResult(error)
            }
            .zipWith(Single.just(it))
    }

}
