/*
 * Final step of the Facebook login chain. It hides the progress view, then finishes login only if
 * the holder already received the account from the join step.
 */
package com.tortefen.android.feature.intro

import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.SSUserResult
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class AccountResultListener(
    val holder: Ref.ObjectRef<AccountUserResult?>,
    val helper: IntroLoginHelper
) : Consumer<SSUserResult> {

    override fun accept(it: SSUserResult) {
        helper.hideProgress()
        val accountUserResult = holder.element
        if(accountUserResult != null) {
            helper.finishLogin(it, accountUserResult)
        }
    }

}
