/*
 * Runs the reactivation and logout requests and keeps each request's progress in its own state
 * field, which the fragment observes to update the UI and close the screen.
 */
package com.tortefen.android.feature.intro.dormant

import com.airbnb.mvrx.Loading
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class DormantAccountViewModel(
    initialState: DormantAccountState,
    private val apiServiceManager: ApiServiceManager
) : MvRxViewModel<DormantAccountState>(initialState) {

    companion object : MvRxViewModelFactory<DormantAccountViewModel, DormantAccountState>(
        DormantAccountViewModel::class
    )

    fun cancelAccount(userId: Int) {
        withState { state ->
            if (state.cancellationDormantAccount is Loading) {
                return@withState
            }

            apiServiceManager.cancelOrder(userId = userId).execute {
                copy(cancellationDormantAccount = it)
            }
        }
    }

    fun logout() {
        withState { state ->
            if (state.logout is Loading) {
                return@withState
            }

            apiServiceManager.logout().execute {
                copy(logout = it)
            }
        }
    }

}
