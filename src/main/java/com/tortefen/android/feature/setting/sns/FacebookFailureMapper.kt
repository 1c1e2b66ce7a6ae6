/*
 * Turns any error from the Facebook connect request into a registration-failure action; the
 * Throwable is never inspected.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import io.reactivex.functions.Function

internal object FacebookFailureMapper : Function<Throwable, Action> {
    override fun apply(it: Throwable): Action = Action.RegisterCredentialFail()
}
