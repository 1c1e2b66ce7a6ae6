/*
 * Holds one async result for reactivation and one for logout, both starting Uninitialized.
 */
package com.tortefen.android.feature.intro.dormant

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class DormantAccountState(
    val cancellationDormantAccount: Async<Unit> = Uninitialized,
    val logout: Async<Unit> = Uninitialized
) : MavericksState
