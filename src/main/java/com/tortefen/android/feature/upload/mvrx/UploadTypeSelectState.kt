/*
 * Holds the reviewable goods load status together with the reviewable count and receivable danchu,
 * which both stay 0 until a load succeeds.
 */
package com.tortefen.android.feature.upload.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class UploadTypeSelectState(
    val reviewableGoodsInfoAsync: Async<Unit> = Uninitialized,
    val reviewableCount: Int = 0,
    val receivableTotalDanchu: Int = 0
) : MavericksState
