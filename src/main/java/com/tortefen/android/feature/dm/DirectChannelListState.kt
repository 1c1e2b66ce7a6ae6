/*
 * Immutable Mavericks state for a direct channel list: the async fetch result pairing a nullable
 * string with overviews, plus the stored token and channels.
 */
package com.tortefen.android.feature.dm

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.chat.dm.model.DirectChannelOverview

data class DirectChannelListState(
  val fetchChannels: Async<Pair<String?, List<DirectChannelOverview>>> = Uninitialized,
  val token: String? = null,
  val channels: List<DirectChannelOverview> = emptyList()
) : MavericksState
