/*
 * Twitter login's onErrorResumeNext step: turns any login error into a successful Single of an
 * error-carrying SSUserResult, so the success listener receives it.
 */
package com.tortefen.android.feature.intro

import android.content.Intent
import com.tortefen.android.di.component.TorteFenComponent
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class LoginErrorMapper(
    val component: TorteFenComponent,
    val helper: IntroLoginHelper,
    val intent: Intent
) : Function<Throwable, SingleSource<SSUserResult>> {

    override fun apply(error: Throwable): SingleSource<SSUserResult> {
        return helper.errorResult(error)
    }

}
