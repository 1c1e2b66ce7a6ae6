/*
 * Maps any error from loading credentials to a load-failure action; the Throwable is never
 * inspected, so every error looks the same.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import io.reactivex.functions.Function

internal object LoadFailureMapper : Function<Throwable, Action> {
    override fun apply(it: Throwable): Action = Action.LoadFail()
}
