/*
 * Supplies the action emitted when connecting a Facebook account succeeds, naming Facebook as the
 * registered service.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import java.util.concurrent.Callable

internal object FacebookAuthCallable : Callable<Action> {
    override fun call(): Action = Action.RegisterCredentialComplete(RelatedService.FACEBOOK)
}
