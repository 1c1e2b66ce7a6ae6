/*
 * Extracts a channel state's status with a non-null assertion; a null status throws
 * NullPointerException, so LiveStatusPresentPredicate must filter the stream first.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import com.tortefen.android.feature.shoppablelive.chat.ChannelStatus
import io.reactivex.functions.Function

object LiveStatusMapper : Function<ChannelState, ChannelStatus> {
    override fun apply(it: ChannelState): ChannelStatus = it.status!!
}
