/*
 * Facebook chain step that first stores the account in the shared holder, so AccountResultListener
 * can pair it with the later server result. It then starts the server login and shows progress on
 * subscribe.
 */
package com.tortefen.android.feature.intro

import com.tortefen.android.di.component.TorteFenComponent
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

internal class JoinRequestMapper(
    val holder: Ref.ObjectRef<AccountUserResult?>,
    val component: TorteFenComponent,
    val helper: IntroLoginHelper
) : Function<AccountUserResult, SingleSource<SSUserResult>> {

    override fun apply(it: AccountUserResult): SingleSource<SSUserResult> {
        holder.element = it
        try {
            return component.getApiServiceManager().login(it)
                .doOnSubscribe {
                    helper.showProgress()
                }
        } catch (e: NullPointerException) {
            return helper.errorResult(e)
        }
    }

}
