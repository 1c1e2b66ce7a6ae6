/*
 * Wraps the Credentials returned by the load request in a load-complete action, so the reducer can
 * store them whole.
 */
package com.tortefen.android.feature.setting.sns

import com.tortefen.android.feature.setting.sns.SnsSettingViewModel.Action
import com.tortefen.network.model.setting.sns.Credentials
import io.reactivex.functions.Function

internal object LoadCredentialsMapper : Function<Credentials, Action> {
    override fun apply(it: Credentials): Action = Action.CredentialsLoadComplete(it)
}
