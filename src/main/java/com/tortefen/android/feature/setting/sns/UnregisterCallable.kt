/*
 * Echoes the service from an UnregisterCredential request back as the completion action. Passing
 * any other Action makes call() throw ClassCastException.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import java.util.concurrent.Callable

internal class UnregisterCallable(private val action: Action): Callable<Action> {
    override fun call(): Action = Action.UnregisterCredentialComplete((action as Action.UnregisterCredential).relatedService)
}
